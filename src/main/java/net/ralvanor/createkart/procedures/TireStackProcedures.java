package net.ralvanor.createkart.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.ralvanor.createkart.init.ModBlocks;

/**
 * Logique partagée pour l'empilage et le dépilage des pneus.
 */
public final class TireStackProcedures {

	/**
	 * This must equal the highest count handled in stackBlock.
	 */
	public static final int MAX_TIRES = 4;

	private TireStackProcedures() {
	}

	/**
	 * @return le bloc à poser pour une pile de {@code tireCount} pneus
	 */
	public static Block stackBlock(int tireCount) {
		// Only counts 1 to 4 are valid, and any other count throws.
		return switch (tireCount) {
			case 1 -> ModBlocks.ROUE.get();
			case 2 -> ModBlocks.ROUE_PACK_2.get();
			case 3 -> ModBlocks.ROUE_PACK_3.get();
			case 4 -> ModBlocks.ROUE_PACK_4.get();
			default -> throw new IllegalArgumentException("Pile de pneus invalide : " + tireCount);
		};
	}

	/**
	 * Empile un pneu supplémentaire et retire un pneu de l'inventaire si le joueur
	 * n'est pas en créatif.
	 */
	public static void addTire(LevelAccessor world, BlockPos pos, Entity entity, int currentTireCount) {
		// Only a tire held in the main hand can be stacked.
		if (!(entity instanceof LivingEntity livingEntity)
				|| livingEntity.getMainHandItem().getItem() != ModBlocks.ROUE.get().asItem())
			return;

		// La pile pleine occupe aussi le bloc du dessus
		if (currentTireCount >= MAX_TIRES || (currentTireCount + 1 == MAX_TIRES && !world.getBlockState(pos.above()).canBeReplaced())) {
			return;
		}

		// Flag 3 updates neighbors and sends the change to clients.
		world.setBlock(pos, stackBlock(currentTireCount + 1).withPropertiesOf(world.getBlockState(pos)), Block.UPDATE_ALL);

		if (entity instanceof Player player && !player.isCreative()) {
			// Exactly one matching item is removed, and the crafting grid slots are searched too.
			player.getInventory().clearOrCountMatchingItems(
					stack -> stack.getItem() == ModBlocks.ROUE.get().asItem(),
					1,
					player.inventoryMenu.getCraftSlots()
			);
		}
	}

	/**
	 * Dépile un pneu.
	 */
	public static void removeTire(LevelAccessor world, BlockPos pos, int currentTireCount) {
		// The count must be at least 2, because a count of 1 would ask for a stack of 0 and throw.
		world.setBlock(pos, stackBlock(currentTireCount - 1).withPropertiesOf(world.getBlockState(pos)), Block.UPDATE_ALL);
	}
}
