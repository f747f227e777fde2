// Stand-in for JEI's RecipeType: the real JEI cannot be had here.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final ResourceLocation uid;

    public RecipeType(ResourceLocation uid) {
        this.uid = uid;
    }

    public ResourceLocation getUid() {
        return uid;
    }
}
