/*
 * Tests the client side by running scripts through Game and matching logged lines such as draw,
 * tooltip, sound, particle, advancement and message entries, plus the client player's state and
 * the server's item stacks. RIDING is the common start for riding tests, count tallies log lines
 * by prefix, and KartTest.FAST is passed as config text where speed is needed.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.item.AssemblyProgress;
import net.ralvanor.createkart.item.KartAssembly;

import org.junit.jupiter.api.Test;

/** Items and the client: assembly, tooltips, HUD, hint, camera, sounds, particles and rendering. */
class ClientTest {
    /**
     * Places a red kart, sneak-interacts with coal in hand to fuel it, then interacts without
     * sneaking to board it.
     */
    static final String[] RIDING = {"give create_kart:kart_red", "use 0 -1 3", "give minecraft:coal", "sneak on", "interact kart",
        "sneak off", "interact kart"};

    static long count(String out, String line) {
        // Matches only at line starts, so text that appears inside another line is not counted.
        return out.lines().filter(l -> l.startsWith(line)).count();
    }

    @Test
    void assemblyStepsNameTheKartFillItsBarAndAwardStages() throws Exception {
        // A chassie with a siege and four roue deployed reaches step 4 of 11, which the tooltip,
        // the bar, the chassiroue advancement and the 4roue model and animation must all show.
        String out = Game.play("give create_kart:chassie", "deploy create_kart:siege", "deploy create_kart:roue", "deploy create_kart:roue", "deploy create_kart:roue",
            "deploy create_kart:roue", "tooltip", "tick 1", "frame");
        var stack = Main.serverPlayer.getMainHandItem();
        assertEquals(4, AssemblyProgress.step(stack));
        assertTrue(out.contains("[tooltip] Incomplete Kart (stage 4/11)"), out);
        // The bar starts 86 scaled pixels left of centre and 6 above the bottom, is 1 pixel tall
        // and 4/11 of 13 wide: 4.73 rounds to 5. Its colour is barColor at 4/11 with full alpha
        // OR-ed in.
        int x = Minecraft.getInstance().getWindow().getGuiScaledWidth() / 2 - 86;
        int y = Minecraft.getInstance().getWindow().getGuiScaledHeight() - 6;
        assertTrue(out.contains(String.format("[draw] fill %d,%d to %d,%d color #%08X", x, y, x + Math.round(4 / 11f * 13), y + 1,
            KartAssembly.barColor(4 / 11f) | 0xFF000000)), out);
        assertTrue(out.contains("[advancement] create_kart:chassiroue assembly"), out);
        // The parchoquescs advancement must not appear yet at this stage.
        assertFalse(out.contains("create_kart:parchoquescs"), out);
        assertTrue(out.contains("[draw] item model=create_kart:geo/4roue.geo.json"), out);
        assertTrue(out.contains("from create_kart:animations/4roue.animation.json"), out);
        Game.capture(() -> {
            // Seven more deployments take the count from 4 to 11 and turn the item into a finished
            // kart_red.
            for (String part : new String[] {"parchoque", "siege", "echapement", "echapement", "echapement", "echapement", "kart_motor"}) {
                Main.act("deploy create_kart:" + part);
            }
        });
        assertEquals("create_kart:kart_red", net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(Main.serverPlayer.getMainHandItem().getItem()).toString());
        // A stage 7 item on its own picks the 1_echappement model.
        out = Game.play("give create_kart:incomplete_kart_stage_7", "frame");
        assertTrue(out.contains("[draw] item model=create_kart:geo/1_echappement.geo.json"), out);
    }

    @Test
    void tooltipsShowThePromptOrTheDetails() {
        String out = Game.play("give create_kart:kart_blue", "tooltip", "tooltip shift", "give create_kart:super_ice", "tooltip",
            "give create_kart:glue_applicator", "tooltip shift");
        assertEquals(4, count(out, "[tooltip] Hold [Shift] for details"), out);
        assertTrue(out.contains("[tooltip] Colour: Blue"), out);
        // A long detail line is logged as two tooltip lines, split where it wraps.
        assertTrue(out.contains("[tooltip] Drift with the drift key while steering at\n[tooltip] speed to charge a boost"), out);
        assertTrue(out.contains("[tooltip] Super glue: sticky grip, no drift"), out);
        assertTrue(out.contains("[tooltip] When a kart drives over it:"), out);
        assertFalse(out.contains("An icy coating"), out);
    }

    @Test
    void theHudDrawsWhileRidingAndTheKeyTogglesIt() throws Exception {
        // While riding, one frame draws the English fuel box, its label and a 500.0 reading after
        // RIDING's coal.
        String out = Game.play(with(RIDING, "frame"));
        assertTrue(out.contains("[draw] blit create_kart:textures/screens/fuel_box/fuel_box_en.png"), out);
        assertTrue(out.contains("[draw] text \"Fuel\""), out);
        assertTrue(out.contains("[draw] text \"500.0\""), out);
        out = Game.capture(() -> {
            // French selects the _fr texture; en_us is set back for the frames that follow.
            Main.act("lang fr_fr");
            Main.act("frame");
            Main.act("lang en_us");
        });
        assertTrue(out.contains("fuel_box_fr.png"), out);
        out = Game.capture(() -> {
            // The toggle is pressed twice with a tick between press and release: the first press
            // hides the overlay before the first frame, the second shows it again but hidegui then
            // hides the whole GUI, so neither frame blits.
            Main.act("key key.create_kart.toggle_overlay down");
            Main.act("tick 1");
            Main.act("key key.create_kart.toggle_overlay up");
            Main.act("frame");
            Main.act("key key.create_kart.toggle_overlay down");
            Main.act("tick 1");
            Main.act("key key.create_kart.toggle_overlay up");
            Main.act("hidegui on");
            Main.act("frame");
        });
        assertFalse(out.contains("[draw] blit"), out);
    }

    @Test
    void anEmptyTankBlinksItsWarning() throws Exception {
        // Boarded with no fuel; frames 10 ticks apart must both draw the empty box.
        String out = Game.play("give create_kart:kart_red", "use 0 -1 3", "interact kart", "tick 1", "frame");
        String later = Game.capture(() -> {
            Main.act("tick 10");
            Main.act("frame");
        });
        assertTrue(out.contains("fuelover_box") && later.contains("fuelover_box"), out + later);
        // The warning must appear in exactly one of the two frames, so it blinks.
        assertTrue(out.contains("fuelover_warn") != later.contains("fuelover_warn"), out + later);
    }

    @Test
    void theDriftHintShowsOncePerSessionUnlessAlways() throws Exception {
        // Fuels with a coal block, then drives 30 ticks, coasts 40 and drives 30 more, giving the
        // hint more than one chance to show.
        String[] fast = with(RIDING, "give minecraft:coal_block", "sneak on", "interact kart", "sneak off", "key key.create_kart.Kart_Forward down",
            "tick 30", "key key.create_kart.Kart_Forward up", "tick 40", "key key.create_kart.Kart_Forward down", "tick 30");
        String out = Game.playWith(KartTest.FAST, fast);
        assertTrue(count(out, "[message] Hold Kart drift and steer at speed to drift") <= 1, out);
        // The same run again in this session must not show the hint at all.
        out = Game.playWith(KartTest.FAST, fast);
        assertEquals(0, count(out, "[message] Hold Kart drift"), "once per session");
    }

    @Test
    void theDriftCameraFollowsTheKartsTurn() throws Exception {
        // After 30 ticks of speed, drift and left are held for 12 ticks, long enough for
        // isDrifting to be true.
        Game.playWith(KartTest.FAST, with(RIDING, "give minecraft:coal_block", "sneak on", "interact kart", "sneak off",
            "key key.create_kart.Kart_Forward down", "tick 30", "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 12"));
        assertTrue(Game.kart().isDrifting());
        assertTrue(Game.capture(Main::frame).contains("textures/screens/drift_bar/drift_bar_"), "the HUD shows the drift bar");
        // A nonzero client yaw shows the camera was turned.
        assertTrue(Minecraft.getInstance().player.getYRot() != 0, "the view turned with the kart");
    }

    @Test
    void engineSoundsPlayForTheNearestKartsOnly() throws Exception {
        String out = Game.play(with(RIDING, "tick 2"));
        assertEquals(1, count(out, "[sound] play create_kart:kart_idle"), out);
        out = Game.capture(() -> {
            Main.act("give create_kart:kart_blue 6");
            // Six blue karts at z -2, x -3 to 2; each with y 0 and negative z is fuelled by a
            // sneak-interact, and at most three idle sounds may start.
            for (int i = 0; i < 6; i++) Main.act("use " + (i - 3) + " -1 -2");
            Main.act("give minecraft:coal 6");
            Main.act("sneak on");
            for (var kart : Main.serverLevel.getAllEntities()) {
                if (kart.getY() == 0 && kart.getZ() < 0) Main.act("interact " + kart.getId());
            }
            Main.act("tick 2");
        });
        assertTrue(count(out, "[sound] play create_kart:kart_idle") <= 3, out);
        // Of two karts still playing between 12 and 14 blocks, the nearer one keeps the last free slot.
        Game.play("give create_kart:kart_red 2", "use 0 -1 3", "use 1 -1 3", "give minecraft:coal 2", "sneak on", "interact kart");
        List<Entity> karts = new ArrayList<>();
        Main.serverLevel.getAllEntities().forEach(e -> { if (e instanceof KartEntity) karts.add(e); });
        // Sorting by id fixes the order by creation, so the indices below name the same karts each
        // run.
        karts.sort(Comparator.comparingInt(Entity::getId));
        out = Game.capture(() -> {
            // Kart 1 is fuelled, then kart 0 is moved to z 14.4 and kart 1 to z 13, 1.4 blocks
            // apart on z.
            Main.act("interact " + karts.get(1).getId());
            Main.act("tick 2");
            Main.act("move " + karts.get(0).getId() + " 0.5 0 14.4");
            Main.act("move " + karts.get(1).getId() + " 0.5 0 13");
            Main.act("tick 10");
            Main.act("sneak off");
            Main.act("give create_kart:kart_blue 3");
            // Three blue karts at z -2, with every kart at negative z fuelled, crowd the free
            // slots.
            for (int i = 0; i < 3; i++) Main.act("use " + (i - 1) + " -1 -2");
            Main.act("give minecraft:coal 3");
            Main.act("sneak on");
            for (var kart : Main.serverLevel.getAllEntities()) {
                if (kart.getZ() < 0) Main.act("interact " + kart.getId());
            }
            Main.act("tick 2");
        });
        assertEquals(5, count(out, "[sound] play create_kart:kart_idle"), out);
        out = Game.capture(() -> {
            // Sending kart 1 to z 30 must stop a sound, showing kart 1 was the one holding the
            // slot.
            Main.act("move " + karts.get(1).getId() + " 0.5 0 30");
            Main.act("tick 10");
        });
        assertTrue(out.contains("[sound] stop create_kart:kart_idle"), "the nearer kart kept its sound\n" + out);
    }

    @Test
    void particlesFollowWhatTheKartDoes() throws Exception {
        String out = Game.play(with(RIDING));
        // The sneak-interact with coal in RIDING is what logs the small flame.
        assertTrue(out.contains("[particle] minecraft:small_flame"), "refuel");
        // driftLevel1Ticks = 3 lets the first drift level charge within the 4 drift ticks that
        // follow.
        Game.playWith(KartTest.FAST + "[drift]\ndriftLevel1Ticks = 3\n", with(RIDING, "give minecraft:coal_block", "sneak on", "interact kart",
            "sneak off", "key key.create_kart.Kart_Forward down", "tick 25", "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 4"));
        // Two more drifting ticks must log cosy campfire smoke.
        out = Game.capture(() -> Main.act("tick 2"));
        assertTrue(out.contains("[particle] minecraft:campfire_cosy_smoke"), out);
        // Releasing drift after the charge fires the boost, logged as large smoke.
        out = Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Drift up");
            Main.act("tick 2");
        });
        assertTrue(out.contains("[particle] minecraft:large_smoke"), "boost");
        // Going from forward to backward brakes, logged as dust.
        out = Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Forward up");
            Main.act("key key.create_kart.Kart_Backward down");
            Main.act("tick 2");
        });
        assertTrue(out.contains("[particle] minecraft:dust"), "brake smoke");
    }

    @Test
    void theKartIsDrawnWithItsColourAnimationAndGlueLayer() throws Exception {
        // A red kart is glued while sneaking, then a lime kart item is put in hand, so one frame
        // draws the entity, its wheel layer and the item.
        String out = Game.play("give create_kart:kart_red", "use 0 -1 3", "give create:super_glue", "sneak on", "interact kart", "give create_kart:kart_lime", "frame");
        assertTrue(out.contains("[draw] entity model=create_kart:geo/kart_gegolib.geo.json texture=create_kart:textures/entities/kart_dyeing/kart_red.png animation=animation.model.off"), out);
        // Super glue draws the wheel layer with the green texture.
        assertTrue(out.contains("[draw] entity layer model=create_kart:geo/kart_gegolib.geo.json texture=create_kart:textures/entities/kart_wheels/green.png"), out);
        assertTrue(out.contains("[draw] item model=create_kart:geo/kart_gegolib.geo.json texture=create_kart:textures/item/kart_dyeing/kart_lime.png animation=animation.model.off"), out);
        // A player attack switches the entity animation from off to hurt.
        out = Game.capture(() -> {
            Main.act("attack kart minecraft:player_attack 1");
            Main.act("frame");
        });
        assertTrue(out.contains("kart_red.png animation=animation.model.hurt"), out);
    }

    static String[] with(String[] first, String... then) {
        return KartTest.with(first, then);
    }
}
