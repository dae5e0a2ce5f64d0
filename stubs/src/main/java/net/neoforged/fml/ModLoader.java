// Stand-in for NeoForge's mod loading: mods from META-INF/neoforge.mods.toml, their buses, subscribers, configs, registries and registration events.
package net.neoforged.fml;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	/**
	 * Finds a modId only when it directly follows a [[mods]] line, with just whitespace between
	 * them, while NeoForge parses the file as TOML, where key order and comments do not matter.
	 */
	private static final Pattern MOD_ID = Pattern.compile("^\\[\\[mods]]\\s*^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private static final List<ModContainer> MODS = new ArrayList<>();
	private ModLoader() { }
	public static List<ModContainer> getMods() { return MODS; }
	public static void load(Path gameDir) throws IOException {
		Blocks.AIR.defaultBlockState();
		ClassLoader loader = ModLoader.class.getClassLoader();
		Enumeration<URL> tomls = loader.getResources(MODS_TOML);
		while (tomls.hasMoreElements()) {
			URL toml = tomls.nextElement();
			List<String> ids = new ArrayList<>();
			String text;
			try (var in = toml.openStream()) { text = new String(in.readAllBytes()); }
			Matcher m = MOD_ID.matcher(text);
			while (m.find()) { ids.add(m.group(1)); }
			List<Class<?>> classes = scan(toml, loader);
			for (String id : ids) { MODS.add(construct(id, classes)); }
			subscribe(ids, classes);
		}
		Language.load(MODS.stream().map(ModContainer::getModId).toList());
		for (ModContainer mod : MODS) {
			// Every type, SERVER included, is read from the game's config folder here, while
			// NeoForge keeps SERVER configs in each world's serverconfig folder.
			for (Map.Entry<ModConfig.Type, IConfigSpec> config : mod.getConfigs().entrySet()) {
				((ModConfigSpec) config.getValue()).loadOrCreate(gameDir.resolve("config").resolve(mod.getModId() + "-" + config.getKey().extension() + ".toml"));
			}
		}
		for (Registry<?> registry : BuiltInRegistries.ORDER) { postToMods(new RegisterEvent(registry)); }
		postToMods(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
		postToMods(new RegisterPayloadHandlersEvent());
		postToMods(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		postToMods(new RegisterMenuScreensEvent());
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		postToMods(new EntityRenderersEvent.RegisterRenderers(providers));
		// Renderers are built once here, with an empty context, while Minecraft builds them on
		// each resource reload.
		providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
	}
	private static void postToMods(Event event) { MODS.forEach(mod -> mod.getEventBus().post(event)); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void checkRendererTextures(Level level) {
		RENDERERS.forEach((type, renderer) -> {
			Entity entity = type.create(level);
			ResourceLocation texture = entity == null ? null : ((EntityRenderer) renderer).getTextureLocation(entity);
			if (texture != null && !texture.getNamespace().equals("minecraft")
					&& ModLoader.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) { System.out.println("[warn] missing texture " + texture + " for " + type); }
		});
	}
	private static ModContainer construct(String modId, List<Class<?>> classes) {
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) {
				ModContainer container = new ModContainer(modId, BusBuilder.builder().build());
				Constructor<?> constructor = type.getConstructors()[0];
				Object[] args = new Object[constructor.getParameterCount()];
				for (int i = 0; i < args.length; i++) {
					Class<?> parameter = constructor.getParameterTypes()[i];
					// A parameter of any other type gets the dist, while NeoForge refuses a mod
					// constructor with an unsupported argument.
					args[i] = parameter == IEventBus.class ? container.getEventBus() : parameter == ModContainer.class ? container : FMLEnvironment.dist;
				}
				try { constructor.newInstance(args); } catch (ReflectiveOperationException e) { throw new IllegalStateException("Cannot construct mod " + modId, e); }
				return container;
			}
		}
		throw new IllegalStateException("No @Mod class for mod " + modId);
	}
	private static void subscribe(List<String> ids, List<Class<?>> classes) {
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !List.of(subscriber.value()).contains(Dist.CLIENT)) { continue; }
			String modId = subscriber.modid().isEmpty() ? ids.get(0) : subscriber.modid();
			IEventBus bus = subscriber.bus() == EventBusSubscriber.Bus.GAME ? NeoForge.EVENT_BUS
				: MODS.stream().filter(mod -> mod.getModId().equals(modId)).findFirst().orElseThrow().getEventBus();
			bus.register(type);
		}
	}
	private static List<Class<?>> scan(URL toml, ClassLoader loader) throws IOException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (var jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).forEach(names::add);
			}
		} else {
			try {
				Path root = Path.of(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(file -> file.toString().endsWith(".class")).forEach(file -> names.add(root.relativize(file).toString().replace('\\', '/')));
				}
			} catch (URISyntaxException e) { throw new IOException(e); }
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			try {
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			} catch (ClassNotFoundException | LinkageError e) {
			}
		}
		return classes;
	}
}
