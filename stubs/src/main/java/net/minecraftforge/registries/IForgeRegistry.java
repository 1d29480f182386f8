// Host stand-in (Forge): a game registry by id; mod entries go away when a new host loads the mod.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final String name;
	private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	private final List<V> ids = new ArrayList<>();

	public IForgeRegistry(String name) {
		this.name = name;
	}

	public V getValue(ResourceLocation key) {
		return byKey.get(key);
	}

	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	public int getId(V value) {
		return ids.indexOf(value);
	}

	public void register(ResourceLocation key, V value) {
		if (byKey.containsKey(key))
			throw new IllegalStateException("Duplicate registration " + key + " in " + name);
		byKey.put(key, value);
		keys.put(value, key);
		ids.add(value);
	}

	/**
	 * Forge's registry has no such method; it drops entries outside the minecraft namespace so
	 * that a later load can register them again.
	 */
	public void clearModEntries() {
		byKey.keySet().removeIf(k -> !k.getNamespace().equals("minecraft"));
		keys.values().removeIf(k -> !k.getNamespace().equals("minecraft"));
		ids.retainAll(byKey.values());
	}
}
