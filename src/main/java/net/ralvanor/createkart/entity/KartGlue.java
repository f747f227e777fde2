/*
 * Matches an item's namespaced registry id against fixed strings to choose kart wheels and to
 * recognise the wrench.
 */
package net.ralvanor.createkart.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class KartGlue {
    public static final String CREATE_SUPER_GLUE = "create:super_glue";
    public static final String SUPER_ICE = "create_kart:super_ice";
    public static final String CREATE_WRENCH = "create:wrench";

    private KartGlue() {
    }

    @Nullable
    public static KartWheels wheelsFor(ItemStack stack) {
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        if (CREATE_SUPER_GLUE.equals(id)) {
            return KartWheels.GREEN;
        }
        if (SUPER_ICE.equals(id)) {
            return KartWheels.BLUE;
        }
        return null;
    }

    public static boolean isCreateWrench(ItemStack stack) {
        return CREATE_WRENCH.equals(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
    }
}
