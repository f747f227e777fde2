package net.ralvanor.createkart.events;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.ralvanor.createkart.block.TireStackBlock;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.procedures.TireStackProcedures;

/**
 * Sneak + clic droit au wrench Create sur une pile de pneus : retire un
 * pneu et le rend au joueur (hors creatif).
 *
 * Le wrench est detecte par son id de registre `create:wrench`.
 */
public final class TireStackWrenchHandler {

	private TireStackWrenchHandler() {}

	private static final ResourceLocation CREATE_WRENCH = ResourceLocation.fromNamespaceAndPath("create", "wrench");
	private static final ResourceLocation WRENCH_REMOVE_SOUND = ResourceLocation.fromNamespaceAndPath("create", "wrench_remove");

	@Nullable
	public static InteractionResult onRightClickBlock(Player player, Level level, BlockPos pos,
	                                                  @Nullable Direction face, ItemStack held) {
		// The wrench is matched by registry id, so no Create class is referenced. If no item has
		// this id, the handler never acts.
		if (!player.isSecondaryUseActive() || !CREATE_WRENCH.equals(BuiltInRegistries.ITEM.getKey(held.getItem())))
			return null;
		// The state is read before removeTire, so the particles and sound below use the stack as
		// it was.
		BlockState state = level.getBlockState(pos);
		Block block = state.getBlock();
		if (!(block instanceof TireStackBlock stack)) return null;
		// Both sides return the same result, so the client does not pass the click on. Only the
		// server changes anything.
		InteractionResult r = InteractionResult.sidedSuccess(level.isClientSide);
		// A player denied use at this spot still consumes the click, but nothing changes.
		if (level.isClientSide || !player.mayUseItemAt(pos, face, held)) return r;
		TireStackProcedures.removeTire(level, pos, stack.getTires());
		if (!player.getAbilities().instabuild)
			player.getInventory().placeItemBackInInventory(new ItemStack(ModBlocks.ROUE.get()));
		level.levelEvent(2001, pos, Block.getId(state)); // particules de destruction du bloc
		// Son de retrait du wrench Create, sinon son de casse du bloc.
		SoundEvent sound = BuiltInRegistries.SOUND_EVENT.get(WRENCH_REMOVE_SOUND);
		if (sound == null) sound = state.getSoundType().getBreakSound();
		// Pitch is random, between 0.5 and 1.0.
		level.playSound(null, pos, sound, SoundSource.BLOCKS, 1.0f, 0.5f + level.random.nextFloat() * 0.5f);
		return r;
	}
}
