package de.welvavel.screamingchest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Starts the stand-in game as its start command does, and captures what its commands print. */
final class Play {
    private Play() {
    }

    /**
     * A new world with the loaded mod: the client ticks without a player, as before joining a world,
     * then once with the new player standing, so that no fall of an earlier test goes on.
     */
    static Main newGame() {
        ModLoader mod = ModLoader.load();
        // The player is a field of the one shared Minecraft instance, so without this a player
        // from an earlier test would still be there.
        Minecraft.getInstance().player = null;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        Main game = new Main(mod);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        return game;
    }

    /** Runs the commands and answers what they printed, the mod's log lines included. */
    static String run(Main game, String... commands) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush is on, so every println is in the buffer before it is read back.
        PrintStream capture = new PrintStream(bytes, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        // Stderr goes to the same stream, so warnings and sound lines keep their relative order.
        System.setErr(capture);
        try {
            for (String command : commands) {
                game.execute(command);
            }
        } finally {
            // Restored even when a command throws; otherwise later tests' output would vanish into
            // this buffer.
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
