/*
 * Checks the kart entity end to end: each test builds a script of actions, runs it in a new world
 * with Game.play or Game.playWith, then reads the kart, the player and the printed output.
 * Game.capture keeps acting in the world that the last play created, so a test must play before it
 * captures, and each captured step sees everything done before it. PARKED and READY_TO_GLUE are
 * shared opening scripts, and with joins scripts. FAST is server TOML that raises the acceleration
 * so that a few ticks reach speeds worth measuring. RulesTest reuses these members.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.ralvanor.createkart.entity.KartColors;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.KartWheels;

import org.junit.jupiter.api.Test;

/** Karts, each played from a new world in the stand-in game. */
class KartTest {
    /** A red kart placed at z 3.5 with a full load of coal, the player standing beside it. */
    static final String[] PARKED = {"give create_kart:kart_red 2", "use 0 -1 3", "give minecraft:coal_block 3", "sneak on",
        "interact kart", "interact kart", "interact kart", "sneak off"};
    /**
     * The driving test below expects 10 ticks of throttle under this file to reach 10 × 0.02 × 2.0
     * = 0.4.
     */
    static final String FAST = "[general]\naccelerationFactor = 2.0\n";

    /**
     * Returns a new array holding first followed by then, leaving both inputs unchanged;
     * with({"a"}, "b", "c") gives {"a", "b", "c"}, and an empty then gives a plain copy.
     */
    static String[] with(String[] first, String... then) {
        String[] all = java.util.Arrays.copyOf(first, first.length + then.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }

    @Test
    void placingAKartStandsItOneBlockUpAndUsesTheItem() {
        Game.play("give create_kart:kart_green 2", "use 0 -1 3");
        KartEntity kart = Game.kart();
        assertEquals("green", kart.getColor());
        // The use action targets the block at y -1, so a kart standing on top of it has its feet
        // at y 0.
        assertEquals(0.0, kart.getY(), 1e-6);
        // Two karts were given and one was placed, so one should be left in survival.
        assertEquals(1, Main.serverPlayer.getMainHandItem().getCount());
        // A second, fresh world with creative on: placing must not consume the item, so the count
        // stays at 2.
        Game.play("creative on", "give create_kart:kart_green 2", "use 0 -1 3");
        assertEquals(2, Main.serverPlayer.getMainHandItem().getCount());
    }

    @Test
    void boardingAndLeavingClearsTheInputs() {
        // PARKED ends with sneaking off, so the next interact boards the kart instead of loading
        // fuel.
        Game.playWith(FAST, with(PARKED, "interact kart", "key key.create_kart.Kart_Forward down", "tick 10"));
        KartEntity kart = Game.kart();
        assertEquals(kart, Main.serverPlayer.getVehicle());
        assertTrue(kart.currentSpeed > 0);
        // Dismounting in the same world must zero the speed at once, not let it decay.
        Game.capture(() -> Main.act("dismount"));
        assertNull(Main.serverPlayer.getVehicle());
        // Checked right after dismounting, then again after five idle ticks below, so the throttle
        // is not re-applied from a held key.
        assertEquals(0, kart.currentSpeed);
        Game.capture(() -> Main.act("tick 5"));
        assertEquals(0, kart.currentSpeed, "the released kart keeps no throttle");
    }

    @Test
    void drivingAcceleratesBrakesCoastsReversesAndTurns() throws Exception {
        String out = Game.playWith(FAST, with(PARKED, "interact kart", "key key.create_kart.Kart_Forward down", "tick 10"));
        // The engine sound line is in the output of the whole play call, which includes the 10
        // driving ticks.
        assertTrue(out.contains("[sound] play create_kart:kart_run"), out);
        KartEntity kart = Game.kart();
        float cruising = kart.currentSpeed;
        // 10 ticks at 0.02 per tick, scaled by FAST's factor 2.0, gives 0.4 within 1e-4.
        assertEquals(10 * 0.02f * 2.0f, cruising, 1e-4);
        Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Forward up");
            Main.act("tick 1");
        });
        // One tick without throttle must lose some speed but leave it above zero.
        assertTrue(kart.currentSpeed < cruising && kart.currentSpeed > 0, "coasting slows a little");
        float coasting = kart.currentSpeed;
        Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Backward down");
            Main.act("tick 1");
        });
        // Compares one tick of loss while braking with one tick of loss while coasting.
        assertTrue(coasting - kart.currentSpeed > cruising - coasting, "braking is harder than coasting");
        // Holding backward for 20 more ticks must carry the speed through zero into reverse.
        Game.capture(() -> Main.act("tick 20"));
        assertTrue(kart.currentSpeed < 0, "reversing");
        float yaw = kart.getYRot();
        Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Left down");
            Main.act("tick 3");
        });
        // Steering left for 3 ticks changes the yaw while reversing.
        assertTrue(kart.getYRot() != yaw);
    }

    @Test
    void waterSlowsTheKart() throws Exception {
        Game.playWith(FAST, with(PARKED, "interact kart", "key key.create_kart.Kart_Forward down", "tick 10"));
        KartEntity kart = Game.kart();
        Game.capture(() -> {
            // Water goes into the two blocks after the kart's block along z, at the kart's own
            // level, so the kart reaches it within the next two ticks.
            Main.act("block " + kart.blockPosition().getX() + " 0 " + (kart.blockPosition().getZ() + 1) + " minecraft:water");
            Main.act("block " + kart.blockPosition().getX() + " 0 " + (kart.blockPosition().getZ() + 2) + " minecraft:water");
            Main.act("tick 2");
        });
        assertTrue(kart.isInWater());
        // The kart was at 0.4 after 10 ticks, so it must have lost more than half of its speed in
        // two ticks.
        assertTrue(kart.currentSpeed < 0.2f, "speed " + kart.currentSpeed);
    }

    @Test
    void driftLevelsRiseAndReleaseBoosts() throws Exception {
        // Drift levels are set to 5, 10 and 15 ticks and the level-3 boost to 30 ticks, so the
        // levels can be reached in short runs.
        Game.playWith(FAST + "[drift]\ndriftLevel1Ticks = 5\ndriftLevel2Ticks = 10\ndriftLevel3Ticks = 15\nboostLevel3Ticks = 30\n",
            with(PARKED, "interact kart", "key key.create_kart.Kart_Forward down", "tick 25", "face 0",
                "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 8"));
        KartEntity kart = Game.kart();
        assertTrue(kart.isDrifting());
        // After 8 drifting ticks the count is past 5 but below 10, giving level 1.
        assertEquals(1, kart.getDriftLevel());
        Game.capture(() -> Main.act("tick 10"));
        // 8 + 10 = 18 drifting ticks passes the 15-tick threshold, giving level 3.
        assertEquals(3, kart.getDriftLevel());
        Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Drift up");
            Main.act("tick 1");
        });
        assertFalse(kart.isDrifting());
        assertTrue(kart.isBoosting());
        assertTrue(kart.currentSpeed > KartEntity.MAX_FORWARD_SPEED, "boost speed " + kart.currentSpeed);
        // The release tick plus 29 more makes 30 ticks, and the boost must still be on; one more
        // tick below must end it.
        Game.capture(() -> Main.act("tick 29"));
        assertTrue(kart.isBoosting(), "the boost lasts its 30 ticks");
        Game.capture(() -> Main.act("tick 1"));
        assertFalse(kart.isBoosting());
    }

    @Test
    void driftIsCancelledByReverseAndRefusedOnGreenWheels() throws Exception {
        String[] drifting = with(PARKED, "interact kart", "key key.create_kart.Kart_Forward down", "tick 25",
            "key key.create_kart.Kart_Drift down", "key key.create_kart.Kart_Left down", "tick 3");
        // A drift is started with 25 ticks of throttle and then 3 ticks holding drift and left.
        Game.playWith(FAST, drifting);
        KartEntity kart = Game.kart();
        assertTrue(kart.isDrifting());
        Game.capture(() -> {
            Main.act("key key.create_kart.Kart_Backward down");
            Main.act("tick 1");
        });
        // One tick of braking must end the drift and must not turn it into a boost.
        assertFalse(kart.isDrifting());
        assertFalse(kart.isBoosting(), "a cancelled drift gives no boost");

        // A new world in which a kart is glued first and then the same drifting script runs with
        // one extra tick; glued wheels must refuse the drift.
        Game.playWith(FAST, with(new String[] {"give create_kart:kart_red", "use 0 -1 3", "give create:super_glue", "sneak on", "interact kart"},
            with(drifting, "tick 1")));
        assertEquals(KartWheels.GREEN, Game.kart().getWheels());
        assertFalse(Game.kart().isDrifting());
    }

    @Test
    void fuelIsAllOrNothingAndBurnsWithSpeed() throws Exception {
        String out = Game.play("give create_kart:kart_red", "use 0 -1 3", "give minecraft:coal_block 5", "sneak on",
            "interact kart", "interact kart", "interact kart", "interact kart", "give minecraft:charcoal", "interact kart");
        KartEntity kart = Game.kart();
        // Three coal blocks at 4500 each fit and the fourth is refused whole, then the charcoal
        // brings the total to 3 × 4500 + 500 = 14000.
        assertEquals(3 * 4500 + 500, kart.getFuel());
        assertTrue(out.contains("[message] Not enough room in the tank for this fuel"), out);
        out = Game.capture(() -> {
            Main.act("give minecraft:coal 5");
            // Five refuelling attempts with coal fill the tank and the last one is refused with
            // the tank full.
            for (int i = 0; i < 5; i++) Main.act("interact kart");
        });
        assertEquals(kart.getMaxFuel(), kart.getFuel());
        assertTrue(out.contains("[message] The fuel tank is full"), out);
        // One coal is left in hand, so four were taken before the tank was full.
        assertEquals(1, Main.serverPlayer.getMainHandItem().getCount());
        Game.capture(() -> {
            Main.act("sneak off");
            Main.act("interact kart");
            Main.act("key key.create_kart.Kart_Forward down");
            Main.act("tick 10");
        });
        // Driving 10 ticks on a full tank must burn some fuel.
        assertTrue(kart.getFuel() < kart.getMaxFuel());
    }

    @Test
    void anEmptyTankCapsTheSpeed() {
        // No fuel is loaded, and the empty-tank speed factor is set to 0.3.
        Game.playWith(FAST + "[fuel]\nunderRevSpeedFactor = 0.3\n", "give create_kart:kart_red", "use 0 -1 3", "interact kart",
            "key key.create_kart.Kart_Forward down", "tick 60");
        KartEntity kart = Game.kart();
        assertTrue(kart.isFuelOver());
        // After 60 ticks of throttle the speed sits at the cap, MAX_FORWARD_SPEED × 0.3, within
        // 1e-3.
        assertEquals(KartEntity.MAX_FORWARD_SPEED * 0.3f, kart.currentSpeed, 1e-3);
    }

    @Test
    void aDyeRecoloursTheKart() {
        String out = Game.play("give create_kart:kart_red", "use 0 -1 3", "give minecraft:lime_dye 2", "sneak on", "interact kart");
        assertEquals("lime", Game.kart().getColor());
        // Two dyes were given, so one is left after recolouring.
        assertEquals(1, Main.serverPlayer.getMainHandItem().getCount());
        assertTrue(out.contains("[particle] minecraft:dust"), out);
    }

    @Test
    void theWrenchPicksTheKartUpWithItsFuel() {
        // The parked kart is dyed lime, then the wrench is put in hand while the player is still
        // sneaking.
        Game.play(with(PARKED, "give minecraft:lime_dye", "sneak on", "interact kart", "give create:wrench"));
        KartEntity kart = Game.kart();
        Game.capture(() -> Main.act("interact kart"));
        assertTrue(kart.isRemoved());
        assertTrue(Main.serverPlayer.getInventory().items.stream().anyMatch(s -> s.getItem() == KartColors.kartItem("lime")));
        // The three coal blocks loaded by PARKED come back as 3 × 9 = 27 coal.
        assertTrue(Main.serverPlayer.getInventory().items.stream().anyMatch(s -> s.getCount() == 27 && s.getItem() == net.minecraft.world.item.Items.COAL));
    }

    @Test
    void glueByHandThenTheWrenchTakesItOff() throws Exception {
        // A second glue use on an already green kart must be refused with a message.
        String out = Game.play("give create_kart:kart_red", "use 0 -1 3", "give create:super_glue", "sneak on", "interact kart", "interact kart");
        KartEntity kart = Game.kart();
        assertEquals(KartWheels.GREEN, kart.getWheels());
        assertTrue(out.contains("[advancement] create_kart:sticky_wheels glue"), out);
        assertTrue(out.contains("[message] The wheels already have this coating"), out);
        // The tool took damage for one application only, since the second use was refused.
        assertEquals(ConfigCreateKart.glueDurabilityCost(), Main.serverPlayer.getMainHandItem().getDamageValue());
        out = Game.capture(() -> {
            Main.act("give create_kart:super_ice");
            Main.act("interact kart");
        });
        // Ice coating replaces glue on a green kart rather than being refused.
        assertEquals(KartWheels.BLUE, kart.getWheels());
        assertTrue(out.contains("[advancement] create_kart:icy_wheels glue"), out);
        Game.capture(() -> {
            Main.act("sneak off");
            Main.act("give create:wrench");
            // Without sneaking, the wrench strips the coating instead of the interaction boarding
            // the kart.
            Main.act("interact kart");
        });
        assertEquals(KartWheels.NONE, kart.getWheels());
        assertNull(Main.serverPlayer.getVehicle(), "the wrench took the glue instead of boarding");
    }

    /**
     * A kart loaded with one coal block, with the player still sneaking so that the next interact
     * applies whatever is in hand.
     */
    static final String[] READY_TO_GLUE = {"give create_kart:kart_red", "use 0 -1 3", "give minecraft:coal_block", "sneak on", "interact kart"};

    /**
     * An empty glue selects a script that only boards the kart; otherwise the glue is given and
     * applied, sneaking is released and the kart is boarded. Either way, 5 ticks of throttle are
     * followed by steering right for the given ticks, and the kart's yaw is returned.
     */
    static float turnAfter(String glue, int ticks) {
        String[] glued = with(READY_TO_GLUE, "give " + glue, "interact kart", "sneak off", "interact kart");
        Game.playWith(FAST, with(glue.isEmpty() ? with(READY_TO_GLUE, "sneak off", "interact kart") : glued,
            "key key.create_kart.Kart_Forward down", "tick 5", "key key.create_kart.Kart_Right down", "tick " + ticks));
        return Game.kart().getYRot();
    }

    @Test
    void greenWheelsTurnInHarderAndBlueWheelsSpinOnTheSpot() throws Exception {
        // After the same 2 ticks of steering, the green kart must have turned further than the
        // uncoated one.
        assertTrue(Math.abs(turnAfter("create:super_glue", 2)) > Math.abs(turnAfter("", 2)), "turn-in bonus");
        // Blue-coated kart steered left for 5 ticks without any throttle.
        Game.play(with(READY_TO_GLUE, "give create_kart:super_ice", "interact kart", "sneak off", "interact kart",
            "key key.create_kart.Kart_Left down", "tick 5"));
        KartEntity kart = Game.kart();
        assertEquals(0, kart.currentSpeed);
        assertTrue(kart.getYRot() != 0, "spins with no throttle");
        assertTrue(kart.isIceGliding());
    }

    @Test
    void greenWheelsKeepTheirSpeedInWater() throws Exception {
        Game.playWith(FAST, with(READY_TO_GLUE, "give create:super_glue", "interact kart", "sneak off", "interact kart",
            "key key.create_kart.Kart_Forward down", "tick 10", "key key.create_kart.Kart_Forward up"));
        KartEntity kart = Game.kart();
        float before = kart.currentSpeed;
        Game.capture(() -> {
            Main.act("block 0 0 " + kart.blockPosition().getZ() + " minecraft:water");
            Main.act("tick 1");
        });
        assertTrue(kart.isInWater());
        // One tick in water with green wheels: the speed is multiplied by 0.8 and then loses one
        // coast step scaled for green wheels; starting from 0.4, that is 0.32 minus that step.
        assertEquals(before * 0.8f - ConfigCreateKart.coastDeceleration() * ConfigCreateKart.decelerationFactor(KartWheels.GREEN),
            kart.currentSpeed, 1e-3);
    }

    @Test
    void collisionsKnockBackHurtByTierAndAwardARoadkill() throws Exception {
        // A second kart is placed at z 30 and an armor stand at z 14.5, in the path of the first
        // kart.
        Game.playWith(FAST, with(PARKED, "give create_kart:kart_red", "use 0 -1 30", "spawn minecraft:armor_stand 0.5 0 14.5"));
        // The second kart is the only entity past z 30.
        KartEntity parked = (KartEntity) Main.serverLevel.getAllEntities().stream().filter(e -> e.getZ() > 30).findFirst().orElseThrow();
        Game.capture(() -> {
            Main.act("give minecraft:coal");
            Main.act("sneak on");
            // The far kart is addressed by its id, so that it gets the coal, while the nearer kart
            // is the one boarded.
            Main.act("interact " + parked.getId());
            Main.act("sneak off");
            Main.act("interact kart");
            Main.act("key key.create_kart.Kart_Forward down");
            Main.act("tick 6");
        });
        var stand = (net.minecraft.world.entity.LivingEntity) Main.entity("armor_stand");
        // At 1 health, any damage from the hit kills the stand.
        stand.setHealth(1);
        String out = Game.capture(() -> Main.act("tick 20"));
        assertTrue(stand.isDeadOrDying());
        assertTrue(out.contains("[advancement] create_kart:kart_roadkill kill"), out);
        assertTrue(out.contains("[sound] minecraft:block.stone.break"), out);
        Game.capture(() -> Main.act("tick 12"));
        // The far kart counts as knocked when it was lifted or moved more than 0.05 from its
        // placed z of 30.5.
        assertTrue(parked.getY() > 0.1 || Math.abs(parked.getZ() - 30.5) > 0.05, "the other kart was knocked");
        assertEquals(parked.getMaxHealth(), parked.getHealth(), "karts do not damage karts");
    }

    @Test
    void aWalkingPlayerDoesNotShoveAParkedKart() throws Exception {
        // The player is moved to overlap the kart at 0.5, 3.5; after 5 ticks the kart must still
        // be exactly where it was placed.
        Game.play("give create_kart:kart_red", "use 0 -1 3", "move player 0.9 0 3.2", "tick 5");
        KartEntity kart = Game.kart();
        assertEquals(0.5, kart.getX(), 1e-6);
        assertEquals(3.5, kart.getZ(), 1e-6);
    }

    @Test
    void ignoredDamageAndDeathDrops() throws Exception {
        String out = Game.play(with(PARKED, "attack kart minecraft:in_fire 5", "attack kart minecraft:fall 5", "attack kart minecraft:cactus 5",
            "attack kart minecraft:drown 5", "attack kart minecraft:dragon_breath 5", "attack kart minecraft:wither 5", "give minecraft:lime_dye",
            "sneak on", "interact kart"));
        // Each of the six listed damage types must print one ignored line.
        assertEquals(6, out.lines().filter(l -> l.endsWith(" ignored")).count(), out);
        KartEntity kart = Game.kart();
        Game.capture(() -> {
            Main.act("attack kart minecraft:generic 5");
            // After 19 ticks from a generic hit the kart is still present, and it is removed on
            // the 20th.
            Main.act("tick 19");
        });
        assertFalse(kart.isRemoved());
        Game.capture(() -> Main.act("tick 1"));
        assertTrue(kart.isRemoved());
        out = Game.capture(() -> Main.act("state"));
        assertTrue(out.contains(" holds 1 create_kart:kart_lime\n"), out);
        // Its drops are the lime kart item and the 27 coal from the three loaded coal blocks.
        assertTrue(out.contains(" holds 27 minecraft:coal\n"), out);
    }

    @Test
    void aSavedKartKeepsColourFuelAndWheels() throws Exception {
        Game.play(with(PARKED, "give create:super_glue", "sneak on", "interact kart", "sneak off", "interact kart",
            "key key.create_kart.Kart_Forward down", "tick 20", "dismount"));
        float fuel = Game.kart().getFuel();
        // 20 ticks of driving leave a fractional fuel value, so the truncation below can be seen.
        assertTrue(fuel != (int) fuel);
        Game.capture(() -> Main.act("save"));
        // The kart is looked up again after the save rather than reusing an earlier reference.
        KartEntity kart = Game.kart();
        assertEquals("red", kart.getColor());
        // The int cast drops the fraction, so for example 13987.6 is expected back as 13987.
        assertEquals((int) fuel, kart.getFuel(), "saved as a whole number");
        assertEquals(KartWheels.GREEN, kart.getWheels());
    }

    @Test
    void anOldSavesInventoryDropsOnTheFirstTick() throws Exception {
        // The kart is spawned with inventory data in the key an older save would use, holding 7
        // coal.
        String out = Game.play("spawn create_kart:kart 0 0 3 {\"InventoryCustom\": {\"Items\": [{\"Slot\": 0, \"id\": \"minecraft:coal\", \"Count\": 7}]}}",
            "state");
        // Before any tick nothing is reported as held.
        assertFalse(out.contains(" holds "), out);
        out = Game.capture(() -> {
            Main.act("tick 1");
            Main.act("state");
        });
        // After one tick the 7 coal appear in the state report.
        assertTrue(out.contains(" holds 7 minecraft:coal"), out);
    }
}
