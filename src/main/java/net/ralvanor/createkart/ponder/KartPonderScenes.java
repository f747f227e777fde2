/*
 * Scripts four Ponder scenes for karts: assembly, the glue applicator, dyeing and refuelling. Each
 * is a static method that takes a SceneBuilder and queues world changes, overlays and idle pauses
 * in timeline order, ending with markAsFinished. The block scenes work a Depot below a Deployer by
 * rewriting their block-entity NBT through setDepotItem and setDeployerItem, timed around
 * DeployerArmInstruction moves. The entity scenes spawn a KartEntity, keep the returned
 * ElementLink, and then change the kart through modifyEntity lambdas in helpers such as display,
 * drive and addInvisibleDriver. The methods share no mutable state, only static constants for
 * block positions, the track line and timings.
 */
package net.ralvanor.createkart.ponder;


import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.api.scene.Selection;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.block.GlueApplicatorBlock;
import net.ralvanor.createkart.block.TubeContent;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.KartWheels;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.init.ModEntities;
import net.ralvanor.createkart.init.ModItems;
import net.ralvanor.createkart.item.AssemblyProgress;

/**
 * Holds only static members; the private constructor below keeps it from being instantiated.
 */
final class KartPonderScenes {

    private KartPonderScenes() {
    }

    /**
     * The Depot and the Deployer share column x=2, z=2, with the Deployer at y=3 and one empty
     * block between them. Both assembly and dyeing also show the same support column (x=4, y 1 to
     * 3) and the arm block at (3,3,2).
     */
    private static final BlockPos DEPOT = new BlockPos(2, 1, 2);
    private static final BlockPos DEPLOYER = new BlockPos(2, 3, 2);
    /**
     * Ticks for one extend or one retract; callers idle this long after each
     * DeployerArmInstruction so the item swaps happen once the move has finished.
     */
    private static final int ARM_TICKS = 10;

    /** A visually full tank, for scenes that are not about the fuel gauge. */
    private static final float KART_FUEL = 16000.0f;

    /**
     * Shows the starting item on the Depot, then loops over the eleven recipe parts. Each round
     * puts the part in the Deployer, extends the arm, replaces the Depot item with the next stage
     * and retracts. After the loop a kart entity is spawned in front of the Depot.
     */
    static void assembly(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("kart_assembly", "Assembling a Kart");
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(1.3f);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);

        Selection depot = util.select().position(DEPOT);
        Selection deployer = util.select().position(DEPLOYER);

        scene.world().showSection(depot, Direction.DOWN);
        scene.idle(10);

        // the support column and the arm holding the deployer
        scene.world().showSection(util.select().fromTo(4, 1, 2, 4, 3, 2)
                .add(util.select().position(3, 3, 2)), Direction.DOWN);
        scene.idle(5);
        scene.world().showSection(deployer, Direction.DOWN);
        scene.idle(15);

        Vec3 depotTop = util.vector().topOf(DEPOT);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(depotTop)
                .text("Karts are built by Sequenced Assembly, with Deployers above a Depot or a Belt");
        scene.idle(80);

        // The same stack serves as the control icon and as the Depot contents.
        ItemStack stack = new ItemStack(ModItems.CHASSIE.get());
        scene.overlay().showControls(depotTop, Pointing.DOWN, 40).withItem(stack);
        setDepotItem(scene, depot, stack);
        scene.idle(10);

        scene.overlay().showText(60)
                .placeNearTarget()
                .pointAt(depotTop)
                .text("Start with a Kart Chassis on the Depot");
        scene.idle(70);

        // Eleven entries: four ROUE, then PARCHOQUE and SIEGE, four ECHAPEMENT and KART_MOTOR. The
        // captions in the loop fire at indices 0, 4, 6 and 10, the first index of each group.
        Item[] recipe = {
                ModItems.ROUE.get(), ModItems.ROUE.get(),
                ModItems.ROUE.get(), ModItems.ROUE.get(),
                ModItems.PARCHOQUE.get(), ModItems.SIEGE.get(),
                ModItems.ECHAPEMENT.get(), ModItems.ECHAPEMENT.get(),
                ModItems.ECHAPEMENT.get(), ModItems.ECHAPEMENT.get(),
                ModItems.KART_MOTOR.get()};
        Vec3 deployerSide = util.vector().blockSurface(DEPLOYER, Direction.WEST);

        for (int i = 0; i < recipe.length; i++) {
            if (i == 0) {
                scene.overlay().showText(60)
                        .attachKeyFrame()
                        .placeNearTarget()
                        .pointAt(deployerSide)
                        .text("The Deployer adds the parts one by one: first 4 Wheels...");
            } else if (i == 4) {
                scene.overlay().showText(60)
                        .attachKeyFrame()
                        .placeNearTarget()
                        .pointAt(deployerSide)
                        .text("...then the Bumper and the Seat...");
            } else if (i == 6) {
                scene.overlay().showText(60)
                        .attachKeyFrame()
                        .placeNearTarget()
                        .pointAt(deployerSide)
                        .text("...then 4 Exhausts...");
            } else if (i == 10) {
                scene.overlay().showText(60)
                        .attachKeyFrame()
                        .placeNearTarget()
                        .pointAt(deployerSide)
                        .text("...and finally the Kart Motor");
            }

            ItemStack part = new ItemStack(recipe[i]);
            setDeployerItem(scene, deployer, part);
            // The four caption steps wait 20 ticks before the arm moves so the new text can be
            // read; the others wait only 6 (for example i=5).
            scene.idle(i == 0 || i == 4 || i == 6 || i == 10 ? 20 : 6);
            scene.addInstruction(new DeployerArmInstruction(DEPLOYER, 0, 1, ARM_TICKS));
            scene.idle(ARM_TICKS);
            // i+1 counts the parts added after this deploy: i=0 gives step 1 and i=9 gives step
            // 10. The last index, 10 (recipe.length - 1), yields KART_RED instead of an incomplete
            // stage.
            ItemStack next = i == recipe.length - 1
                    ? new ItemStack(ModItems.KART_RED.get())
                    : AssemblyProgress.atStep(ModItems.INCOMPLETE_KART.get(), i + 1);
            // The swap runs after the ARM_TICKS idle, so the Depot item changes at full extension.
            // Clearing the Deployer right after shows the part as used up.
            setDepotItem(scene, depot, next);
            setDeployerItem(scene, deployer, ItemStack.EMPTY);

            scene.addInstruction(new DeployerArmInstruction(DEPLOYER, 1, 0, ARM_TICKS));
            // Waits for the retraction plus 4 spare ticks before the next part is loaded.
            scene.idle(ARM_TICKS + 4);
        }

        scene.effects().indicateSuccess(DEPOT);
        scene.overlay().showText(80)
                .attachKeyFrame()
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(depotTop)
                .text("The finished Kart: dye it in any colour, then right-click the ground to place it");
        scene.idle(40);

        // Spawned at z=0.9, in front of the Depot column at z=2, so the kart does not overlap the
        // Depot block.
        Vec3 kartPos = util.vector().of(2.5, 1.0, 0.9);
        scene.world().createEntity(world -> {
            KartEntity kart = new KartEntity(ModEntities.KART.get(), world);
            kart.setPos(kartPos.x, kartPos.y, kartPos.z);
            // Setting the old position and rotation fields equal to the new ones stops the
            // renderer from interpolating from the entity's initial values on its first frame.
            kart.xo = kartPos.x;
            kart.yo = kartPos.y;
            kart.zo = kartPos.z;

            kart.setYRot(-150);
            kart.yRotO = -150;
            kart.yBodyRot = -150;
            kart.yBodyRotO = -150;
            return kart;
        });
        scene.idle(50);

        scene.overlay().showText(70)
                .placeNearTarget()
                .pointAt(depotTop)
                .text("In between, the Incomplete Kart shows each added part and the next one in its tooltip");
        scene.idle(80);
        scene.markAsFinished();
    }

    /**
     * Puts the applicator at (3,0,3), inside the floor layer, and loads or empties it by swapping
     * its block state through tube. A kart is driven along z=LINE across it twice, once each way,
     * and takes the matching wheels on the crossing step.
     */
    static void applicator(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("glue_applicator", "Glue Applicator");
        scene.configureBasePlate(0, 0, 7);
        scene.scaleSceneView(1.0f);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(15);

        BlockPos applicator = new BlockPos(3, 0, 3);
        Vec3 applicatorTop = util.vector().topOf(applicator);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(applicatorTop)
                .text("The Glue Applicator replaces a floor block: karts drive over it");
        scene.idle(80);

        // The icon item is looked up by its create:super_glue id in the item registry rather than
        // through a direct reference.
        scene.overlay().showControls(applicatorTop, Pointing.DOWN, 40)
                .rightClick()
                .withItem(new ItemStack(
                        BuiltInRegistries.ITEM
                                .get(ResourceLocation.fromNamespaceAndPath("create", "super_glue"))));
        scene.idle(10);
        // The last argument, false, skips the block-change particles.
        scene.world().setBlock(applicator, tube(TubeContent.GREEN), false);
        scene.overlay().showText(70)
                .placeNearTarget()
                .pointAt(applicatorTop)
                .text("Right-click it with Super Glue or Super Ice to load a tube, which never runs out");
        scene.idle(80);

        // The kart starts at x=1.1 on the track line, with yaw -90 pointing along +x, a full tank
        // and speed 0.
        ElementLink<EntityElement> kart = scene.world().createEntity(world -> {
            KartEntity entity = new KartEntity(ModEntities.KART.get(), world);
            place(entity, 1.1, -90);
            entity.ponderDisplay(KART_FUEL, 0);
            return entity;
        });

        scene.idle(15);
        // The rider is added once, before the first drive, and stays mounted for both passes.
        addInvisibleDriver(scene, kart);
        // 1.1 and 5.9 are LINE minus and plus 2.4, so the applicator's centre at x=3.5 lies
        // halfway along the run.
        drive(scene, kart, 1.1, 5.9, -90, KartWheels.GREEN);

        scene.overlay().showText(80)
                .attachKeyFrame()
                .colored(PonderPalette.GREEN)
                .placeNearTarget()
                .pointAt(util.vector().of(5.9, 1.2, 3.5))
                .text("A kart driving over it gets the glue: green wheels grip and cannot drift");
        scene.idle(90);

        scene.overlay().showControls(applicatorTop, Pointing.DOWN, 40)
                .rightClick()
                .withItem(new ItemStack(
                        BuiltInRegistries.ITEM
                                .get(ResourceLocation.fromNamespaceAndPath("create", "wrench"))));
        scene.idle(10);
        // Shows the EMPTY tube state; the scene does not drive the kart over the empty applicator.
        scene.world().setBlock(applicator, tube(TubeContent.EMPTY), false);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(applicatorTop)
                .text("Right-click with a Wrench to remove the tube; an empty applicator removes the glue");
        scene.idle(80);

        scene.overlay().showControls(applicatorTop, Pointing.DOWN, 40)
                .rightClick()
                .withItem(new ItemStack(ModItems.SUPER_ICE.get()));
        scene.idle(10);
        scene.world().setBlock(applicator, tube(TubeContent.BLUE), false);
        scene.idle(20);

        // Return pass: yaw 90 points along -x, and BLUE is applied on the crossing step.
        drive(scene, kart, 5.9, 1.1, 90, KartWheels.BLUE);

        scene.overlay().showText(80)
                .colored(PonderPalette.BLUE)
                .placeNearTarget()
                .pointAt(util.vector().of(1.1, 1.2, 3.5))
                .text("With Super Ice, the wheels turn blue and the kart slides as if on ice");
        scene.idle(90);
        scene.markAsFinished();
    }

    /**
     * First recolours a standing kart entity three times by hand. It then discards the kart and
     * builds the same Depot and Deployer setup as assembly to recolour a kart item twice with
     * deployDye.
     */
    static void dyeing(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("kart_dyeing", "Recolouring a Kart");
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(1.3f);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);

        Vec3 kartPos = util.vector().of(2.5, 1.0, 2.5);
        ElementLink<EntityElement> kart = scene.world().createEntity(world -> {
            KartEntity entity = new KartEntity(ModEntities.KART.get(), world);
            entity.setPos(kartPos.x, kartPos.y, kartPos.z);
            entity.xo = kartPos.x;
            entity.yo = kartPos.y;
            entity.zo = kartPos.z;
            entity.setYRot(-150);
            entity.yRotO = -150;
            entity.yBodyRot = -150;
            entity.yBodyRotO = -150;
            return entity;
        });
        scene.idle(20);

        Vec3 kartTop = kartPos.add(0, 1.0, 0);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(kartTop)
                .text("Shift + right-click a kart with a dye to recolour it");
        scene.idle(30);

        // Each call waits 40 ticks, so the three calls take 120.
        dyeByHand(scene, kart, kartTop, "blue");
        dyeByHand(scene, kart, kartTop, "lime");
        dyeByHand(scene, kart, kartTop, "orange");
        scene.idle(20);
        // The kart at (2.5, 1.0, 2.5) stands inside block (2,1,2), where the Depot appears next,
        // so it is removed first.
        scene.world().modifyEntity(kart, Entity::discard);
        scene.idle(10);

        Selection depot = util.select().position(DEPOT);
        Selection deployer = util.select().position(DEPLOYER);
        scene.world().showSection(depot, Direction.DOWN);
        scene.idle(5);
        scene.world().showSection(util.select().fromTo(4, 1, 2, 4, 3, 2)
                .add(util.select().position(3, 3, 2)), Direction.DOWN);
        scene.idle(5);
        scene.world().showSection(deployer, Direction.DOWN);
        scene.idle(15);

        Vec3 depotTop = util.vector().topOf(DEPOT);
        // KART_ORANGE matches the last colour applied by hand, so both halves of the scene
        // continue from the same colour.
        setDepotItem(scene, depot, new ItemStack(ModItems.KART_ORANGE.get()));
        scene.overlay().showText(80)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(depotTop)
                .text("A Deployer holding a dye recolours a kart on a Depot or a Belt");
        scene.idle(40);

        // Goes from orange to purple, then to cyan.
        deployDye(scene, depot, deployer, Items.PURPLE_DYE, ModItems.KART_PURPLE.get());
        deployDye(scene, depot, deployer, Items.CYAN_DYE, ModItems.KART_CYAN.get());

        scene.overlay().showText(70)
                .placeNearTarget()
                .pointAt(depotTop)
                .text("Any of the 16 dyes works, on a kart of any colour");
        scene.idle(80);
        scene.markAsFinished();
    }

    /**
     * color must name a vanilla dye: "blue" builds minecraft:blue_dye for the icon, and the same
     * string is passed to setColor. Each call takes 10 ticks before the colour change and 30 after
     * it.
     */
    private static void dyeByHand(SceneBuilder scene, ElementLink<EntityElement> kart,
            Vec3 kartTop, String color) {
        ItemStack dye = new ItemStack(
                BuiltInRegistries.ITEM
                        .get(ResourceLocation.withDefaultNamespace(color + "_dye")));
        scene.overlay().showControls(kartTop, Pointing.DOWN, 30)
                .rightClick()
                .whileSneaking()
                .withItem(dye);
        scene.idle(10);
        // The link yields a plain Entity, so the cast is needed for setColor; an entity that is
        // not a KartEntity is left unchanged.
        scene.world().modifyEntity(kart, entity -> {
            if (entity instanceof KartEntity et)
                et.setColor(color);
        });
        scene.idle(30);
    }

    /**
     * Runs the same extend, swap and retract sequence as one assembly step, with a fixed 15-tick
     * lead and a 35-tick tail that covers the retraction plus 25 ticks.
     */
    private static void deployDye(SceneBuilder scene, Selection depot, Selection deployer,
            Item dye, Item result) {
        setDeployerItem(scene, deployer, new ItemStack(dye));
        scene.idle(15);
        scene.addInstruction(new DeployerArmInstruction(DEPLOYER, 0, 1, ARM_TICKS));
        scene.idle(ARM_TICKS);
        setDepotItem(scene, depot, new ItemStack(result));
        setDeployerItem(scene, deployer, ItemStack.EMPTY);
        scene.addInstruction(new DeployerArmInstruction(DEPLOYER, 1, 0, ARM_TICKS));
        scene.idle(35);
    }

    /**
     * Starts the kart with 0 fuel and attaches a KartHudElement for the gauge. It then sets fuel
     * to 500, 1000 and 5500 as running totals, matching the captions of +500, +500 and +4 500.
     * Finally it drives in place while speed ramps and fuel drains, ending at zero fuel and zero
     * speed.
     */
    static void refuel(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("kart_refuel", "Refuelling a Kart");
        scene.configureBasePlate(0, 0, 5);
        scene.scaleSceneView(1.3f);
        scene.world().showSection(util.select().layer(0), Direction.UP);
        scene.idle(10);

        Vec3 kartPos = util.vector().of(2.5, 1.0, 2.5);
        ElementLink<EntityElement> kart = scene.world().createEntity(world -> {
            KartEntity entity = new KartEntity(ModEntities.KART.get(), world);
            place(entity, kartPos, -150);
            entity.ponderDisplay(0, 0);
            return entity;
        });
        // KartHudElement is added through a raw instruction, bound to the same kart link.
        scene.addInstruction(s -> s.addElement(new KartHudElement(kart)));
        scene.idle(20);

        Vec3 kartTop = kartPos.add(0, 1.0, 0);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(kartTop)
                .text("Without fuel, the kart is off: no engine, no movement");
        scene.idle(80);

        // The last argument is the tank total after this item, not the amount added.
        refuelWith(scene, kart, kartTop, new ItemStack(Items.COAL), 500);
        scene.overlay().showText(70)
                .attachKeyFrame()
                .placeNearTarget()
                .pointAt(kartTop)
                .text("Shift + right-click with Coal: +500 fuel, and the engine starts idling");
        scene.idle(80);

        refuelWith(scene, kart, kartTop, new ItemStack(Items.CHARCOAL), 1000);
        scene.overlay().showText(60)
                .placeNearTarget()
                .pointAt(kartTop)
                .text("Charcoal also gives +500");
        scene.idle(70);

        refuelWith(scene, kart, kartTop, new ItemStack(Items.COAL_BLOCK), 5500);
        scene.overlay().showText(70)
                .placeNearTarget()
                .pointAt(kartTop)
                .text("A Block of Coal gives +4 500; the tank holds 16 000");
        scene.idle(80);

        addInvisibleDriver(scene, kart);
        // Sets only the first input, the same one drive holds during each tick.
        scene.world().modifyEntity(kart, entity -> {
            if (entity instanceof KartEntity et)
                et.setInputs(true, false, false, false, false);
        });
        scene.overlay().showText(80)
                .attachKeyFrame()
                .independent(20)
                .text("While driving, the gauge shows the speed and the tank empties");

        // Starts from the last total of 5500; each of the 80 ticks subtracts 12, leaving 4540.
        float fuel = 5500;
        for (int tick = 1; tick <= 80; tick++) {
            // Speed rises linearly as 1.15 * tick / 50 and stays at 1.15 from tick 50 on; tick 25
            // gives 0.575.
            float speed = Math.min(1.15f, 1.15f * tick / 50f);
            fuel -= 12;
            // display takes fuel as a parameter, so each queued lambda keeps that tick's value.
            // The loop variable changes on every tick and could not be captured directly.
            display(scene, kart, fuel, speed);
            if (tick == 40)
                scene.overlay().showText(80)
                        .independent(60)
                        .text("Once the needle passes the small yellow mark on the gauge, the kart can drift");
            scene.idle(1);
        }

        scene.idle(40);
        for (int tick = 1; tick <= 30; tick++) {
            // Drains what is left to 0 in 30 ticks: tick 15 shows 4540 * 15 / 30 = 2270 and tick
            // 30 shows 0. Math.max keeps the value from going below zero.
            display(scene, kart, Math.max(0, fuel * (30 - tick) / 30f), 1.15f);
            scene.idle(1);
        }

        // Speed then falls linearly from 1.15 to underRev over 20 ticks; tick 10 gives 1.15 +
        // (0.35 - 1.15) * 0.5 = 0.75.
        float underRev = 0.35f;
        for (int tick = 1; tick <= 20; tick++) {
            float speed = 1.15f
                    + (underRev - 1.15f) * tick / 20f;
            display(scene, kart, 0, speed);
            scene.idle(1);
        }

        scene.overlay().showText(90)
                .attachKeyFrame()
                .colored(PonderPalette.RED)
                .independent(20)
                .text("Empty tank: the kart is under-revved, its speed is limited and the warning light blinks");
        scene.idle(100);

        // Inputs are released and the gauge is reset to zero; the invisible rider stays mounted.
        scene.world().modifyEntity(kart, entity -> {
            if (entity instanceof KartEntity et)
                et.setInputs(false, false, false, false, false);
        });
        display(scene, kart, 0, 0);
        scene.idle(20);
        scene.markAsFinished();
    }

    /**
     * Serves both as the z of the track in the applicator scene and as the x where drive applies
     * wheels. Both values equal the centre of the applicator block at (3,0,3), which spans 3 to 4
     * on each axis.
     */
    private static final double LINE = 3.5;

    private static final double DRIVE_HALF = 2.4;

    /**
     * Speed passed to ponderDisplay on every drive tick.
     */
    private static final float DRIVE_SPEED = 0.3f;

    /**
     * Distance moved per tick in drive, where ticks = round(|to - from| / DRIVE_STEP). For 1.1 to
     * 5.9 this gives 4.8 / 0.12667, about 37.9, rounded to 38 ticks of about 0.126 each.
     */
    private static final double DRIVE_STEP = 0.12666666666666665;

    /**
     * Queues one ponderDisplay call on the linked kart; an entity that is not a KartEntity is
     * skipped.
     */
    private static void display(SceneBuilder scene, ElementLink<EntityElement> kart,
            float fuel, float speed) {
        scene.world().modifyEntity(kart, entity -> {
            if (entity instanceof KartEntity et)
                et.ponderDisplay(fuel, speed);
        });
    }

    /**
     * Shows the sneak and right-click icon with the item, waits 10 ticks, then sets the gauge to
     * the new total with speed 0, taking 15 ticks in all.
     */
    private static void refuelWith(SceneBuilder scene, ElementLink<EntityElement> kart,
            Vec3 kartTop, ItemStack stack, int resulting) {
        scene.overlay().showControls(kartTop, Pointing.DOWN, 30)
                .rightClick()
                .whileSneaking()
                .withItem(stack);
        scene.idle(10);
        // the gauge shows the new fuel level right away
        display(scene, kart, resulting, 0);
        scene.idle(5);
    }

    /**
     * Spawns an invisible ArmorStand at the kart's position in the kart's own level and mounts it
     * with force set to true, so the kart has a passenger while it drives. Each call adds one more
     * stand.
     */
    private static void addInvisibleDriver(SceneBuilder scene,
            ElementLink<EntityElement> kart) {
        scene.world().modifyEntity(kart, entity -> {
            ArmorStand driver = new ArmorStand(EntityType.ARMOR_STAND, entity.level());
            driver.setInvisible(true);
            driver.setPos(entity.getX(), entity.getY(), entity.getZ());
            entity.level().addFreshEntity(driver);
            driver.startRiding(entity, true);
        });
    }

    /**
     * Only the TUBE property is set, so every other property of the applicator stays at its
     * default value.
     */
    private static BlockState tube(TubeContent content) {
        return ModBlocks.GLUE_APPLICATOR.get()
                .defaultBlockState()
                .setValue(GlueApplicatorBlock.TUBE, content);
    }

    /**
     * Used by refuel; assembly and dyeing repeat the same steps inline.
     */
    private static void place(KartEntity kart, Vec3 pos, float yaw) {
        kart.setPos(pos.x, pos.y, pos.z);
        kart.xo = pos.x;
        kart.yo = pos.y;
        kart.zo = pos.z;
        kart.setYRot(yaw);
        kart.yRotO = yaw;
        kart.yBodyRot = yaw;
        kart.yBodyRotO = yaw;
    }

    /**
     * Puts the entity on the applicator track with y fixed at 1.0 and z at LINE, so only x and yaw
     * vary. Body yaw is set only when the entity is a KartEntity.
     */
    private static void place(Entity entity, double x, float yaw) {
        entity.setPos(x, 1.0, LINE);
        entity.xo = x;
        entity.yo = 1.0;
        entity.zo = LINE;
        entity.setYRot(yaw);
        entity.yRotO = yaw;

        if (entity instanceof KartEntity kart) {
            kart.yBodyRot = yaw;
            kart.yBodyRotO = yaw;
        }
    }

    /**
     * Queues one modifyEntity per tick, moving x in equal steps from `from` to `to` along z=LINE.
     * A final call then zeroes the speed and releases the inputs. If from equals to, ticks is 0,
     * the loop is skipped and no division by ticks happens.
     */
    private static void drive(SceneBuilder scene, ElementLink<EntityElement> kart,
            double from, double to, float yaw, KartWheels wheels) {
        int ticks = (int) Math.round(Math.abs(to - from) / DRIVE_STEP);
        for (int i = 1; i <= ticks; i++) {
            // i runs from 1 to ticks, so the last step lands exactly on `to`, and previous for i=1
            // is `from`.
            double x = from + (to - from) * i / ticks;
            double previous = from + (to - from) * (i - 1) / ticks;

            // true on the step that passes over the applicator's line
            boolean crossing = (previous - LINE) * (x - LINE) <= 0;
            scene.world().modifyEntity(kart, entity -> {
                // Setting xo to the previous step lets render interpolation move the kart smoothly
                // within each tick.
                entity.xo = previous;
                entity.setPos(x, 1.0, LINE);
                entity.setYRot(yaw);
                // set every tick: full tank, driving speed and throttle held
                if (entity instanceof KartEntity et) {
                    et.ponderDisplay(KART_FUEL, DRIVE_SPEED);
                    et.setInputs(true, false, false, false, false);
                }

                if (crossing && entity instanceof KartEntity k)
                    k.applyWheels(wheels, null);
            });
            scene.idle(1);
        }
        scene.world().modifyEntity(kart, entity -> {
            if (entity instanceof KartEntity et) {
                et.ponderDisplay(KART_FUEL, 0);
                et.setInputs(false, false, false, false, false);
            }
        });
    }

    /**
     * Stores the stack under HeldItem.Item, and an empty stack removes HeldItem altogether. The
     * change applies to the block entity at each position in the selection.
     */
    private static void setDepotItem(SceneBuilder scene, Selection depot, ItemStack stack) {
        scene.world().modifyBlockEntityNBT(depot, BlockEntity.class, nbt -> {
            if (stack.isEmpty()) {
                nbt.remove("HeldItem");
            } else {
                CompoundTag held = new CompoundTag();
                held.put("Item", stack.saveOptional(scene.world().getHolderLookupProvider()));
                nbt.put("HeldItem", held);
            }
        });
    }

    /**
     * Unlike the Depot, the stack is stored directly as HeldItem with no nested Item key, and the
     * tag is never removed. ItemStack.EMPTY is written through saveOptional, which gives an empty
     * tag for an empty stack.
     */
    private static void setDeployerItem(SceneBuilder scene, Selection deployer, ItemStack stack) {
        scene.world().modifyBlockEntityNBT(deployer, BlockEntity.class, nbt -> nbt.put("HeldItem",
                stack.saveOptional(scene.world().getHolderLookupProvider())));
    }
}
