// Stand-in for Ponder's PonderScene: the real library cannot be had here.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.PonderElement;
import net.createmod.ponder.api.element.PonderOverlayElement;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.instruction.PonderInstruction;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class PonderScene {
    private final String namespace;
    // A client-side level of its own; its class name holds ".ponder." as the mod checks for it.
    private final Level world = new Level(true) {
    };
    private final List<PonderInstruction> schedule = new ArrayList<>();
    private final List<PonderInstruction> active = new ArrayList<>();
    private final Map<ElementLink<?>, PonderElement> linked = new HashMap<>();
    private final List<PonderElement> elements = new ArrayList<>();
    private final SceneTransform transform = new SceneTransform();
    private int ticks;
    private boolean finished;
    private String sceneId = "";
    private String title = "";
    private int basePlateOffsetX;
    private int basePlateOffsetZ;
    private int basePlateSize = 5;
    private float scale = 1;
    private PonderUI ui;

    public PonderScene(String namespace, PonderStoryBoard board) {
        this.namespace = namespace;
        board.program(new SceneBuilder(this), new SceneBuildingUtil(this));
    }

    public void setTitle(String sceneId, String title) {
        this.sceneId = sceneId;
        this.title = title;
    }

    public void setBasePlate(int xOffset, int zOffset, int size) {
        this.basePlateOffsetX = xOffset;
        this.basePlateOffsetZ = zOffset;
        this.basePlateSize = size;
    }

    public int getBasePlateOffsetX() {
        return basePlateOffsetX;
    }

    public int getBasePlateOffsetZ() {
        return basePlateOffsetZ;
    }

    public int getBasePlateSize() {
        return basePlateSize;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Level getWorld() {
        return world;
    }

    public SceneTransform getTransform() {
        return transform;
    }

    public void schedule(PonderInstruction instruction) {
        schedule.add(instruction);
    }

    public void addElement(PonderElement element) {
        elements.add(element);
    }

    public void linkElement(ElementLink<?> link, PonderElement element) {
        linked.put(link, element);
        addElement(element);
    }

    @SuppressWarnings("unchecked")
    public <T extends PonderElement> T resolve(ElementLink<T> link) {
        return (T) linked.get(link);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    // Lays the stone base plate, then runs the instructions to the end, drawing the overlay elements each tick.
    public void play(PonderUI ui) {
        for (int x = basePlateOffsetX; x < basePlateOffsetX + basePlateSize; x++) {
            for (int z = basePlateOffsetZ; z < basePlateOffsetZ + basePlateSize; z++) {
                world.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        this.ui = ui;
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, sceneId);
        System.out.println("[ponder] scene " + id + ": " + title);
        GuiGraphics graphics = new GuiGraphics(ui.width, ui.height);
        // The whole scene runs inside this one call, tick after tick, with no frames or real time
        // between ticks. Ponder advances a scene once per game tick while its screen is open.
        while (!schedule.isEmpty() || !active.isEmpty()) {
            tick();
            for (PonderElement element : elements) {
                if (element instanceof PonderOverlayElement overlay) {
                    overlay.render(this, ui, graphics, 1f);
                }
            }
        }
        System.out.println("[ponder] end " + id + " after " + ticks + " ticks"
                + (finished ? "" : " (not marked finished)"));
    }

    private void tick() {
        ticks++;
        world.tick(() -> true);
        for (PonderInstruction instruction : new ArrayList<>(active)) {
            instruction.tick(this);
            if (instruction.isComplete()) {
                active.remove(instruction);
            }
        }
        // A blocking instruction holds back the rest of the schedule; it starts counting next tick.
        while (!schedule.isEmpty() && active.stream().noneMatch(PonderInstruction::isBlocking)) {
            PonderInstruction instruction = schedule.remove(0);
            if (instruction.isBlocking()) {
                active.add(instruction);
                break;
            }
            instruction.tick(this);
            if (!instruction.isComplete()) {
                active.add(instruction);
            }
        }
    }

    public class SceneTransform {
        private static final float YAW = (float) Math.toRadians(-45);
        private static final float PITCH = (float) Math.toRadians(35);
        private static final float PIXELS_PER_BLOCK = 24;

        // Isometric-like view of the plate, its centre at the middle of the screen.
        public Vec2 sceneToScreen(Vec3 vec, float partialTicks) {
            // The view is fixed at these yaw and pitch angles; in Ponder the player can drag to
            // turn it.
            double dx = vec.x - (basePlateOffsetX + basePlateSize / 2.0);
            double dy = vec.y - 1;
            double dz = vec.z - (basePlateOffsetZ + basePlateSize / 2.0);
            double x1 = dx * Math.cos(YAW) - dz * Math.sin(YAW);
            double depth = dx * Math.sin(YAW) + dz * Math.cos(YAW);
            double up = dy * Math.cos(PITCH) + depth * Math.sin(PITCH);
            float s = PIXELS_PER_BLOCK * scale;
            return new Vec2((float) (ui.width / 2.0 + x1 * s), (float) (ui.height / 2.0 - up * s));
        }
    }
}
