// Stand-in for Ponder's SceneBuilder: the real library cannot be had here.
package net.createmod.ponder.api.scene;

import java.util.function.Consumer;
import java.util.function.Function;

import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.ElementLink;
import net.createmod.ponder.api.element.EntityElement;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.instruction.PonderInstruction;
import net.createmod.ponder.foundation.instruction.TickingInstruction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    private final PonderScene scene;

    public SceneBuilder(PonderScene scene) {
        this.scene = scene;
    }

    public World world() {
        return new World();
    }

    public Overlay overlay() {
        return new Overlay();
    }

    public Effects effects() {
        return new Effects();
    }

    public void title(String sceneId, String title) {
        scene.setTitle(sceneId, title);
    }

    public void configureBasePlate(int xOffset, int zOffset, int size) {
        scene.setBasePlate(xOffset, zOffset, size);
    }

    public void scaleSceneView(float factor) {
        scene.setScale(factor);
    }

    public void idle(int ticks) {
        addInstruction(new TickingInstruction(true, ticks) {
        });
    }

    public void markAsFinished() {
        addInstruction(s -> s.setFinished(true));
    }

    public void addInstruction(PonderInstruction instruction) {
        scene.schedule(instruction);
    }

    public void addInstruction(Consumer<PonderScene> action) {
        addInstruction(PonderInstruction.simple(action));
    }

    public class World {
        // Every block of the scene is shown from the start.
        public void showSection(Selection selection, Direction fadeInDirection) {
        }

        public ElementLink<EntityElement> createEntity(Function<Level, Entity> factory) {
            ElementLink<EntityElement> link = new ElementLink<>();
            addInstruction(s -> {
                Entity entity = factory.apply(s.getWorld());
                s.getWorld().addFreshEntity(entity);
                s.linkElement(link, new EntityElement(entity));
            });
            return link;
        }

        public void modifyEntity(ElementLink<EntityElement> link, Consumer<Entity> action) {
            addInstruction(s -> s.resolve(link).ifPresent(action));
        }

        public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
            // The spawnParticles flag is ignored here. In Ponder, passing true also spawns
            // block-breaking particles at the position.
            addInstruction(s -> s.getWorld().setBlock(pos, state, Block.UPDATE_ALL));
        }

        public <T extends BlockEntity> void modifyBlockEntityNBT(Selection selection, Class<T> type,
                Consumer<CompoundTag> action) {
            addInstruction(s -> {
                for (BlockPos pos : selection) {
                    BlockEntity blockEntity = s.getWorld().getBlockEntity(pos);
                    if (type.isInstance(blockEntity)) {
                        CompoundTag tag = blockEntity.saveWithFullMetadata(getHolderLookupProvider());
                        action.accept(tag);
                        blockEntity.loadWithComponents(tag, getHolderLookupProvider());
                    }
                }
            });
        }

        public HolderLookup.Provider getHolderLookupProvider() {
            return scene.getWorld().registryAccess();
        }
    }

    public class Overlay {
        public TextBuilder showText(int duration) {
            TextBuilder builder = new TextBuilder();
            // The duration is ignored: the text is printed once, when the instruction runs, and it
            // uses whatever the builder holds by then. Ponder keeps the text on screen for that
            // many ticks.
            addInstruction(s -> System.out.println("[ponder] text"
                    + (builder.color == PonderPalette.WHITE ? "" : " (" + builder.color.name().toLowerCase() + ")")
                    + ": " + builder.text));
            return builder;
        }

        public InputBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) {
            InputBuilder builder = new InputBuilder();
            // The position, pointing direction and duration are ignored. Only the described input
            // is printed, once, when the instruction runs.
            addInstruction(s -> System.out.println("[ponder] controls: " + builder.describe()));
            return builder;
        }
    }

    public class Effects {
        public void indicateSuccess(BlockPos pos) {
            addInstruction(s -> s.getWorld().addParticle(ParticleTypes.HAPPY_VILLAGER,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 0, 0, 0));
        }
    }

    // Only the words and colour of a text are printed.
    public static class TextBuilder {
        private String text = "";
        private PonderPalette color = PonderPalette.WHITE;

        public TextBuilder text(String text) {
            this.text = text;
            return this;
        }

        public TextBuilder colored(PonderPalette color) {
            this.color = color;
            return this;
        }

        public TextBuilder attachKeyFrame() {
            return this;
        }

        public TextBuilder pointAt(Vec3 target) {
            return this;
        }

        public TextBuilder placeNearTarget() {
            return this;
        }

        public TextBuilder independent(int y) {
            return this;
        }
    }

    public static class InputBuilder {
        private ItemStack item = ItemStack.EMPTY;
        private boolean rightClick;
        private boolean sneaking;

        public InputBuilder withItem(ItemStack stack) {
            this.item = stack;
            return this;
        }

        public InputBuilder rightClick() {
            this.rightClick = true;
            return this;
        }

        public InputBuilder whileSneaking() {
            this.sneaking = true;
            return this;
        }

        private String describe() {
            String action = (rightClick ? "right-click" : "point") + (sneaking ? " while sneaking" : "");
            return item.isEmpty() ? action : action + " with " + BuiltInRegistries.ITEM.getKey(item.getItem());
        }
    }
}
