// Host stand-in (Minecraft): a level's saved data by name; save() writes the dirty ones to bytes, as the world save does.
package net.minecraft.world.level.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();
	/**
	 * The data is kept in memory here; Minecraft writes each entry to a file.
	 */
	private final Map<String, byte[]> files = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		SavedData data = cache.get(name);
		if (data == null) {
			byte[] file = files.get(name);
			try {
				data = file == null ? factory.get() : loader.apply(CompoundTag.read(new DataInputStream(new ByteArrayInputStream(file))).getCompound("data"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	public void save() {
		cache.forEach((name, data) -> {
			if (!data.isDirty())
				return;
			CompoundTag tag = new CompoundTag();
			tag.put("data", data.save(new CompoundTag()));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				tag.write(new DataOutputStream(bytes));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			files.put(name, bytes.toByteArray());
			data.setDirty(false);
		});
		// Clearing the cache makes the next computeIfAbsent load from the saved bytes; Minecraft
		// keeps loaded data in its cache.
		cache.clear();
	}
}
