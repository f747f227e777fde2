// Stand-in for Ponder's PonderScene: the real library cannot be had here.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.PonderElement;
import net.createmod.ponder.api.scene.Selection;
import net.createmod.ponder.foundation.instruction.PonderInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class PonderScene {
    private final String namespace;
    private final PonderLevel world = new PonderLevel();
    private final List<PonderInstruction> schedule = new ArrayList<>();
    private final List<PonderInstruction> active = new ArrayList<>();
    private final Map<UUID, PonderElement> linked = new HashMap<>();
    private final List<PonderElement> elements = new ArrayList<>();
    private final Set<BlockPos> shown = new HashSet<>();
    private final SceneTransform transform = new SceneTransform();
    private int next;
    private int ticks;
    private boolean finished;
    private String sceneId = "";
    private String title = "";
    private int basePlateOffsetX;
    private int basePlateOffsetZ;
    private int basePlateSize = 5;
    private float scale = 1;

    public PonderScene(String namespace) {
        this.namespace = namespace;
    }

    public ResourceLocation getId() {
        return ResourceLocation.fromNamespaceAndPath(namespace, sceneId);
    }

    public String getTitle() {
        return title;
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

    public PonderLevel getWorld() {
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

    public List<PonderElement> getElements() {
        return elements;
    }

    public void linkElement(ElementLink<?> link, PonderElement element) {
        linked.put(link.getId(), element);
        addElement(element);
    }

    @SuppressWarnings("unchecked")
    public <T extends PonderElement> T resolve(ElementLink<T> link) {
        return (T) linked.get(link.getId());
    }

    public void show(Selection selection) {
        selection.forEach(shown::add);
    }

    public boolean isShown(BlockPos pos) {
        return shown.contains(pos);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getTicks() {
        return ticks;
    }

    public void showText(String text, PonderPalette color, boolean keyFrame) {
        String tint = color == PonderPalette.WHITE ? "" : " (" + color.name().toLowerCase() + ")";
        System.out.println("[ponder] text" + tint + ": " + text);
    }

    public void showControls(String controls) {
        System.out.println("[ponder] controls: " + controls);
    }

    public void indicateSuccess(BlockPos pos) {
        world.addParticle(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                0, 0, 0);
    }

    public void begin() {
        world.buildBasePlate(basePlateOffsetX, basePlateOffsetZ, basePlateSize);
    }

    // True once every scheduled instruction has run and none is still active.
    public boolean isDone() {
        return next >= schedule.size() && active.isEmpty();
    }

    public void tick() {
        ticks++;
        world.tick();
        for (PonderInstruction instruction : new ArrayList<>(active)) {
            instruction.tick(this);
            if (instruction.isComplete()) {
                active.remove(instruction);
            }
        }
        // A blocking instruction holds back the rest of the schedule; it starts counting next tick.
        while (next < schedule.size() && active.stream().noneMatch(PonderInstruction::isBlocking)) {
            PonderInstruction instruction = schedule.get(next++);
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
        private int width;
        private int height;

        public void updateScreenParams(int width, int height) {
            this.width = width;
            this.height = height;
        }

        // Isometric-like view of the plate, its centre at the middle of the screen.
        public Vec2 sceneToScreen(Vec3 vec, float partialTicks) {
            double dx = vec.x - (basePlateOffsetX + basePlateSize / 2.0);
            double dy = vec.y - 1;
            double dz = vec.z - (basePlateOffsetZ + basePlateSize / 2.0);
            double x1 = dx * Math.cos(YAW) - dz * Math.sin(YAW);
            double depth = dx * Math.sin(YAW) + dz * Math.cos(YAW);
            double up = dy * Math.cos(PITCH) + depth * Math.sin(PITCH);
            float s = PIXELS_PER_BLOCK * scale;
            return new Vec2((float) (width / 2.0 + x1 * s), (float) (height / 2.0 - up * s));
        }
    }
}
