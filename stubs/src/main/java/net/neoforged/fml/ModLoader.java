// Stand-in for NeoForge's mod loading (net.neoforged.fml.ModLoader): reads META-INF/neoforge.mods.toml,
// builds the matching @Mod class with a mod bus and a container, registers the mod's @EventBusSubscriber
// classes (client ones too: this is a client), then fires registration, config loading and client setup.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader loaded;

    private final ModContainer container;
    private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();

    /** Loads the mod on the first call; a game loads its mods once, so later calls answer the same. */
    public static synchronized ModLoader load() {
        if (loaded == null) { loaded = new ModLoader(); }
        return loaded;
    }

    private ModLoader() {
        try {
            URL modsToml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
            if (modsToml == null) {
                throw new IllegalStateException("No META-INF/neoforge.mods.toml on the classpath");
            }
            String modId;
            try (InputStream in = modsToml.openStream()) {
                Matcher matcher = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                        .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!matcher.find()) { throw new IllegalStateException("neoforge.mods.toml names no modId"); }
                modId = matcher.group(1);
            }
            // Every class file under the root that holds META-INF is loaded, uninitialised, to
            // read its annotations; NeoForge instead reads annotations from the mod file's scan
            // data without loading classes.
            List<Class<?>> classes = classesBeside(Path.of(modsToml.toURI()).getParent().getParent());

            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            container = new ModContainer(modBus);
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            // Only a constructor taking exactly IEventBus and ModContainer is found here; NeoForge
            // also accepts other parameter lists, such as ones that add Dist or take nothing.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (Class<?> c : classes) {
                EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    subscribe(c, modBus);
                }
            }

            for (Registry<?> registry : BuiltInRegistries.REGISTRIES) { modBus.post(new RegisterEvent(registry)); }
            // One bare ModConfigEvent is posted per config, naming no config, unlike NeoForge,
            // whose ModConfigEvent.Loading carries the ModConfig that was loaded.
            container.getConfigs().forEach(config -> modBus.post(new ModConfigEvent()));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderers));
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    public ModContainer container() { return container; }
    public Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers() { return entityRenderers; }

    private static List<Class<?>> classesBeside(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false,
                        ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Each static @SubscribeEvent method listens on the bus its event goes to: the mod bus or the game bus. */
    private static void subscribe(Class<?> subscriber, IEventBus modBus) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation != null) {
                Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
                listen(IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS,
                        annotation, eventType, method);
            }
        }
    }

    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent annotation, Class<T> eventType, Method method) {
        method.setAccessible(true);
        bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
