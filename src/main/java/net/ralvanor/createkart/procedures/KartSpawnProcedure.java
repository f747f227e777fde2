package net.ralvanor.createkart.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.init.ModEntities;

/**
 * Procédure d'invocation d'un kart.
 */
public class KartSpawnProcedure {

    /**
     * Fait apparaître un kart un bloc au-dessus de la position donnée et consomme
     * l'item en main si le joueur n'est pas en créatif.
     *
     * @param world     le monde dans lequel le kart apparaît
     * @param kartColor la couleur du kart atribué
     */
    public static void execute(
            LevelAccessor world,
            double x,
            double y,
            double z,
            Entity entity,
            String kartColor,
            InteractionHand hand
    ) {
        // Only a server level can spawn entities, so calls from the client side do nothing. A null
        // entity also stops before spawning, so no item is used up.
        if (entity == null || !(world instanceof ServerLevel level)) return;

        // The spawn point is one block above the given position, rounded down to a block. For
        // example, y = 64.5 gives block 65.
        KartEntity kart = ModEntities.KART.get().spawn(level, BlockPos.containing(x, y + 1, z), MobSpawnType.MOB_SUMMONED);
        // If the spawn fails, no color is set and the item stays in the hand.
        if (kart == null) return;

        kart.setColor(kartColor);

        // Creative players keep the item.
        if (entity instanceof Player player && !player.getAbilities().instabuild) {
            player.getItemInHand(hand).shrink(1);
        }
    }
}
