package de.welvavel.screamingchest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ModifyRecipeJsonsEvent;

/**
 * Rewrites vanilla {@code minecraft:<wood>_chest_boat} crafting recipes to our
 * matching {@code screamingchest:<wood>_chest_boat} variant outputs.
 *
 * <p>If a recipe doesn't have the expected shape (missing, not shapeless,
 * no chest ingredient) it is left alone and a warning is logged.
 */
@EventBusSubscriber(modid = "screamingchest")
public final class RecipeOverrideApplier
{
    /**
     * Only these eight woods are rewritten; chest-boat recipes for any other wood keep their
     * vanilla output.
     */
    private static final String[] WOODS = {
        "oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry"
    };

    private RecipeOverrideApplier() {}

    public static void onModifyRecipeJsons(ModifyRecipeJsonsEvent event)
    {
        int replaced = 0;
        for (String wood : WOODS)
        {
            Identifier vanillaId = Identifier.fromNamespaceAndPath(
                "minecraft", wood + "_chest_boat");

            JsonElement existing = event.getRecipeJsons().get(vanillaId);
            if (existing == null || !existing.isJsonObject())
            {
                Screamingchest.LOGGER.warn(
                    "screamingChest: vanilla recipe {} missing or not an object \u2014 skipped.",
                    vanillaId);
                continue;
            }

            JsonObject json = existing.getAsJsonObject();

            // Only shapeless crafting recipes have the structure we know how
            // to rewrite; anything else is skipped so the JSON isn't corrupted.
            if (!"minecraft:crafting_shapeless".equals(json.get("type").getAsString()))
            {
                Screamingchest.LOGGER.warn(
                    "screamingChest: vanilla recipe {} is not shapeless \u2014 skipped.",
                    vanillaId);
                continue;
            }

            // Sanity-check the ingredients still reference a chest; otherwise
            // our assumption about the recipe is wrong and we don't touch it.
            JsonElement ingredients = json.get("ingredients");
            // Loose check on the serialized ingredient JSON: any ingredient text containing
            // "chest", such as "minecraft:chest", passes.
            if (ingredients == null || !ingredients.toString().contains("chest"))
            {
                Screamingchest.LOGGER.warn(
                    "screamingChest: vanilla recipe {} has no chest ingredient \u2014 skipped.",
                    vanillaId);
                continue;
            }

            // The whole result object is replaced, so any other field of the vanilla result is
            // dropped, not merged.
            JsonObject result = new JsonObject();
            result.addProperty("id", "screamingchest:" + wood + "_chest_boat");
            json.add("result", result);
            // The JSON object is changed in place inside the event's map, so no put-back is
            // needed.
            replaced++;
        }

        // Only logs when at least one recipe was changed; the skips were already warned about
        // above.
        if (replaced > 0)
        {
            Screamingchest.LOGGER.info(
                "screamingChest: rewrote {} vanilla chest-boat recipes to screaming variants.",
                replaced);
        }
    }
}
