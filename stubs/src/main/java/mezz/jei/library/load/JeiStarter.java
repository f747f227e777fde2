// Stand-in for JEI's plugin loader and recipe screen: the real JEI cannot be had here.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.simibubi.create.compat.jei.CreateJEI;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.category.extensions.IRecipeCategoryDecorator;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// One object serves as every registration, the helpers, the runtime and its recipe manager.
public final class JeiStarter implements IRecipeCategoryRegistration, IRecipeRegistration, IAdvancedRegistration,
        IJeiHelpers, IJeiRuntime, IRecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");

    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new HashMap<>();
    private final Map<ResourceLocation, Set<Object>> hidden = new HashMap<>();
    private final Map<ResourceLocation, List<IRecipeCategoryDecorator<?>>> decorators = new HashMap<>();

    private JeiStarter() {
    }

    // Loads the @JeiPlugin classes among the given ones (after Create's, which JEI would find in Create's jar),
    // runs them as JEI does in a joined world, then shows every category.
    public static void start(Collection<Class<?>> classes) throws ReflectiveOperationException {
        JeiStarter jei = new JeiStarter();
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : Stream.concat(Stream.of(CreateJEI.class), classes.stream()).distinct().toList()) {
            if (type.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(type)) {
                plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
            }
        }
        // Only these four of JEI's load phases run here, each across all plugins before the next
        // begins; JEI also calls phase by phase but has further phases in between.
        List<Consumer<IModPlugin>> steps = List.of(plugin -> plugin.registerCategories(jei),
                plugin -> plugin.registerRecipes(jei), plugin -> plugin.registerAdvanced(jei),
                plugin -> plugin.onRuntimeAvailable(jei));
        for (Consumer<IModPlugin> step : steps) {
            for (IModPlugin plugin : plugins) {
                // JEI keeps going when one plugin fails.
                try {
                    step.accept(plugin);
                } catch (RuntimeException | LinkageError e) {
                    LOGGER.error("Caught an error from mod plugin {}", plugin.getClass().getName(), e);
                }
            }
        }
        // Every registered category is drawn at once, right after loading; JEI shows a category
        // only when a user opens it in the recipe screen.
        jei.categories.keySet().forEach(jei::show);
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... added) {
        for (IRecipeCategory<?> category : added) {
            categories.put(category.getRecipeType().getUid(), category);
        }
    }

    @Override
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
        recipes.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>()).addAll(added);
    }

    @Override
    public <T> void addRecipeCategoryDecorator(RecipeType<T> recipeType, IRecipeCategoryDecorator<? super T> decorator) {
        decorators.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>()).add(decorator);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IRecipeManager getRecipeManager() {
        return this;
    }

    @Override
    public Optional<RecipeType<?>> getRecipeType(ResourceLocation uid) {
        return Optional.ofNullable(categories.get(uid)).map(IRecipeCategory::getRecipeType);
    }

    @Override
    public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> toHide) {
        hidden.computeIfAbsent(recipeType.getUid(), k -> new LinkedHashSet<>()).addAll(toHide);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show(ResourceLocation uid) {
        IRecipeCategory category = categories.get(uid);
        Set<Object> hiddenHere = hidden.getOrDefault(uid, Set.of());
        List<Object> shown = recipes.getOrDefault(uid, List.of()).stream().filter(r -> !hiddenHere.contains(r)).toList();
        System.out.println("[draw] jei category " + uid + " \"" + category.getTitle().getString() + "\": "
                + shown.size() + " shown, " + hiddenHere.size() + " hidden"
                + (hiddenHere.isEmpty() ? "" : " (" + hiddenHere.stream().map(JeiStarter::name)
                .collect(Collectors.joining(", ")) + ")"));
        GuiGraphics graphics = new GuiGraphics(Minecraft.getInstance().getWindow().getGuiScaledWidth(),
                Minecraft.getInstance().getWindow().getGuiScaledHeight());
        List<IRecipeCategoryDecorator> here = (List) decorators.getOrDefault(uid, List.of());
        for (Object recipe : shown) {
            System.out.println("[draw] jei recipe " + name(recipe) + " (" + category.getWidth() + "x"
                    + category.getHeight() + ")");
            IRecipeSlotsView slots = category.getSlots(recipe);
            // The mouse is passed as -1,-1, so nothing is under the cursor while drawing, whereas
            // JEI passes the real cursor position within the recipe.
            category.draw(recipe, slots, graphics, -1, -1);
            for (IRecipeCategoryDecorator decorator : here) {
                decorator.draw(recipe, category, slots, graphics, -1, -1);
            }
            // Hovers each slot: the tooltip is printed where a decorator adds lines to it.
            for (IRecipeSlotView slot : slots.getSlotViews()) {
                Optional<ItemStack> stack = slot.getDisplayedItemStack();
                if (stack.isEmpty()) continue;
                List<Component> lines = new ArrayList<>(List.of(stack.get().getHoverName()));
                for (IRecipeCategoryDecorator decorator : here) {
                    // Each slot is hovered at its origin plus 8, the middle of a 16-pixel item,
                    // one slot after another; JEI gathers tooltip lines only for where the cursor
                    // actually is.
                    decorator.decorateTooltips(lines::add, recipe, category, slots, slot.getX() + 8, slot.getY() + 8);
                }
                if (lines.size() > 1) {
                    System.out.println("[draw] jei tooltip at " + slot.getX() + "," + slot.getY() + ": "
                            + lines.stream().map(Component::getString).collect(Collectors.joining(" | ")));
                }
            }
        }
    }

    private static String name(Object recipe) {
        return recipe instanceof RecipeHolder<?> holder ? holder.id().toString() : String.valueOf(recipe);
    }
}
