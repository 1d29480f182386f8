// Host stand-in (Forge): a mod's config file, read and written with night-config.
package net.minecraftforge.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String modId;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.modId = modId;
	}

	public String getFileName() {
		return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	public void load(Path configDir) throws Exception {
		Files.createDirectories(configDir);
		Path file = configDir.resolve(getFileName());
		boolean existed = Files.exists(file);
		// The file is read once here, whereas Forge also watches its config files and reloads them
		// when they change.
		CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
		config.load();
		for (ForgeConfigSpec.ConfigValue<?> value : spec.getValues()) {
			Object read = config.get(value.getPath());
			if (read == null || !value.getDefault().getClass().isInstance(read)) {
				if (existed)
					MinecraftServer.log("[server] config " + getFileName() + ": " + String.join(".", value.getPath()) + " was " + read + ", corrected to " + value.getDefault());
				config.set(value.getPath(), value.getDefault());
			}
			if (value.getComment() != null)
				config.setComment(value.getPath(), value.getComment());
		}
		config.save();
		spec.setConfig(config);
	}
}
