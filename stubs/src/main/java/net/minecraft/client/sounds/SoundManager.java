// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: prints each sound that plays or stops.
// As in Minecraft, a sound that its namespace's sounds.json does not define is not played.
package net.minecraft.client.sounds;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Unlike Minecraft, whose sound engine ticks each playing tickable sound every client tick and
 * applies its new volume and pitch, this stub never calls tick.
 */
public class SoundManager {
    private final Set<AbstractTickableSoundInstance> playing = Collections.newSetFromMap(new IdentityHashMap<>());

    public void play(AbstractTickableSoundInstance sound) {
        Identifier id = sound.getLocation();
        if (!ResourceManager.readJson(Identifier.fromNamespaceAndPath(id.namespace(), "sounds.json"))
                .map(sounds -> sounds.has(id.path())).orElse(false)) {
            System.out.println("unable to play unknown sound event " + id);
            return;
        }
        playing.add(sound);
        System.out.printf("sound %s plays%s %s, volume %.2f, pitch %.2f%n", id, sound.isLooping() ? " looping" : "",
                sound.isRelative() ? "at the listener" : "at 0.0 0.0 0.0", sound.getVolume(), sound.getPitch());
    }

    public void stop(AbstractTickableSoundInstance sound) {
        if (playing.remove(sound)) {
            System.out.println("sound " + sound.getLocation() + " stops");
        }
    }
}
