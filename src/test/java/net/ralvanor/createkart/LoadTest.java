/*
 * Checks what the mod adds when the game boots: registry entries, renderers, the HUD layer, the
 * creative tab order, how the server and client config files are read, the refusal of a client on
 * another protocol, and the key mappings. Each test boots and opens a new world through Game
 * first, since the registries, configs and key lists are read after that. Tests that change shared
 * state, such as the drive key reader or the client config file, put it back before they end.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.client.KeyBindings;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.neoforge.config.NeoForgeClientConfig;
import net.ralvanor.createkart.network.KartVersionPayload;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void modLoadsIntoEveryRegistry() {
        // Playing no actions still boots the game and creates a world, which fills the registries
        // checked below.
        Game.play();
        for (String id : new String[] {"kart_red", "kart_brown", "incomplete_kart", "incomplete_kart_stage_10", "roue", "super_ice",
                "glue_applicator", "piece_of_train_casing", "kart_motor"}) {
            assertTrue(BuiltInRegistries.ITEM.containsKey(CreateKart.id(id)), id);
        }
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(CreateKart.id("seat")));
        assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(CreateKart.id("kart_motor")));
        assertTrue(BuiltInRegistries.SOUND_EVENT.containsKey(CreateKart.id("kart_drift")));
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.KART.get()));
        assertTrue(NetworkRegistry.getServerbound(CreateKart.id("kart_input")) != null);
        // The mod's renderers are counted: two entity renderers and one block entity renderer.
        assertEquals(2, Main.entityRenderers.size());
        assertEquals(1, Main.blockEntityRenderers.size());
        assertEquals(CreateKart.id("fuel_overlay"), Main.layers.getLayers().get(0).id());
    }

    @Test
    void creativeTabListsEntriesInOrder() {
        String out = Game.play("tab create_kart:create_karttab");
        assertTrue(out.contains("[tab] Create: Kart: [create_kart:chassie, create_kart:roue, create_kart:parchoque, create_kart:siege, "
                + "create_kart:echapement, create_kart:kart_motor, create_kart:piece_of_train_casing, create_kart:kart_white, "
                + "create_kart:kart_light_gray,"), out);
        assertTrue(out.contains("create_kart:kart_pink, create_kart:super_ice, create_kart:glue_applicator]"), out);
    }

    @Test
    void configFilesDriveTheSettingsAndTheScreenOpens() throws Exception {
        String out = Game.playWith("[general]\nmaxUpStep = 0.5\n[drift]\ndriftMinSpeed = 9.0\n", "config");
        assertEquals(0.5f, ConfigCreateKart.maxUpStep());
        // 9.0 is above the allowed range, so the value read is the upper bound, 1.15.
        assertEquals(1.15f, ConfigCreateKart.driftMinSpeed(), "out of range is clamped to the nearer bound");
        assertTrue(out.contains("[screen] ConfigurationScreen create_kart"), out);
        // The test wrote only two keys, yet the file then holds accelerationFactor, so missing
        // keys were filled into it on load.
        assertTrue(Files.readString(Game.DIR.resolve("config/create_kart-server.toml")).contains("accelerationFactor"));

        var client = Game.DIR.resolve("config/create_kart-client.toml");
        // Flips one key in the client file and reloads it; an empty file then brings the default
        // back.
        Files.writeString(client, Files.readString(client).replace("driftHint = true", "driftHint = false"));
        NeoForgeClientConfig.SPEC.load(client);
        assertFalse(ClientConfigCreateKart.driftHintEnabled());
        NeoForgeClientConfig.SPEC.load(Files.writeString(client, ""));
        assertTrue(ClientConfigCreateKart.driftHintEnabled());
    }

    @Test
    void clientOnAnotherProtocolIsRefused() {
        String out = Game.play("join 5");
        // Exactly one disconnect line, so only the protocol-5 client is turned away and the
        // world's own login is kept.
        assertEquals(1, out.lines().filter(l -> l.startsWith("[disconnect]")).count(), "the world's own login is accepted\n" + out);
        assertTrue(out.contains("[disconnect] " + KartVersionPayload.rejection("5").getString() + "\n[join] client on protocol 5 disconnected"), out);
    }

    @Test
    void sixKeyMappingsAndAReplaceableDriveKeyReader() {
        Game.play();
        assertEquals(6, KeyMapping.getAll().stream().filter(k -> k.getCategory().equals("key.categories.create_kart")).count());
        // The reader reports only the forward key as down; the finally block restores
        // KeyMapping::isDown so that later tests read real key state.
        KeyBindings.setDriveKeyReader(key -> key == KeyBindings.INSTANCE.KartForward);
        try {
            assertTrue(KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartForward));
            assertFalse(KeyBindings.isDriveKeyDown(KeyBindings.INSTANCE.KartLeft));
        } finally {
            KeyBindings.setDriveKeyReader(KeyMapping::isDown);
        }
    }
}
