// Stand-in for Minecraft's LootParams: the real game cannot be had here.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;

/**
 * Keeps only the level; unlike Minecraft, create() checks no parameter set.
 */
public class LootParams {
    private final ServerLevel level;

    private LootParams(ServerLevel level) {
        this.level = level;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public LootParams create() {
            return new LootParams(level);
        }
    }
}
