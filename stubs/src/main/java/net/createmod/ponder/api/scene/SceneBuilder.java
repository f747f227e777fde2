// Stand-in for Ponder's SceneBuilder: the real library cannot be had here.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.List;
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
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class SceneBuilder {
    private final PonderScene scene;
    private final World world = new World();
    private final Overlay overlay = new Overlay();
    private final Effects effects = new Effects();

    public SceneBuilder(PonderScene scene) {
        this.scene = scene;
    }

    public World world() {
        return world;
    }

    public Overlay overlay() {
        return overlay;
    }

    public Effects effects() {
        return effects;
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
        public void showSection(Selection selection, Direction fadeInDirection) {
            addInstruction(s -> s.show(selection));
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
            addInstruction(s -> {
                EntityElement element = s.resolve(link);
                if (element != null) {
                    element.ifPresent(action);
                }
            });
        }

        public void setBlock(BlockPos pos, BlockState state, boolean spawnParticles) {
            addInstruction(s -> s.getWorld().setBlock(pos, state, 3));
        }

        public <T extends BlockEntity> void modifyBlockEntityNBT(Selection selection, Class<T> type,
                Consumer<CompoundTag> action) {
            addInstruction(s -> {
                for (BlockPos pos : selection) {
                    BlockEntity blockEntity = s.getWorld().getBlockEntity(pos);
                    if (type.isInstance(blockEntity)) {
                        HolderLookup.Provider registries = getHolderLookupProvider();
                        CompoundTag tag = blockEntity.saveWithFullMetadata(registries);
                        action.accept(tag);
                        blockEntity.loadWithComponents(tag, registries);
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
            TextBuilder builder = new TextBuilder(duration);
            addInstruction(s -> s.showText(builder.text, builder.color, builder.keyFrame));
            return builder;
        }

        public InputBuilder showControls(Vec3 sceneSpace, Pointing direction, int duration) {
            InputBuilder builder = new InputBuilder();
            addInstruction(s -> s.showControls(builder.describe()));
            return builder;
        }
    }

    public class Effects {
        public void indicateSuccess(BlockPos pos) {
            addInstruction(s -> s.indicateSuccess(pos));
        }
    }

    public static class TextBuilder {
        private final int duration;
        private String text = "";
        private PonderPalette color = PonderPalette.WHITE;
        private boolean keyFrame;
        private Vec3 target;
        private boolean nearTarget;
        private int independentY = -1;

        TextBuilder(int duration) {
            this.duration = duration;
        }

        public TextBuilder text(String text) {
            this.text = text;
            return this;
        }

        public TextBuilder colored(PonderPalette color) {
            this.color = color;
            return this;
        }

        public TextBuilder attachKeyFrame() {
            this.keyFrame = true;
            return this;
        }

        public TextBuilder pointAt(Vec3 target) {
            this.target = target;
            return this;
        }

        public TextBuilder placeNearTarget() {
            this.nearTarget = true;
            return this;
        }

        public TextBuilder independent(int y) {
            this.independentY = y;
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

        String describe() {
            List<String> parts = new ArrayList<>();
            if (rightClick) {
                parts.add("right-click");
            }
            if (sneaking) {
                parts.add("sneak");
            }
            if (!item.isEmpty()) {
                parts.add(String.valueOf(BuiltInRegistries.ITEM.getKey(item.getItem())));
            }
            return String.join(" + ", parts);
        }
    }
}
