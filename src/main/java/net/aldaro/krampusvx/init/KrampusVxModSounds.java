/*
 * Registers the mod's sound events on a deferred registry, one constant per sound. Every entry
 * uses the same string twice: as its registry name and as the path of the ResourceLocation handed
 * to m_262824_. This makes the registered id match the key a sounds.json file would use. Suppliers
 * run at registration time, and each constant's get() becomes usable only after that.
 */
package net.aldaro.krampusvx.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KrampusVxModSounds {
	/**
	 * The namespace "krampus_vx" here must match the namespace in every ResourceLocation below, or
	 * the registry name and the location point at different ids.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			"krampus_vx");
	/**
	 * Names follow three prefixes: entity., ambient. and music. The dots are part of the path, not
	 * separators the registry splits on.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_DEATH = REGISTRY.register("entity.krampus.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.death")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_HURT = REGISTRY.register("entity.krampus.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.hurt")));
	/**
	 * ENTITY_KRAMPUS_LAUGH and AMBIENT_KRAMPUS_LAUGH end in the same word but are two separate
	 * ids. The same holds for the breath, breath_out and scream pairs.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_LAUGH = REGISTRY.register("entity.krampus.laugh",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.laugh")));
	public static final RegistryObject<SoundEvent> AMBIENT_CHANTING = REGISTRY.register("ambient.chanting",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.chanting")));
	public static final RegistryObject<SoundEvent> AMBIENT_KRAMPUS_BREATH = REGISTRY.register("ambient.krampus.breath",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.krampus.breath")));
	/**
	 * Long names are only wrapped across lines. The registry key and the location path still read
	 * ambient.krampus.breath_out in both places.
	 */
	public static final RegistryObject<SoundEvent> AMBIENT_KRAMPUS_BREATH_OUT = REGISTRY.register(
			"ambient.krampus.breath_out",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.krampus.breath_out")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_BREATH_OUT = REGISTRY.register(
			"entity.krampus.breath_out",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.breath_out")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_BREATH = REGISTRY.register("entity.krampus.breath",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.breath")));
	/**
	 * ambient.fire_out and ambient.krampus.fire_out further down are distinct ids, so code must
	 * pick the right constant for each.
	 */
	public static final RegistryObject<SoundEvent> AMBIENT_FIRE_CRACKLE = REGISTRY.register("ambient.fire_crackle",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.fire_crackle")));
	public static final RegistryObject<SoundEvent> AMBIENT_FIRE_OUT = REGISTRY.register("ambient.fire_out",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.fire_out")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_AMBIENT = REGISTRY.register("entity.krampus.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.ambient")));
	public static final RegistryObject<SoundEvent> AMBIENT_KRAMPUS_LAUGH = REGISTRY.register("ambient.krampus.laugh",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.krampus.laugh")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_SCREAM = REGISTRY.register("entity.krampus.scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.scream")));
	public static final RegistryObject<SoundEvent> AMBIENT_KRAMPUS_SCREAM = REGISTRY.register("ambient.krampus.scream",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.krampus.scream")));
	public static final RegistryObject<SoundEvent> AMBIENT_SOULS_AGONY = REGISTRY.register("ambient.souls_agony",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.souls_agony")));
	/**
	 * music.krampus_chase and music.krampus_chase_end are the only entries under the music.
	 * prefix.
	 */
	public static final RegistryObject<SoundEvent> MUSIC_KRAMPUS_CHASE = REGISTRY.register("music.krampus_chase",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "music.krampus_chase")));
	public static final RegistryObject<SoundEvent> MUSIC_KRAMPUS_CHASE_END = REGISTRY.register(
			"music.krampus_chase_end",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "music.krampus_chase_end")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_GUST = REGISTRY.register("entity.krampus.gust",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.gust")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_BONES_CRACK = REGISTRY.register(
			"entity.krampus.bones_crack",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.bones_crack")));
	public static final RegistryObject<SoundEvent> AMBIENT_KRAMPUS_FIRE_OUT = REGISTRY.register(
			"ambient.krampus.fire_out",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "ambient.krampus.fire_out")));
	/**
	 * The four portal entries share the entity.krampus.portal_ prefix and differ only in the last
	 * word: open, close, enter and kill.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_PORTAL_OPEN = REGISTRY.register(
			"entity.krampus.portal_open",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.portal_open")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_PORTAL_CLOSE = REGISTRY.register(
			"entity.krampus.portal_close",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.portal_close")));
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_PORTAL_ENTER = REGISTRY.register(
			"entity.krampus.portal_enter",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.portal_enter")));
	/**
	 * A new sound follows the same pattern: add a constant whose registry name and
	 * ResourceLocation path are the identical string.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_KRAMPUS_PORTAL_KILL = REGISTRY.register(
			"entity.krampus.portal_kill",
			() -> SoundEvent.m_262824_(new ResourceLocation("krampus_vx", "entity.krampus.portal_kill")));
}
