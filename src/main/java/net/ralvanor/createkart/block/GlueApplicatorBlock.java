package net.ralvanor.createkart.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.ralvanor.createkart.ConfigCreateKart;

/**
 * Applicator block whose TUBE state records what tube it holds.
 */
public class GlueApplicatorBlock extends Block {

    public static final EnumProperty<TubeContent> TUBE =
            EnumProperty.create("tube", TubeContent.class);

    public GlueApplicatorBlock() {
        super(BlockBehaviour.Properties.of()
                .sound(SoundType.METAL)
                .strength(1.5f, 6.0f)
                .noOcclusion());
        // Newly placed applicators start with an EMPTY tube.
        registerDefaultState(stateDefinition.any()
                .setValue(TUBE, TubeContent.EMPTY));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(TUBE);
    }

    /**
     * When the block breaks with a non-empty tube and the {@code applicatorKeepsGlue} setting is
     * on (default false), the dropped applicator item carries the tube state. Otherwise the drops
     * are left unchanged.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Loot-table drops come first; only stacks of this block's own item are changed, and all
        // other drops pass through untouched.
        List<ItemStack> drops = super.getDrops(state, params);

        TubeContent tubeContent = state.getValue(TUBE);
        // An empty tube returns early without reading the config.
        if (tubeContent == TubeContent.EMPTY) return drops;

        if (!ConfigCreateKart.applicatorKeepsGlue()) return drops;

        // Write the tube content into the item's block-state data component.
        for (ItemStack drop : drops) {
            // Matching by item, so every applicator stack in the drops gets the tube state.
            if (drop.getItem() == this.asItem()) {
                BlockStateItems.withTube(drop, tubeContent);
            }
        }
        return drops;
    }
}
