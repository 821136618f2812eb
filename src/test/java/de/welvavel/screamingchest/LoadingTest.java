/*
 * These tests check what the mod has done once the game has loaded. Registries are read directly,
 * and the configuration is read from the static Config fields. Tab listings, recipe handling and
 * summoning are driven by text commands through Play.run, and the tests search the printed output
 * for the expected lines. The recipe tests write JSON files into a JUnit temporary folder and pass
 * that folder's path to the recipes command.
 */
package de.welvavel.screamingchest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the mod does while the game loads: registers, creative tab, recipes, entity renderer. */
class LoadingTest {
    /**
     * The first %s takes the comma-separated ingredient list and the second takes the wood's file
     * name. For example, formatted("\"minecraft:chest\", \"minecraft:oak_boat\"", "oak") builds a
     * shapeless recipe from a chest and an oak boat whose result is minecraft:oak_chest_boat.
     */
    private static final String SHAPELESS = "{\"type\": \"minecraft:crafting_shapeless\", \"ingredients\": [%s],"
            + " \"result\": {\"count\": 1, \"id\": \"minecraft:%s_chest_boat\"}}";

    /**
     * By default JUnit builds a new instance of the test class for each test method, so each test
     * gets its own game from Play.newGame.
     */
    private final Main game = Play.newGame();

    @Test
    void loadingFillsTheRegistersAndLoadsTheConfig() {
        List<String> items = modPaths(BuiltInRegistries.ITEM);
        // Nine mod items: one chest boat for each of the eight ScreamingWoodType constants, plus
        // screaming_axolotl, as the next two lines check.
        assertEquals(9, items.size());
        assertEquals(8, items.stream().filter(path -> path.endsWith("_chest_boat")).count());
        assertTrue(items.contains("screaming_axolotl"));
        // assertEquals on lists also compares order, so this holds only while the registry's key
        // set yields scream before axolotl_yippie.
        assertEquals(List.of("scream", "axolotl_yippie"), modPaths(BuiltInRegistries.SOUND_EVENT));
        assertEquals(List.of("screaming_chest_boat"), modPaths(BuiltInRegistries.ENTITY_TYPE));
        // These are the config defaults, compared exactly with no delta. Config fields are static
        // and shared by all tests, so any test that changes them must restore them in a finally
        // block.
        assertEquals(-0.30, Config.fallVelocityThreshold);
        assertEquals(60, Config.screamFallDurationNormalizeTicks);
    }

    @Test
    void toolsTabListsTheBoatsAndTheAxolotlOtherTabsNone() {
        // Each boat appears as its file name plus _chest_boat x1; for example, DARK_OAK must show
        // as screamingchest:dark_oak_chest_boat x1.
        String tools = Play.run(game, "tab tools_and_utilities");
        for (ScreamingWoodType wood : ScreamingWoodType.values()) {
            // The wood's name is the failure message, so a failing run names the boat that is
            // missing.
            assertTrue(tools.contains("screamingchest:" + wood.fileName() + "_chest_boat x1"), wood.name());
        }
        assertTrue(tools.contains("screamingchest:screaming_axolotl x1"));
        assertTrue(Play.run(game, "tab combat").contains("lists 0 mod items"));
    }

    @Test
    void shapelessChestBoatRecipeGivesTheScreamingBoat(@TempDir Path folder) throws IOException {
        // The recipe id printed below, minecraft:oak_chest_boat, matches the file name, and its
        // result is rewritten to the mod's oak boat.
        Files.writeString(folder.resolve("oak_chest_boat.json"), SHAPELESS.formatted("\"minecraft:chest\", \"minecraft:oak_boat\"", "oak"));
        assertTrue(Play.run(game, "recipes " + folder).contains("recipe minecraft:oak_chest_boat gives screamingchest:oak_chest_boat"));
    }

    @Test
    void recipesOfAnotherShapeAreLeftAloneWithAWarning(@TempDir Path folder) throws IOException {
        // Each of the three files breaks a different rule: spruce is shaped, birch is shapeless
        // but has a barrel where the chest should be, and jungle's JSON is an array instead of an
        // object.
        Files.writeString(folder.resolve("spruce_chest_boat.json"), "{\"type\": \"minecraft:crafting_shaped\","
                + " \"key\": {\"C\": \"minecraft:chest\"}, \"result\": {\"id\": \"minecraft:spruce_chest_boat\"}}");
        Files.writeString(folder.resolve("birch_chest_boat.json"), SHAPELESS.formatted("\"minecraft:barrel\", \"minecraft:birch_boat\"", "birch"));
        Files.writeString(folder.resolve("jungle_chest_boat.json"), "[\"minecraft:chest\"]");

        String out = Play.run(game, "recipes " + folder);

        // Recipes that fail a rule keep their vanilla chest boat as the result.
        assertTrue(out.contains("recipe minecraft:spruce_chest_boat gives minecraft:spruce_chest_boat"));
        assertTrue(out.contains("recipe minecraft:birch_chest_boat gives minecraft:birch_chest_boat"));
        assertTrue(out.contains("minecraft:spruce_chest_boat is not shapeless"));
        assertTrue(out.contains("minecraft:birch_chest_boat has no chest ingredient"));
        assertTrue(out.contains("minecraft:jungle_chest_boat missing or not an object"));
        // Cherry has no file in the folder and is still reported, so the command also checks woods
        // whose recipe file is absent.
        assertTrue(out.contains("minecraft:cherry_chest_boat missing or not an object"));
        // No recipe in this folder qualifies, so no rewrite line may appear at all.
        assertFalse(out.contains("rewrote"));
    }

    @Test
    void summonedScreamingChestBoatGetsAChestBoatRenderer() {
        // The printed renderer is BoatRenderer's toString, which adds "with chest" only when that
        // renderer was built as a chest boat renderer.
        assertTrue(Play.run(game, "summon screamingchest:screaming_chest_boat")
                .contains("summoned ScreamingChestBoatEntity, renderer BoatRenderer with chest"));
    }

    /**
     * Keeps only the keys in the mod's namespace and returns their paths; for example,
     * screamingchest:scream becomes scream.
     */
    private static List<String> modPaths(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals(Screamingchest.MODID)).map(Identifier::path).toList();
    }
}
