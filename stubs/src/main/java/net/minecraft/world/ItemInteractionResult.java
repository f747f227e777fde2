// Stand-in for Minecraft's ItemInteractionResult: the real game cannot be had here.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS,
    PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public boolean consumesAction() {
        return this == SUCCESS;
    }

    public InteractionResult result() {
        return this == SUCCESS ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
