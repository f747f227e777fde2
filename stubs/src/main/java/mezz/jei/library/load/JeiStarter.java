// Stand-in for JEI's plugin loader and recipe screen: the real JEI cannot be had here.
package mezz.jei.library.load;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.builder.ITooltipBuilder;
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

public final class JeiStarter {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");
    // Plugins of other loaded mods that JEI would find in their jars.
    private static final String[] KNOWN_PLUGINS = {"com.simibubi.create.compat.jei.CreateJEI"};

    private final Map<ResourceLocation, IRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<Object>> hidden = new LinkedHashMap<>();
    private final Map<ResourceLocation, List<IRecipeCategoryDecorator<?>>> decorators = new LinkedHashMap<>();

    private JeiStarter() {
    }

    // Loads the @JeiPlugin classes among the given ones (plus the known plugins of other mods),
    // runs them as JEI does in a joined world, then shows every category.
    public static IJeiRuntime start(Collection<Class<?>> classes) {
        JeiStarter jei = new JeiStarter();
        List<IModPlugin> plugins = findPlugins(classes);
        IJeiHelpers helpers = jei::recipeType;
        Runtime runtime = jei.new Runtime(helpers);

        for (IModPlugin plugin : plugins) {
            run(plugin, "registerCategories", () -> plugin.registerCategories(new IRecipeCategoryRegistration() {
                @Override
                public void addRecipeCategories(IRecipeCategory<?>... added) {
                    for (IRecipeCategory<?> category : added) {
                        ResourceLocation uid = category.getRecipeType().getUid();
                        jei.categories.put(uid, category);
                        jei.recipes.putIfAbsent(uid, new ArrayList<>());
                    }
                }

                @Override
                public IJeiHelpers getJeiHelpers() {
                    return helpers;
                }
            }));
        }
        for (IModPlugin plugin : plugins) {
            run(plugin, "registerRecipes", () -> plugin.registerRecipes(new IRecipeRegistration() {
                @Override
                public IJeiHelpers getJeiHelpers() {
                    return helpers;
                }

                @Override
                public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) {
                    jei.recipes.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>()).addAll(added);
                }
            }));
        }
        for (IModPlugin plugin : plugins) {
            run(plugin, "registerAdvanced", () -> plugin.registerAdvanced(new IAdvancedRegistration() {
                @Override
                public IJeiHelpers getJeiHelpers() {
                    return helpers;
                }

                @Override
                public <T> void addRecipeCategoryDecorator(RecipeType<T> recipeType,
                                                           IRecipeCategoryDecorator<? super T> decorator) {
                    jei.decorators.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>()).add(decorator);
                }
            }));
        }
        for (IModPlugin plugin : plugins) {
            run(plugin, "onRuntimeAvailable", () -> plugin.onRuntimeAvailable(runtime));
        }
        for (ResourceLocation uid : jei.categories.keySet()) {
            jei.show(uid);
        }
        return runtime;
    }

    private static List<IModPlugin> findPlugins(Collection<Class<?>> classes) {
        List<Class<?>> candidates = new ArrayList<>();
        for (String name : KNOWN_PLUGINS) {
            try {
                candidates.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                // That mod is not loaded.
            }
        }
        for (Class<?> type : classes) {
            if (!candidates.contains(type)) candidates.add(type);
        }
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : candidates) {
            if (!type.isAnnotationPresent(JeiPlugin.class) || !IModPlugin.class.isAssignableFrom(type)) continue;
            try {
                var constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                plugins.add((IModPlugin) constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                LOGGER.error("Failed to load JEI plugin {}", type.getName(), e);
            }
        }
        return plugins;
    }

    // JEI keeps going when one plugin fails.
    private static void run(IModPlugin plugin, String step, Runnable action) {
        try {
            action.run();
        } catch (RuntimeException | LinkageError e) {
            LOGGER.error("Caught an error from mod plugin {} in {}", plugin.getClass().getName(), step, e);
        }
    }

    private Optional<RecipeType<?>> recipeType(ResourceLocation uid) {
        return Optional.ofNullable(categories.get(uid)).map(IRecipeCategory::getRecipeType);
    }

    private List<Object> shown(ResourceLocation uid) {
        List<Object> hiddenHere = hidden.getOrDefault(uid, List.of());
        return recipes.getOrDefault(uid, List.of()).stream().filter(r -> !hiddenHere.contains(r)).toList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void show(ResourceLocation uid) {
        IRecipeCategory category = categories.get(uid);
        List<Object> shown = shown(uid);
        List<Object> hiddenHere = hidden.getOrDefault(uid, List.of());
        System.out.println("[draw] jei category " + uid + " \"" + category.getTitle().getString() + "\": "
                + shown.size() + " shown, " + hiddenHere.size() + " hidden"
                + (hiddenHere.isEmpty() ? "" : " (" + hiddenHere.stream().map(JeiStarter::name)
                .collect(Collectors.joining(", ")) + ")"));
        GuiGraphics graphics = new GuiGraphics(Minecraft.getInstance().getWindow().getGuiScaledWidth(),
                Minecraft.getInstance().getWindow().getGuiScaledHeight());
        for (Object recipe : shown) {
            System.out.println("[draw] jei recipe " + name(recipe) + " (" + category.getWidth() + "x"
                    + category.getHeight() + ")");
            IRecipeSlotsView slots = category.getSlots(recipe);
            category.draw(recipe, slots, graphics, -1, -1);
            List<IRecipeCategoryDecorator> here = (List) decorators.getOrDefault(uid, List.of());
            for (IRecipeCategoryDecorator decorator : here) {
                decorator.draw(recipe, category, slots, graphics, -1, -1);
            }
            // Hovers each slot: the tooltip is printed where a decorator adds lines to it.
            for (IRecipeSlotView slot : slots.getSlotViews()) {
                Optional<ItemStack> stack = slot.getDisplayedItemStack();
                if (stack.isEmpty()) continue;
                Tooltip tooltip = new Tooltip();
                tooltip.add(stack.get().getHoverName());
                for (IRecipeCategoryDecorator decorator : here) {
                    decorator.decorateTooltips(tooltip, recipe, category, slots, slot.getX() + 8, slot.getY() + 8);
                }
                if (tooltip.lines.size() > 1) {
                    System.out.println("[draw] jei tooltip at " + slot.getX() + "," + slot.getY() + ": "
                            + tooltip.lines.stream().map(Component::getString).collect(Collectors.joining(" | ")));
                }
            }
        }
    }

    private static String name(Object recipe) {
        return recipe instanceof RecipeHolder<?> holder ? holder.id().toString() : String.valueOf(recipe);
    }

    private static final class Tooltip implements ITooltipBuilder {
        private final List<Component> lines = new ArrayList<>();

        @Override
        public void add(Component line) {
            lines.add(line);
        }

        @Override
        public List<Component> getLines() {
            return lines;
        }
    }

    private final class Runtime implements IJeiRuntime, IRecipeManager {
        private final IJeiHelpers helpers;

        private Runtime(IJeiHelpers helpers) {
            this.helpers = helpers;
        }

        @Override
        public IRecipeManager getRecipeManager() {
            return this;
        }

        @Override
        public Optional<RecipeType<?>> getRecipeType(ResourceLocation uid) {
            return helpers.getRecipeType(uid);
        }

        @Override
        public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> toHide) {
            List<Object> list = hidden.computeIfAbsent(recipeType.getUid(), k -> new ArrayList<>());
            for (T recipe : toHide) {
                if (!list.contains(recipe)) list.add(recipe);
            }
        }
    }
}
