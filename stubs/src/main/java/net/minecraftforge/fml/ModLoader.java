// Host stand-in (Forge): finds the @Mod class beside META-INF/mods.toml, builds it on its mod bus, registers its
// @Mod.EventBusSubscriber classes, then fires the registry, config, capability, setup and attribute steps.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
	public record LoadedMod(String modId, Object instance, IEventBus modBus) {
	}

	/** Every resource under a folder on the classpath, by its path. */
	public static Map<String, URL> resources(String folder) throws IOException, URISyntaxException {
		Map<String, URL> found = new LinkedHashMap<>();
		for (URL root : Collections.list(Thread.currentThread().getContextClassLoader().getResources(folder))) {
			if (root.getProtocol().equals("jar")) {
				JarURLConnection jar = (JarURLConnection) root.openConnection();
				jar.getJarFile().stream().filter(e -> e.getName().startsWith(folder + "/") && !e.isDirectory())
						.forEach(e -> found.put(e.getName(), Thread.currentThread().getContextClassLoader().getResource(e.getName())));
			} else {
				Path base = Paths.get(root.toURI());
				try (Stream<Path> walk = Files.walk(base)) {
					for (Path p : walk.filter(Files::isRegularFile).toList())
						found.put(folder + "/" + base.relativize(p).toString().replace('\\', '/'), p.toUri().toURL());
				}
			}
		}
		return found;
	}

	private static List<Class<?>> modClasses() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Class<?>> classes = new ArrayList<>();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			List<String> names = new ArrayList<>();
			if (modsToml.getProtocol().equals("jar")) {
				((JarURLConnection) modsToml.openConnection()).getJarFile().stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
			} else {
				Path root = Paths.get(modsToml.toURI()).getParent().getParent();
				try (Stream<Path> walk = Files.walk(root)) {
					walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
				}
			}
			for (String name : names)
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
		}
		return classes;
	}

	public static List<LoadedMod> load(java.nio.file.Path configDir) throws Exception {
		List<Class<?>> classes = modClasses();
		List<LoadedMod> mods = new ArrayList<>();
		List<ModConfig> configs = ModLoadingContext.get().configs;
		configs.clear();
		for (Class<?> modClass : classes) {
			Mod mod = modClass.getAnnotation(Mod.class);
			if (mod == null)
				continue;
			IEventBus modBus = new IEventBus();
			FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
			ModLoadingContext.get().modId = mod.value();
			Object instance = modClass.getDeclaredConstructor().newInstance();
			for (Class<?> subscriber : classes) {
				Mod.EventBusSubscriber sub = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
				// The subscriber's Dist list is never read, so every matching subscriber is
				// registered on either side, where Forge skips those not meant for the running
				// dist.
				if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(mod.value())))
					(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
			}
			mods.add(new LoadedMod(mod.value(), instance, modBus));
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
			for (LoadedMod mod : mods)
				mod.modBus().post(new RegisterEvent(registry));
		// Every config type, server ones included, loads here from the one folder at startup,
		// while Forge loads server configs per world when a server starts.
		for (ModConfig config : configs)
			config.load(configDir);
		for (LoadedMod mod : mods) {
			mod.modBus().post(new RegisterCapabilitiesEvent());
			FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
			mod.modBus().post(setup);
			setup.work.forEach(Runnable::run);
			mod.modBus().post(new EntityAttributeCreationEvent());
		}
		return mods;
	}
}
