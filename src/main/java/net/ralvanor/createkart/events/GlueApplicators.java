package net.ralvanor.createkart.events;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.ralvanor.createkart.block.GlueApplicatorBlock;
import net.ralvanor.createkart.block.TubeContent;
import net.ralvanor.createkart.entity.KartEntity;
import net.ralvanor.createkart.entity.KartGlue;
import net.ralvanor.createkart.entity.KartWheels;

import org.jetbrains.annotations.Nullable;

/**
 * Applicateurs de colle : remplis avec un bout de colle ou vides au
 * wrench Create par clic droit ; un kart qui passe dessus prend les
 * pneus correspondant au contenu du tube.
 */
public final class GlueApplicators {

	private GlueApplicators() {}

	/** Bout de colle -> remplit le tube ; wrench Create -> le vide.
	 * null = clic laisse au traitement suivant. */
	@Nullable
	public static InteractionResult onRightClickBlock(Player player, Level level, BlockPos pos, ItemStack held) {
		BlockState state = level.getBlockState(pos);
		// Returning null leaves clicks on any other block to later handlers.
		if (!(state.getBlock() instanceof GlueApplicatorBlock)) return null;
		TubeContent tube = state.getValue(GlueApplicatorBlock.TUBE);
		KartWheels glue = KartGlue.wheelsFor(held);
		// Glue is checked before the wrench. A glue click on a full tube still consumes the click
		// but only shows a message.
		if (glue != null) {
			// The client only returns success so the hand swings. The block change, item use and
			// sound happen on the server.
			if (!level.isClientSide) {
				if (tube != TubeContent.EMPTY) {
					player.displayClientMessage(Component.translatable("message.create_kart.applicator_full"), true);
				} else {
					level.setBlock(pos, state.setValue(GlueApplicatorBlock.TUBE, TubeContent.of(glue)), Block.UPDATE_ALL);
					// Creative players keep their glue.
					if (!player.getAbilities().instabuild) held.shrink(1);
					level.playSound(null, pos, SoundEvents.SLIME_BLOCK_PLACE, SoundSource.BLOCKS, 0.8f, 1.0f);
				}
			}
			return InteractionResult.sidedSuccess(level.isClientSide);
		}
		// Sneaking with the wrench, or wrenching an empty tube, returns null so other handlers can
		// take the click.
		if (KartGlue.isCreateWrench(held) && !player.isShiftKeyDown() && tube != TubeContent.EMPTY) {
			if (!level.isClientSide) {
				level.setBlock(pos, state.setValue(GlueApplicatorBlock.TUBE, TubeContent.EMPTY), Block.UPDATE_ALL);
				level.playSound(null, pos, SoundEvents.SLIME_BLOCK_BREAK, SoundSource.BLOCKS, 0.8f, 1.0f);
				player.displayClientMessage(Component.translatable("message.create_kart.applicator_emptied"), true);
			}
			return InteractionResult.sidedSuccess(level.isClientSide);
		}
		return null;
	}

	/** Le kart qui roule sur un applicateur change de pneus. Toutes les
	 * cases traversees depuis le tick precedent sont parcourues, pour ne
	 * manquer aucun bloc meme a grande vitesse. */
	private static final double BELOW = 0.2; // decalage vers le bas pour viser le bloc sous le kart

	public static void onKartTick(KartEntity kart) {
		// A kart that has not moved since last tick skips the traversal. xo/yo/zo hold last tick's
		// position.
		if (kart.xo == kart.getX() && kart.yo == kart.getY() && kart.zo == kart.getZ()) return;
		// Both endpoints are lowered by 0.2 so the path runs through the block under the kart, not
		// the air at its wheels.
		Vec3 from = new Vec3(kart.xo, kart.yo - BELOW, kart.zo);
		Vec3 to = new Vec3(kart.getX(), kart.getY() - BELOW, kart.getZ());
		// The traversal stops at the first cube that returns non-null. The first applicator on the
		// path wins, and an empty one also counts and ends the search.
		TubeContent tube = BlockGetter.traverseBlocks(from, to, kart.level(), (lvl, cube) -> {
			BlockState s = lvl.getBlockState(cube);
			return s.getBlock() instanceof GlueApplicatorBlock ? s.getValue(GlueApplicatorBlock.TUBE) : null;
		}, l -> null);
		// Wheels are applied only when they differ, so staying on the same applicator does not
		// reapply them every tick.
		if (tube != null && kart.getWheels() != tube.wheels()) {
			// Le premier passager s'il s'agit d'un joueur, sinon personne.
			Player rider = kart.getFirstPassenger() instanceof Player p ? p : null;
			kart.applyWheels(tube.wheels(), rider);
		}
	}
}
