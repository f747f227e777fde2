// Stand-in for Minecraft's LootParams: the real game cannot be had here.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    @Nullable
    private final BlockPos origin;
    @Nullable
    private final BlockEntity blockEntity;
    @Nullable
    private final Entity entity;
    private final ItemStack tool;

    private LootParams(Builder builder) {
        this.level = builder.level;
        this.origin = builder.origin;
        this.blockEntity = builder.blockEntity;
        this.entity = builder.entity;
        this.tool = builder.tool;
    }

    public ServerLevel getLevel() {
        return level;
    }

    @Nullable
    public BlockPos getOrigin() {
        return origin;
    }

    @Nullable
    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Nullable
    public Entity getEntity() {
        return entity;
    }

    public ItemStack getTool() {
        return tool;
    }

    public static class Builder {
        private final ServerLevel level;
        private BlockPos origin;
        private BlockEntity blockEntity;
        private Entity entity;
        private ItemStack tool = ItemStack.EMPTY;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() {
            return level;
        }

        public Builder withOrigin(@Nullable BlockPos origin) {
            this.origin = origin;
            return this;
        }

        public Builder withBlockEntity(@Nullable BlockEntity blockEntity) {
            this.blockEntity = blockEntity;
            return this;
        }

        public Builder withEntity(@Nullable Entity entity) {
            this.entity = entity;
            return this;
        }

        public Builder withTool(ItemStack tool) {
            this.tool = tool;
            return this;
        }

        public LootParams create() {
            return new LootParams(this);
        }
    }
}
