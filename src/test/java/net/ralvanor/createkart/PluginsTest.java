/*
 * Checks the two integrations: the recipe viewer gets a compact kart assembly recipe that hides
 * the full one, and the ponder scenes play. Results are read from the printed draw and ponder
 * lines. Tests that switch the client config or the loaded mod list restore them in finally
 * blocks, because later games read the same shared state.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.main.Main;
import net.neoforged.fml.ModList;
import net.ralvanor.createkart.neoforge.config.NeoForgeClientConfig;

import org.junit.jupiter.api.Test;

/** JEI and Ponder load the mod's plugins in the stand-in game. */
class PluginsTest {
    /**
     * Prefix of the line the viewer prints for the sequenced assembly category, followed by its
     * shown and hidden counts.
     */
    static final String SHOWN = "[draw] jei category create:sequenced_assembly \"Sequenced Assembly\": ";

    @Test
    void jeiShowsTheCompactAssemblyWithBadgesAndHidesTheOriginal() {
        String out = Game.play("jei");
        // The compact recipe is shown and the full kart recipe is counted as hidden.
        assertTrue(out.contains(SHOWN + "1 shown, 1 hidden (create_kart:sequenced_assembly/kart)"), out);
        assertTrue(out.contains("[draw] jei recipe create_kart:sequenced_assembly/kart_jei_compact"), out);
        // The badge tooltip and the ×4 text report steps that repeat four times.
        assertTrue(out.contains("[draw] jei tooltip at 26,15: Tire | Repeated 4 times"), out);
        assertTrue(out.contains("Kart Exhaust | Repeated 4 times"), out);
        assertTrue(out.contains("[draw] text \"×4\" at 31,24"), out);
    }

    @Test
    void jeiIsLeftAloneWhenSwitchedOffOrAnotherModCompacts() throws Exception {
        var client = Game.DIR.resolve("config/create_kart-client.toml");
        // With compacting switched off, nothing is hidden; the empty file loaded in finally brings
        // the defaults back.
        NeoForgeClientConfig.SPEC.load(Files.writeString(client, "[jei]\ncompactKartAssembly = false\n"));
        try {
            assertTrue(Game.play("jei").contains(SHOWN + "1 shown, 0 hidden"));
        } finally {
            NeoForgeClientConfig.SPEC.load(Files.writeString(client, ""));
        }
        // A loaded mod list that includes createjeicompat must also stop the compacting.
        ModList.get().setLoadedMods(List.of("minecraft", "create", "createjeicompat", "create_kart"));
        try {
            assertTrue(Game.play("jei").contains(SHOWN + "1 shown, 0 hidden"));
        } finally {
            // Restores the default list of loaded mods.
            ModList.get().setLoadedMods(List.of("minecraft", "neoforge", "create", "geckolib", "jei", "ponder", "create_kart"));
        }
    }

    @Test
    void aRecipeWithAStepThatIsNotAPartIsNotCompacted() throws Exception {
        Game.play();
        JsonObject recipe = JsonParser.parseReader(new java.io.InputStreamReader(getClass().getResourceAsStream(
            "/data/create_kart/recipe/sequenced_assembly/kart.json"))).getAsJsonObject();
        // Removes the second ingredient of the first sequence step and reloads only that recipe,
        // so that the step no longer matches a part.
        recipe.getAsJsonArray("sequence").get(0).getAsJsonObject().getAsJsonArray("ingredients").remove(1);
        Main.recipes.load(Map.of(CreateKart.id("sequenced_assembly/kart"), recipe));
        String out = Game.capture(() -> Main.act("jei"));
        assertTrue(out.contains(SHOWN + "1 shown, 0 hidden"), out);
        assertFalse(out.contains("kart_jei_compact"), out);
    }

    @Test
    void ponderPlaysTheKartScenes() {
        // Two items are opened, and between them the four scenes listed below must all play.
        String out = Game.play("ponder create_kart:kart_red", "ponder create_kart:super_ice");
        for (String scene : new String[] {"kart_assembly", "kart_dyeing", "kart_refuel", "glue_applicator"}) {
            assertTrue(out.contains("[ponder] scene create_kart:" + scene + ":"), scene);
        }
        assertTrue(out.contains("[ponder] end create_kart:kart_refuel after"), "scenes play to their end");
        assertTrue(out.contains("[draw] blit create_kart:textures/screens/fuel_box"), "the refuel scene shows the HUD");
        assertTrue(out.lines().filter(l -> l.startsWith("[ponder] text")).count() > 10);
    }
}
