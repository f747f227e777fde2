/*
 * Checks the numeric rules behind kart play: collision damage tiers, drift thresholds and
 * cancelling, step height, the HUD image indices, the drift hint and drift camera, the engine
 * sound range and the wheel particles. Most tests build on DRIVING and KartTest.FAST and then run
 * a few ticks. withClientConfig loads client TOML for one step and always restores an empty file
 * afterwards, so the settings do not leak into later tests.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.neoforge.config.NeoForgeClientConfig;

import org.junit.jupiter.api.Test;

/** The rules and branches that kart play rests on. */
class RulesTest {
    /**
     * PARKED followed by boarding and holding forward; no ticks have run yet.
     */
    static final String[] DRIVING = KartTest.with(KartTest.PARKED, "interact kart", "key key.create_kart.Kart_Forward down");

    /**
     * Writes and loads the given client TOML, runs the step while capturing output, and in finally
     * loads an empty file so that later tests get the defaults even when the step throws.
     */
    static String withClientConfig(String toml, Game.Step step) throws Exception {
        var client = Game.DIR.resolve("config/create_kart-client.toml");
        NeoForgeClientConfig.SPEC.load(Files.writeString(client, toml));
        try {
            return Game.capture(step);
        } finally {
            NeoForgeClientConfig.SPEC.load(Files.writeString(client, ""));
        }
    }

    @Test
    void collisionDamageFollowsTheSpeedTiers() throws Exception {
        Game.play("give create_kart:kart_red", "use 0 -1 3", "spawn minecraft:armor_stand 0.5 0 5");
        KartEntity kart = Game.kart();
        LivingEntity stand = (LivingEntity) Main.entity("armor_stand");
        // Damage table by speed: 0.25 gives 0, 0.3 gives 1, 0.35 gives 2, 0.6 gives 3, 0.85 gives
        // 4, and reversing at -0.9 gives 0.
        float[] speeds = {0.25f, 0.3f, 0.35f, 0.6f, 0.85f, -0.9f};
        float[] damage = {0, 1, 2, 3, 4, 0};
        for (int i = 0; i < speeds.length; i++) {
            stand.setHealth(20);
            // Each push starts from full health, no invulnerability window and no motion, so each
            // row measures only its own hit and knockback.
            stand.invulnerableTime = 0;
            stand.setDeltaMovement(Vec3.ZERO);
            kart.currentSpeed = speeds[i];
            kart.push(stand);
            assertEquals(20 - damage[i], stand.getHealth(), "speed " + speeds[i]);
            // Even the reversing row must knock the stand toward +z.
            assertTrue(stand.getDeltaMovement().z > 0, "knocked away at speed " + speeds[i]);
        }
    }

    @Test
    void driftThresholdsNeverDecreaseAndLowSpeedOrWaterCancel() throws Exception {
        Game.playWith(KartTest.FAST + "[drift]\ndriftLevel1Ticks = 6\ndriftLevel2Ticks = 3\ndriftLevel3Ticks = 40\n",
            KartTest.with(DRIVING, "tick 25", "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 8"));
        KartEntity kart = Game.kart();
        // The level-2 threshold of 3 is below level 1's 6, so it is raised to 6; after 8 ticks
        // both thresholds are passed, giving level 2.
        assertEquals(2, kart.getDriftLevel(), "level 2 is raised to level 1's threshold");
        Game.capture(() -> {
            Main.act("block " + kart.blockPosition().getX() + " 0 " + kart.blockPosition().getZ() + " minecraft:water");
            Main.act("tick 1");
        });
        assertFalse(kart.isDrifting(), "water cancels");
        Game.playWith(KartTest.FAST, KartTest.with(DRIVING, "tick 25", "key key.create_kart.Kart_Drift down",
            "key key.create_kart.Kart_Left down", "tick 2", "key key.create_kart.Kart_Forward up", "tick 25"));
        assertFalse(Game.kart().isDrifting(), "too slow");
        assertFalse(Game.kart().isBoosting());
    }

    @Test
    void stepHeightFollowsTheConfig() throws Exception {
        String[] platform = new String[9];
        // Stone from z 7 to 15 at the kart's level, in its path.
        for (int z = 7; z <= 15; z++) platform[z - 7] = "block 0 0 " + z + " minecraft:stone";
        String[] climb = KartTest.with(KartTest.with(DRIVING, platform), "tick 20");
        Game.playWith(KartTest.FAST, climb);
        assertTrue(Game.kart().getY() >= 1, "climbed");
        // The line lands in the [general] table because FAST ends with that header; the 0.5 step
        // must stop the kart before z 7.
        Game.playWith(KartTest.FAST + "maxUpStep = 0.5\n", climb);
        assertTrue(Game.kart().getY() < 1 && Game.kart().getZ() < 7, "blocked");
    }

    @Test
    void theHudShowsTheTankAndGaugeIndices() {
        String out = Game.playWith(KartTest.FAST, KartTest.with(DRIVING, "tick 5", "frame"));
        KartEntity kart = Game.kart();
        // Tank image index = fuel / max × 64, truncated; a half tank gives 32.
        assertTrue(out.contains("fuel_tank/fuel_tank_" + (int) (kart.getFuel() / kart.getMaxFuel() * 64) + ".png"), out);
        // The fuel number is printed with no decimals.
        assertTrue(out.contains("[draw] text \"" + String.format("%.0f", kart.getFuel()) + "\""), "no decimals from 10000");
        // Gauge image index = speed / MAX_FORWARD_SPEED × 12, truncated.
        assertTrue(out.contains("jauge/jauge_" + (int) (kart.currentSpeed / KartEntity.MAX_FORWARD_SPEED * 12) + ".png"), out);
        assertFalse(out.contains("fuelover"), out);
        // With fuel left and no drift, the empty-tank and drift bar images are not drawn.
        assertFalse(out.contains("drift_bar"), out);
    }

    @Test
    void theDriftHintIsOffByConfigAndNeverOnGreenWheels() throws Exception {
        String[] fast = KartTest.with(DRIVING, "tick 30");
        String out = withClientConfig("[hints]\ndriftHintAlways = true\n", () -> Game.playWith(KartTest.FAST, fast));
        assertTrue(out.contains("[message] Hold Kart drift"), out);
        // driftHint = false wins over driftHintAlways.
        out = withClientConfig("[hints]\ndriftHintAlways = true\ndriftHint = false\n", () -> Game.playWith(KartTest.FAST, fast));
        assertFalse(out.contains("[message] Hold Kart drift"), out);
        out = withClientConfig("[hints]\ndriftHintAlways = true\n", () -> Game.playWith(KartTest.FAST, KartTest.with(KartTest.READY_TO_GLUE,
            "give create:super_glue", "interact kart", "sneak off", "interact kart", "key key.create_kart.Kart_Forward down", "tick 30")));
        // A green-coated kart gets no hint even with driftHintAlways set.
        assertFalse(out.contains("[message] Hold Kart drift"), out);
    }

    @Test
    void theDriftCameraIsOffByConfig() throws Exception {
        withClientConfig("[camera]\ndriftCameraFollow = false\n", () -> Game.playWith(KartTest.FAST, KartTest.with(DRIVING, "tick 25",
            "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 12")));
        assertTrue(Game.kart().isDrifting());
        // With the drift camera off, the player's yaw stays at 0 while the kart drifts.
        assertEquals(0, Minecraft.getInstance().player.getYRot());
    }

    @Test
    void engineSoundsStartWithinTwelveBlocksAndStopPastFourteen() throws Exception {
        // The kart stands at z 13.5 with fuel loaded, and no idle sound has started yet.
        String out = Game.play("give create_kart:kart_red", "use 0 -1 13", "give minecraft:coal", "sneak on", "interact kart", "tick 2");
        assertFalse(out.contains("[sound] play create_kart:kart_idle"), out);
        out = Game.capture(() -> {
            // Player at z 2 is 11.5 blocks from the kart, inside the 12-block start range.
            Main.act("move player 0.5 0 2");
            Main.act("tick 2");
        });
        assertTrue(out.contains("[sound] play create_kart:kart_idle"), out);
        out = Game.capture(() -> {
            // At z 0.8 the player is 12.7 blocks away, past 12 but within 14, so the sound keeps
            // playing.
            Main.act("move player 0.5 0 0.8");
            Main.act("tick 2");
        });
        assertFalse(out.contains("[sound] stop create_kart:kart_idle"), "still within 14 blocks");
        out = Game.capture(() -> {
            // At z -1 the player is 14.5 blocks away, past 14, so the sound stops.
            Main.act("move player 0.5 0 -1");
            Main.act("tick 2");
        });
        assertTrue(out.contains("[sound] stop create_kart:kart_idle"), out);
    }

    @Test
    void wheelCrumbsFlyOnlyWhenEnabled() throws Exception {
        String[] glued = KartTest.with(KartTest.READY_TO_GLUE, "give create:super_glue", "interact kart", "sneak off", "interact kart",
            "key key.create_kart.Kart_Forward down", "tick 30");
        // The green kart driven for 30 ticks throws block particles by default; the second run
        // turns them off in the client config.
        assertTrue(Game.playWith(KartTest.FAST, glued).contains("[particle] minecraft:block"));
        String out = withClientConfig("[particles]\nwheelParticles = false\n", () -> Game.playWith(KartTest.FAST, glued));
        assertFalse(out.contains("[particle] minecraft:block"), out);
    }
}
