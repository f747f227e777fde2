// Stand-in for Minecraft's MultiPlayerGameMode: the real game cannot be had here.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;

public class MultiPlayerGameMode {
    private final Connection connection;

    public MultiPlayerGameMode(Connection connection) {
        this.connection = connection;
    }

    public InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult) {
        return connection.useItemOn(player, hand, hitResult);
    }

    // What the game does with a use click on a block (client half and server packet).
    @FunctionalInterface
    public interface Connection {
        InteractionResult useItemOn(LocalPlayer player, InteractionHand hand, BlockHitResult hitResult);
    }
}
