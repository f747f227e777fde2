/*
 * Three JEI hooks share static state: registerRecipes builds and adds the compact recipe and
 * records success in compactShown, registerAdvanced attaches the badge decorator, and
 * onRuntimeAvailable hides the original only when compactShown is set, so the recipe is never
 * hidden without its replacement being listed. Building the compact recipe also publishes the
 * per-group counts that KartAssemblyBadges reads. Each hook catches runtime and linkage failures,
 * and registerRecipes reflection failures too, logging a warning instead of breaking JEI loading.
 */
package net.ralvanor.createkart.jei;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.client.ClientConfigCreateKart;
import net.ralvanor.createkart.platform.Services;

/**
 * When {@code jeiCompactKartAssembly} is on, also lists the kart assembly in
 * Create's Sequenced Assembly category with consecutive attachment steps
 * collapsed, and hides the original recipe from Create's category (the original
 * stays craftable). Makes no changes when off, or when createjeicompat is loaded.
 *
 * <p>The transitional item, the ingredients and the result are read off the
 * parsed recipe; only the shape changes: each run of the same attachment
 * becomes one step.
 */
@JeiPlugin
public final class KartJeiPlugin implements IModPlugin {

    static final String CONFLICTING_MOD = "createjeicompat";

    private static final ResourceLocation RECIPE = CreateKart.id("sequenced_assembly/kart");
    private static final ResourceLocation DISPLAY = CreateKart.id("sequenced_assembly/kart_jei_compact");
    private static final ResourceLocation CREATE_CATEGORY =
            ResourceLocation.fromNamespaceAndPath("create", "sequenced_assembly");

    /**
     * True only once the compact recipe has been added during the latest registerRecipes call.
     */
    private static boolean compactShown;

    /** How many of each attachment the compact recipe groups, in step order. */
    static List<Integer> counts = List.of();

    @Override
    public ResourceLocation getPluginUid() {
        return CreateKart.id("jei");
    }

    /**
     * Reads the config on each call, so a changed setting applies the next time JEI registers
     * recipes.
     */
    private static boolean enabled() {
        return ClientConfigCreateKart.jeiCompactKartAssembly()
                && !Services.PLATFORM.isModLoaded(CONFLICTING_MOD);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void registerRecipes(IRecipeRegistration registration) {
        // Reset first so that, when the feature is off or building fails, onRuntimeAvailable
        // leaves the original recipe visible.
        compactShown = false;
        if (!enabled()) return;

        try {
            Optional<RecipeType<?>> createCategory =
                    registration.getJeiHelpers().getRecipeType(CREATE_CATEGORY);
            Optional<RecipeHolder<?>> original = recipe();

            // Without a Create sequenced assembly category in JEI, or without the kart recipe,
            // nothing is added.
            if (createCategory.isEmpty() || original.isEmpty()) return;

            Recipe<?> compact = compact(original.get().value());
            if (compact == null) return;

            // The category is cast to take RecipeHolder entries, the same form recipe() returns
            // for the original.
            registration.addRecipes((RecipeType<RecipeHolder<?>>) createCategory.get(),
                    List.of(new RecipeHolder<>(DISPLAY, compact)));
            compactShown = true;
        } catch (RuntimeException | ReflectiveOperationException | LinkageError e) {
            CreateKart.LOGGER.warn("Create Kart: compact JEI display of the kart assembly not added ({})", e.toString());
        }
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
        if (!enabled()) return;

        try {
            registration.getJeiHelpers().getRecipeType(CREATE_CATEGORY).ifPresent(type ->
                    registration.addRecipeCategoryDecorator(type, new KartAssemblyBadges(DISPLAY)));
        } catch (RuntimeException | LinkageError e) {
            CreateKart.LOGGER.warn("Create Kart: JEI step count badges not added ({})", e.toString());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        // Hiding is tied to a successful add, not to enabled(), so the original stays listed
        // whenever no compact version was registered.
        if (!compactShown) return;

        try {
            Optional<RecipeType<?>> createCategory =
                    runtime.getRecipeManager().getRecipeType(CREATE_CATEGORY);
            Optional<RecipeHolder<?>> original = recipe();

            if (createCategory.isPresent() && original.isPresent()) {
                runtime.getRecipeManager().hideRecipes((RecipeType<RecipeHolder<?>>) createCategory.get(),
                        List.of(original.get()));
            }
        } catch (RuntimeException | LinkageError e) {
            CreateKart.LOGGER.warn("Create Kart: kart recipe not hidden from Create's JEI category ({})", e.toString());
        }
    }

    private static Optional<RecipeHolder<?>> recipe() {
        Minecraft mc = Minecraft.getInstance();
        // With no client level there is no recipe manager, and the empty result makes every caller
        // skip its work.
        if (mc.level == null) return Optional.empty();

        return mc.level.getRecipeManager().byKey(RECIPE);
    }

    /**
     * One run of identical consecutive parts and how many steps it covers.
     */
    private record Group(ItemStack part, int count) {}

    /**
     * Collapses consecutive identical attachment steps into one. The original's
     * fields are read by reflection and the compact recipe is built as JSON.
     * Returns null when a step is not a deploying step or nothing can be collapsed.
     */
    @SuppressWarnings("unchecked")
    private static Recipe<?> compact(Recipe<?> original) throws ReflectiveOperationException {
        List<Group> groups = new ArrayList<>();

        // Each step's processing recipe is read through getRecipe; its second ingredient is taken
        // as the attached part, the first being the item in progress.
        for (Object step : (List<?>) original.getClass().getMethod("getSequence").invoke(original)) {
            Recipe<?> processing = (Recipe<?>) step.getClass().getMethod("getRecipe").invoke(step);

            List<Ingredient> ingredients = processing.getIngredients();
            ItemStack[] stacks = ingredients.size() > 1 ? ingredients.get(1).getItems() : new ItemStack[0];

            // Only deploying steps with a part can be collapsed.
            if (stacks.length == 0 || !BuiltInRegistries.RECIPE_TYPE.getKey(processing.getType()).toString().equals("create:deploying")) {
                // A single non-deploying or partless step aborts the whole compaction.
                return null;
            }

            ItemStack part = stacks[0];
            Group last = groups.isEmpty() ? null : groups.get(groups.size() - 1);

            // Only adjacent repeats merge: parts A, A, B, A become groups A×2, B×1, A×1.
            if (last != null && ItemStack.isSameItemSameComponents(last.part(), part)) {
                groups.set(groups.size() - 1, new Group(last.part(), last.count() + 1));
            } else {
                // A single-count copy is stored, so the group holds its own stack rather than the
                // ingredient's.
                groups.add(new Group(part.copyWithCount(1), 1));
            }
        }

        List<Object> sequence = (List<Object>) original.getClass().getMethod("getSequence").invoke(original);
        // Equal sizes mean no neighbours matched, so a compact recipe would look the same as the
        // original and null is returned instead.
        if (groups.size() == sequence.size()) return null;

        Minecraft mc = Minecraft.getInstance();
        // Registry-aware ops let the ingredient encode and the JSON decode against the current
        // level's registries; the level is present here because recipe() already found the
        // original through it.
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, mc.level.registryAccess());

        Ingredient ingredient = (Ingredient) original.getClass().getMethod("getIngredient").invoke(original);
        ItemStack transitional = (ItemStack) original.getClass().getMethod("getTransitionalItem").invoke(original);
        ItemStack result = original.getResultItem(mc.level.registryAccess());

        // Items are written by id alone, so components and counts of the transitional and result
        // stacks are not carried into the JSON.
        String transitionalId = BuiltInRegistries.ITEM.getKey(transitional.getItem()).toString();

        JsonObject json = new JsonObject();
        json.addProperty("type", "create:sequenced_assembly");
        json.add("ingredient", Ingredient.CODEC_NONEMPTY.encodeStart(ops, ingredient).getOrThrow());
        json.add("transitional_item", itemJson(transitionalId));

        JsonArray grouped = new JsonArray();
        for (Group group : groups) {
            JsonObject step = new JsonObject();
            // Each group becomes one deploying step that takes the transitional item plus one of
            // the part and gives the transitional item back.
            step.addProperty("type", "create:deploying");

            JsonArray ingredients = new JsonArray();
            JsonObject kart = new JsonObject();
            kart.addProperty("item", transitionalId);
            ingredients.add(kart);
            JsonObject part = new JsonObject();
            part.addProperty("item", BuiltInRegistries.ITEM.getKey(group.part().getItem()).toString());
            ingredients.add(part);
            step.add("ingredients", ingredients);

            JsonArray results = new JsonArray();
            results.add(itemJson(transitionalId));
            step.add("results", results);

            grouped.add(step);
        }
        json.add("sequence", grouped);

        JsonArray results = new JsonArray();
        results.add(itemJson(BuiltInRegistries.ITEM.getKey(result.getItem()).toString()));
        json.add("results", results);
        // loops is fixed at 1, whatever the original recipe uses.
        json.addProperty("loops", 1);

        // Decoding through Recipe.CODEC lets the registered sequenced assembly serializer build
        // the object; getOrThrow turns a decode error into an exception caught in registerRecipes.
        Recipe<?> compact = Recipe.CODEC.parse(ops, json).getOrThrow();
        // counts is replaced only after decoding succeeds, so a failed build leaves the previous
        // counts in place.
        counts = groups.stream().map(Group::count).toList();
        return compact;
    }

    /**
     * Item reference in the object form the step and result entries above use, with the id under
     * an id key.
     */
    private static JsonObject itemJson(String id) {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        return object;
    }
}
