/*
 * Declares two entity types on a deferred registry, then on the mod event bus runs their setup and
 * attaches their attribute sets. Registration creates the types first. The common-setup and
 * attribute events then reach them through RegistryObject.get(), which works only once the
 * registry has been filled.
 */
package net.aldaro.krampusvx.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.aldaro.krampusvx.entity.ChickenEntity;
import net.aldaro.krampusvx.entity.KrampusEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class KrampusVxModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
			"krampus_vx");
	/**
	 * Krampus is a MONSTER with tracking range 192 and update interval 3, and the pair 0.8f, 2.3f
	 * goes to m_20699_. The chicken below uses CREATURE, range 72 and 0.4f, 0.7f.
	 */
	public static final RegistryObject<EntityType<KrampusEntity>> KRAMPUS = register("krampus",
			EntityType.Builder.<KrampusEntity>m_20704_(KrampusEntity::new, MobCategory.MONSTER)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(192).setUpdateInterval(3)
					.setCustomClientFactory(KrampusEntity::new).m_20699_(0.8f, 2.3f));
	public static final RegistryObject<EntityType<ChickenEntity>> CHICKEN = register("chicken",
			EntityType.Builder.<ChickenEntity>m_20704_(ChickenEntity::new, MobCategory.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(72).setUpdateInterval(3)
					.setCustomClientFactory(ChickenEntity::new).m_20699_(0.4f, 0.7f));

	/**
	 * The builder is configured eagerly when the constant is initialised. m_20712_ is called with
	 * the registry name only inside the supplier, so the EntityType itself is created at
	 * registration time.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname,
			EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers both init calls onto the main thread after the parallel setup phase,
		// so they run one after the other, Krampus first.
		event.enqueueWork(() -> {
			KrampusEntity.init();
			ChickenEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each type needs its attribute map put here. The builder from createAttributes is
		// finished with m_22265_ before it is handed over.
		event.put(KRAMPUS.get(), KrampusEntity.createAttributes().m_22265_());
		event.put(CHICKEN.get(), ChickenEntity.createAttributes().m_22265_());
	}
}
