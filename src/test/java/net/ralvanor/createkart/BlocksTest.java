/*
 * Tests block behaviour by running scripted actions through Game and checking both the server
 * world and logged lines such as use, message and draw entries. Game.play takes the script as
 * strings, Game.playWith puts config text before it, and Game.capture returns what the actions
 * inside a lambda logged.
 */
package net.ralvanor.createkart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.ralvanor.createkart.block.GlueApplicatorBlock;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.block.TubeContent;
import net.ralvanor.createkart.block.entity.KartMotorTileEntity;
import net.ralvanor.createkart.entity.KartWheels;
import net.ralvanor.createkart.entity.SeatEntity;
import net.ralvanor.createkart.init.ModBlocks;

import org.junit.jupiter.api.Test;

/** Blocks: applicator, tire stacks, kart parts, seat and motor. */
class BlocksTest {
    static BlockState at(int x, int y, int z) {
        // Reads the server level, so assertions see the state the server holds rather than the
        // client's copy.
        return Main.serverLevel.getBlockState(new BlockPos(x, y, z));
    }

    @Test
    void theApplicatorFillsEmptiesAndGluesAKartDrivingOverIt() throws Exception {
        // Two glue and two uses: the first loads a green tube and spends one glue, the second is
        // claimed but refused with a message, leaving one glue in hand.
        String out = Game.play("block 0 -1 6 create_kart:glue_applicator", "give create:super_glue 2", "use 0 -1 6", "use 0 -1 6");
        assertEquals(TubeContent.GREEN, at(0, -1, 6).getValue(GlueApplicatorBlock.TUBE));
        assertEquals(1, Main.serverPlayer.getMainHandItem().getCount());
        assertTrue(out.contains("[use] claimed") && out.contains("[message] The applicator already holds a tube"), out);
        out = Game.capture(() -> {
            Main.act("give create:wrench");
            Main.act("use 0 -1 6");
        });
        assertEquals(TubeContent.EMPTY, at(0, -1, 6).getValue(GlueApplicatorBlock.TUBE));
        assertTrue(out.contains("[message] The applicator's tube is empty again"), out);
        // Super ice loads the emptied applicator; a red kart placed at 0,-1,3 is boarded and
        // driven forward for 30 ticks, ending with BLUE wheels.
        Game.capture(() -> {
            Main.act("give create_kart:super_ice");
            Main.act("use 0 -1 6");
            Main.act("give create_kart:kart_red");
            Main.act("use 0 -1 3");
            Main.act("interact kart");
            Main.act("key key.create_kart.Kart_Forward down");
            Main.act("tick 30");
        });
        assertEquals(KartWheels.BLUE, Game.kart().getWheels());
    }

    @Test
    void aBrokenLoadedApplicatorKeepsItsTubeOnlyWhenConfigured() {
        // One script run twice, with default config and then with applicatorKeepsGlue set; only
        // the second drop carries tube=green, the first line ending right after the item name.
        String[] breakLoaded = {"block 0 -1 6 create_kart:glue_applicator", "give create:super_glue", "use 0 -1 6", "break 0 -1 6", "state"};
        String out = Game.play(breakLoaded);
        assertTrue(out.contains(" holds 1 create_kart:glue_applicator\n"), out);
        out = Game.playWith("[wheels]\napplicatorKeepsGlue = true\n", breakLoaded);
        assertTrue(out.contains(" holds 1 create_kart:glue_applicator {tube=green}"), out);
    }

    @Test
    void tiresStackToFourAndComeBackOneAtATime() throws Exception {
        // Five tires: the first use places one on top of 3,-1,0, then four clicks on it go 1 to 2,
        // 3 and 4 and the last is refused, leaving one in hand.
        Game.play("face 90", "give create_kart:roue 5", "use 3 -1 0", "use 3 0 0", "use 3 0 0", "use 3 0 0", "use 3 0 0");
        assertEquals(ModBlocks.ROUE_PACK_4.get(), at(3, 0, 0).getBlock());
        assertEquals(1, Main.serverPlayer.getMainHandItem().getCount(), "a full stack takes no more");
        Game.capture(() -> {
            Main.act("sneak on");
            Main.act("give create:wrench");
            // Sneaking with a wrench takes one tire off, 4 to 3, and gives it back to the
            // inventory.
            Main.act("use 3 0 0");
            Main.act("sneak off");
        });
        assertEquals(ModBlocks.ROUE_PACK_3.get(), at(3, 0, 0).getBlock());
        assertTrue(Main.serverPlayer.getInventory().items.stream().anyMatch(s -> s.getItem() == ModBlocks.ROUE.get().asItem()));
        // A player break runs the NeoForge destroy hook: 3 becomes 2, and the replacement keeps
        // the facing the first tire got from facing 90.
        Game.capture(() -> Main.act("break 3 0 0"));
        assertEquals(ModBlocks.ROUE_PACK_2.get(), at(3, 0, 0).getBlock(), "breaking leaves one tire fewer");
        assertEquals(Direction.EAST, at(3, 0, 0).getValue(TireStackBlock.FACING), "the stack keeps the placed tire's facing");
    }

    @Test
    void nothingStandsOnAFourTireStackAndTheLastTireNeedsRoom() {
        // The tire item's placement above the four-tire stack fails, so nothing is set at 3,1,0.
        Game.play("block 3 0 0 create_kart:roue_pack_4", "give create_kart:roue", "use 3 0 0 up");
        assertTrue(at(3, 1, 0).isAir());
        // Stone above a three-tire stack blocks the fourth tire, even when clicked from the north
        // side.
        Game.play("block 3 0 0 create_kart:roue_pack_3", "block 3 1 0 minecraft:stone", "give create_kart:roue", "use 3 0 0 north");
        assertEquals(ModBlocks.ROUE_PACK_3.get(), at(3, 0, 0).getBlock());
    }

    @Test
    void partsFaceThePlacerAndTurnTheirOutline() {
        // Placed while facing 180, then mirrored left-right and turned 90 degrees
        // counter-clockwise, with a frame after each: south mirrors to north and north turns to
        // west.
        String out = Game.play("face 180", "give create_kart:parchoque", "use 0 -1 -3", "look 0 0 -3", "frame", "turn 0 0 -3 none left_right", "frame",
            "turn 0 0 -3 counterclockwise_90", "frame");
        assertTrue(out.contains("[draw] outline create_kart:parchoque[facing=south] at 0,0,-3 " + new AABB(1 / 16.0, 0, 3 / 16.0, 15 / 16.0, 10 / 16.0, 15.8 / 16.0)),
            "a player looking north places a south-facing part\n" + out);
        assertTrue(out.contains("[draw] outline create_kart:parchoque[facing=north] at 0,0,-3 "), out);
        // South's box, 14 by 12.8 pixels on x by z, swings to 12.8 by 14 when facing west.
        assertTrue(out.contains("[draw] outline create_kart:parchoque[facing=west] at 0,0,-3 " + new AABB(0.2 / 16.0, 0, 1 / 16.0, 13 / 16.0, 10 / 16.0, 15 / 16.0)), out);
        out = Game.play("give create_kart:chassie", "use 0 -1 3", "look 0 0 3", "frame");
        // The chassie outline runs 4 pixels past its block at each end on z, -4/16 to 20/16, and
        // is 3 pixels high.
        assertTrue(out.contains("[draw] outline create_kart:chassie[facing=north] at 0,0,3 " + new AABB(0, 0, -4 / 16.0, 1, 3 / 16.0, 20 / 16.0)), out);
    }

    @Test
    void aSeatSitsThePlayerUnlessSneakingOrTaken() throws Exception {
        Game.play("block -3 0 0 create_kart:siege", "sneak on", "use -3 0 0", "sneak off");
        assertNull(Main.serverPlayer.getVehicle());
        Game.capture(() -> Main.act("use -3 0 0"));
        SeatEntity seat = (SeatEntity) Main.serverPlayer.getVehicle();
        assertTrue(SeatEntity.isOccupied(Main.serverLevel, new BlockPos(-3, 0, 0)));
        // The client player is checked too, so the ride must have reached the client.
        assertTrue(net.minecraft.client.Minecraft.getInstance().player.getVehicle() instanceof SeatEntity);
        Game.capture(() -> Main.act("use -3 0 0"));
        assertEquals(seat, Main.serverPlayer.getVehicle(), "already seated");
        // One tick after dismounting the empty seat is gone, so isOccupied reports the block free.
        Game.capture(() -> {
            Main.act("dismount");
            Main.act("tick 1");
        });
        assertTrue(seat.isRemoved());
        assertFalse(SeatEntity.isOccupied(Main.serverLevel, new BlockPos(-3, 0, 0)));
    }

    @Test
    void theMotorHoldsItsBlockEntityAndIsDrawn() {
        String out = Game.play("give create_kart:kart_motor", "use -5 -1 0", "frame");
        // Using the block below places the motor at -5,0,0, where both its block entity and its
        // drawn geo model are checked.
        assertTrue(Main.serverLevel.getBlockEntity(new BlockPos(-5, 0, 0)) instanceof KartMotorTileEntity);
        assertTrue(out.contains("[draw] block model=create_kart:geo/motor_bloc.geo.json texture=create_kart:textures/block/motor_texture.png"), out);
        assertEquals(ModBlocks.KART_MOTOR.get(), at(-5, 0, 0).getBlock());
    }
}
