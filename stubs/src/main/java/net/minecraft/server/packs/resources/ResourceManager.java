// Stand-in for Minecraft's resource manager: reads the assets the mod ships from the classpath.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.resources.Identifier;

/**
 * Reads only classpath files through static methods, unlike Minecraft's ResourceManager, an
 * interface over the loaded resource packs.
 */
public final class ResourceManager {
    /** The file an id names: {@code assets/<namespace>/<path>}. */
    public static String file(Identifier id) { return "assets/" + id.namespace() + "/" + id.path(); }
    public static boolean exists(Identifier id) { return ResourceManager.class.getResource("/" + file(id)) != null; }

    public static Optional<JsonObject> readJson(Identifier id) {
        try (InputStream in = ResourceManager.class.getResourceAsStream("/" + file(id))) {
            if (in == null) { return Optional.empty(); }
            return Optional.of(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
