// Stand-in for Minecraft's client entry point (net.minecraft.client.main.Main): the stand-in game. It loads
// the mod as NeoForge would, then plays one player by commands read from standard input, one a line,
// and prints what each did. The player acts on the server level; the client level ticks.
package net.minecraft.client.main;

import de.welvavel.screamingchest.ScreamingAxolotlState;
import de.welvavel.screamingchest.ScreamingChestState;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Unlike Minecraft's client entry point, which launches the windowed game, this class reads one
 * text command a line from standard input and runs it against a single player, a server level and
 * a client level, with no network between them.
 */
public final class Main {
    private static final List<String> USAGE = List.of(
            "give <item id> [offhand]", "tab <tab>", "recipes <folder>", "config <name> <value>", "summon <entity id>",
            "mode creative|survival", "block <x> <y> <z> <block id>", "interact <entity id>", "useon <x> <y> <z> <face>",
            "use", "motion <vy>", "glide on|off", "water on|off", "tick [n]", "inv", "render [partialTick]");

    private final ModLoader mod;
    private final Level serverLevel = new Level(false);
    private final Level clientLevel = new Level(true);
    private final Player player = new Player(serverLevel);

    public Main(ModLoader mod) {
        this.mod = mod;
        player.snapTo(0.5, 64, 0.5, 0, 0);
        // The player lives in the server level yet is also set as the client's player, so both
        // sides act on one object, whereas Minecraft keeps a separate client player.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = clientLevel;
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(ModLoader.load());
        System.out.println("Stand-in game ready. Commands: " + String.join(" | ", USAGE));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                game.execute(line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Runs one command; a mistake in it is said, and nothing happens. */
    public void execute(String line) {
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "give" -> give(words);
                case "tab" -> tab(words);
                case "recipes" -> recipes(words);
                case "config" -> config(words);
                case "summon" -> summon(words);
                // Only the instant-build ability flips here; the other effects of a game mode
                // change in Minecraft are absent.
                case "mode" -> player.getAbilities().instabuild = choice(words, "creative", "survival");
                case "block" -> block(words);
                case "interact" -> interact(words);
                case "useon" -> useOn(words);
                case "use" -> use();
                case "motion" -> player.setDeltaMovement(0, number(arg(words, 1)), 0);
                case "glide" -> {
                    if (choice(words, "on", "off")) {
                        player.startFallFlying();
                    } else {
                        player.stopFallFlying();
                    }
                }
                case "water" -> player.setInWater(choice(words, "on", "off"));
                case "tick" -> tick(words);
                case "inv" -> printPlayer();
                case "render" -> render(words);
                default -> throw new IllegalArgumentException(
                        "Unknown command " + words[0] + ". Commands: " + String.join(" | ", USAGE));
            }
            if (List.of("mode", "motion", "glide", "water").contains(words[0])) {
                System.out.printf("player %s, motion %.2f%s%s%n", player.getAbilities().instabuild ? "creative" : "survival",
                        player.getDeltaMovement().y, player.isFallFlying() ? ", gliding" : "",
                        player.isInWater() ? ", in water" : "");
            }
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }

    private void give(String[] words) {
        ItemStack stack = new ItemStack(lookup(BuiltInRegistries.ITEM, arg(words, 1), "item"));
        if (words.length > 2 && !words[2].equals("offhand")) { throw usage(words[0]); }
        // Unlike Minecraft's give command, the stack replaces what the chosen hand holds instead
        // of going into the inventory.
        player.setItemInHand(words.length > 2 ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, stack);
        printHands();
    }

    private void tab(String[] words) {
        Identifier id = Identifier.parse(arg(words, 1));
        lookup(BuiltInRegistries.CREATIVE_MODE_TAB, id.toString(), "tab");
        List<ItemStack> entries = mod.container().getEventBus()
                .post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id))).getEntries();
        System.out.println("tab " + id + " lists " + entries.size() + " mod items"
                + entries.stream().map(s -> "\n  " + s).collect(Collectors.joining()));
    }

    private void recipes(String[] words) {
        Path folder = Path.of(arg(words, 1));
        if (!Files.isDirectory(folder)) { throw new IllegalArgumentException("No folder " + folder); }
        Map<Identifier, JsonElement> recipes = new LinkedHashMap<>();
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                String name = file.getFileName().toString();
                recipes.put(Identifier.withDefaultNamespace(name.substring(0, name.length() - 5)),
                        JsonParser.parseString(Files.readString(file)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException("Not JSON: " + e.getMessage());
        }
        NeoForge.EVENT_BUS.post(new ModifyRecipeJsonsEvent(recipes));
        recipes.forEach((id, json) -> System.out.println("recipe " + id + " gives " + resultId(json)));
    }

    private static String resultId(JsonElement recipe) {
        JsonElement result = recipe.isJsonObject() ? recipe.getAsJsonObject().get("result") : null;
        JsonElement id = result != null && result.isJsonObject() ? ((JsonObject) result).get("id") : null;
        return id == null ? "no result id" : id.getAsString();
    }

    private void config(String[] words) {
        String name = arg(words, 1);
        String text = arg(words, 2);
        for (ModConfig config : mod.container().getConfigs()) {
            Optional<ModConfigSpec.ConfigValue<?>> value = config.getSpec().getValue(name);
            if (config.getType() == ModConfig.Type.COMMON && value.isPresent()) {
                value.get().setFromText(text);
                mod.container().getEventBus().post(new ModConfigEvent());
                System.out.println("config " + name + " = " + value.get().get() + ", reloaded");
                return;
            }
        }
        throw new IllegalArgumentException("Unknown config value " + name);
    }

    private void summon(String[] words) {
        EntityType<?> type = lookup(BuiltInRegistries.ENTITY_TYPE, arg(words, 1), "entity");
        Entity entity = type.create(serverLevel, EntitySpawnReason.COMMAND);
        // The entity is placed two blocks along z from the player, not at the player as
        // Minecraft's summon command does by default.
        entity.snapTo(player.getX(), player.getY(), player.getZ() + 2, 0, 0);
        serverLevel.addFreshEntity(entity);
        EntityRendererProvider<?> renderer = mod.entityRenderers().get(type);
        System.out.println("summoned " + entity.getClass().getSimpleName() + ", renderer "
                + (renderer == null ? "none registered" : renderer.create(new EntityRendererProvider.Context())));
    }

    private void block(String[] words) {
        BlockPos pos = blockPos(words);
        Block block = lookup(BuiltInRegistries.BLOCK, arg(words, 4), "block");
        serverLevel.setBlock(pos, block.defaultBlockState(), 3);
        System.out.println("block " + pos + " is " + BuiltInRegistries.BLOCK.getKey(block));
    }

    /** The entity stands before the player; the event fires on the client side, then on the server side. */
    private void interact(String[] words) {
        Entity target = lookup(BuiltInRegistries.ENTITY_TYPE, arg(words, 1), "entity")
                .create(serverLevel, EntitySpawnReason.COMMAND);
        target.snapTo(player.getX(), player.getY(), player.getZ() + 1, 0, 0);
        serverLevel.addFreshEntity(target);
        // Both sides get the same player and target objects, where Minecraft would use separate
        // client and server copies.
        for (Level level : List.of(clientLevel, serverLevel)) {
            boolean cancelled = NeoForge.EVENT_BUS
                    .post(new PlayerInteractEvent.EntityInteract(player, level, InteractionHand.MAIN_HAND, target)).isCanceled();
            System.out.println(side(level) + (cancelled ? " cancelled the interaction" : " let the interaction pass"));
        }
        printPlayer();
        printEntities();
    }

    private void useOn(String[] words) {
        BlockPos pos = blockPos(words);
        Direction face = Arrays.stream(Direction.values()).filter(d -> d.name().equalsIgnoreCase(arg(words, 4)))
                .findFirst().orElseThrow(() -> usage(words[0]));
        for (Level level : List.of(clientLevel, serverLevel)) {
            InteractionResult result = player.getMainHandItem().getItem()
                    .useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, pos, face));
            System.out.println(side(level) + " use on " + pos + " " + face.name().toLowerCase(Locale.ROOT) + ": " + result);
        }
        System.out.println("block " + pos.relative(face) + " is "
                + BuiltInRegistries.BLOCK.getKey(serverLevel.getBlockState(pos.relative(face)).getBlock()));
        printPlayer();
        printEntities();
    }

    private void use() {
        System.out.println("use: " + player.getMainHandItem().getItem().use(serverLevel, player, InteractionHand.MAIN_HAND));
        printPlayer();
        printEntities();
    }

    /** Client ticks: each fires ClientTickEvent.Pre, then the game time moves on. */
    private void tick(String[] words) {
        int ticks = words.length > 1 ? (int) number(words[1]) : 1;
        for (int i = 0; i < ticks; i++) {
            // Each tick only posts ClientTickEvent.Pre and calls tickTime on both levels; no Post
            // or server tick event is fired, unlike Minecraft.
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
            serverLevel.tickTime();
            clientLevel.tickTime();
        }
        System.out.printf("after %d ticks: lid target %.4f, axolotl falling %s, rise offset %.4f%n", ticks,
                ScreamingChestState.heldLidTarget(), ScreamingAxolotlState.isAxolotlFalling(),
                ScreamingAxolotlState.axolotlHeldRiseOffset());
    }

    /** Renders the main-hand item through GeckoLib; the partial tick is 1 unless given. */
    private void render(String[] words) {
        ItemStack stack = player.getMainHandItem();
        if (!(stack.getItem() instanceof GeoItem item)) {
            throw new IllegalArgumentException("The main hand holds no GeckoLib item");
        }
        RenderPassInfo<GeoRenderState> pass = item.getAnimatableInstanceCache().getRenderProvider().getGeoItemRenderer()
                .render(stack, words.length > 1 ? (float) number(words[1]) : 1f);
        System.out.println("model " + pass.modelId() + ", texture " + pass.textureId());
        pass.boneSnapshots().getSnapshots().forEach((bone, snapshot) -> snapshot.getValues()
                .forEach((value, amount) -> System.out.printf("bone %s %s %.4f%n", bone, value, amount)));
        item.getAnimatableInstanceCache().getManager().getControllers()
                .forEach(controller -> System.out.println("animation " + controller.getCurrentRawAnimation()));
    }

    private void printPlayer() {
        printHands();
        List<ItemStack> items = player.getInventory().getNonEquipmentItems().stream().filter(s -> !s.isEmpty()).toList();
        System.out.println("inventory " + (items.isEmpty() ? "empty" : items));
    }

    private void printEntities() {
        List<Entity> entities = serverLevel.getEntities();
        System.out.println("entities " + (entities.isEmpty() ? "none" : entities.stream()
                .map(e -> String.format("%s at %.1f %.1f %.1f",
                        BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.getX(), e.getY(), e.getZ()))
                .collect(Collectors.joining(", "))));
    }

    private static String side(Level level) {
        return level.isClientSide() ? "client" : "server";
    }

    private void printHands() {
        System.out.println("main hand " + player.getMainHandItem() + ", offhand " + player.getOffhandItem());
    }

    private static <T> T lookup(Registry<T> registry, String text, String what) {
        return registry.getOptional(Identifier.parse(text))
                .orElseThrow(() -> new IllegalArgumentException("Unknown " + what + " " + text));
    }

    private static BlockPos blockPos(String[] words) {
        return new BlockPos((int) number(arg(words, 1)), (int) number(arg(words, 2)), (int) number(arg(words, 3)));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a number: " + text);
        }
    }

    private static boolean choice(String[] words, String yes, String no) {
        if (!arg(words, 1).equals(yes) && !words[1].equals(no)) {
            throw usage(words[0]);
        }
        return words[1].equals(yes);
    }

    private static String arg(String[] words, int index) {
        if (index >= words.length) { throw usage(words[0]); }
        return words[index];
    }

    private static IllegalArgumentException usage(String command) {
        return new IllegalArgumentException(
                "Usage: " + USAGE.stream().filter(u -> u.startsWith(command + " ")).findFirst().orElse(command));
    }
}
