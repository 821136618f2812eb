// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: prints each sound that plays or stops.
// A sound must be defined in its namespace's sounds.json and its files must exist, as in Minecraft.
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class SoundManager {
    private final Set<AbstractTickableSoundInstance> playing = Collections.newSetFromMap(new IdentityHashMap<>());

    public void play(AbstractTickableSoundInstance sound) {
        Identifier id = sound.getLocation();
        JsonObject sounds = ResourceManager.readJson(Identifier.fromNamespaceAndPath(id.namespace(), "sounds.json"))
                .orElseGet(JsonObject::new);
        if (!sounds.has(id.path())) {
            System.out.println("unable to play unknown sound event " + id);
            return;
        }
        for (JsonElement file : sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds")) {
            Identifier name = Identifier.parse(file.getAsString());
            Identifier ogg = Identifier.fromNamespaceAndPath(name.namespace(), "sounds/" + name.path() + ".ogg");
            if (!ResourceManager.exists(ogg)) { System.out.println("sound file " + ResourceManager.file(ogg) + " does not exist"); }
        }
        playing.add(sound);
        System.out.printf("sound %s plays%s, volume %.2f, pitch %.2f%n",
                id, sound.isLooping() ? " looping" : "", sound.getVolume(), sound.getPitch());
    }

    public void stop(AbstractTickableSoundInstance sound) {
        if (playing.remove(sound)) { System.out.println("sound " + sound.getLocation() + " stops"); }
    }
}
