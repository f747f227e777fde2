// Stand-in for Minecraft's BuiltInRegistries: the real game cannot be had here.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));

    public static final Registry<SoundEvent> SOUND_EVENT = create("sound_event", null);
    /**
     * With no air entry registered here, unknown block ids give null, unlike the game.
     */
    public static final Registry<Block> BLOCK = create("block", "air");
    public static final Registry<EntityType<?>> ENTITY_TYPE = create("entity_type", "pig");
    public static final Registry<Item> ITEM = create("item", "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create("block_entity_type", null);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create("data_component_type", null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create("creative_mode_tab", null);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create("particle_type", null);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = create("recipe_type", null);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create("recipe_serializer", null);

    private BuiltInRegistries() {
    }

    /**
     * Each registry starts empty; the game fills them with vanilla entries at bootstrap.
     */
    private static <T> Registry<T> create(String name, String defaultPath) {
        ResourceKey<Registry<T>> key = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name));
        MappedRegistry<T> registry = new MappedRegistry<>(key,
                defaultPath == null ? null : ResourceLocation.withDefaultNamespace(defaultPath));
        Registry.register(REGISTRY, key.location(), registry);
        return registry;
    }
}
