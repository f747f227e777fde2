/*
 * Registers Create Kart's Ponder scenes. registerScenes builds one list of item ids: the chassis,
 * the incomplete kart, then one kart per colour, and attaches the assembly scene to all of them.
 * The dyeing and refuel scenes go only to the coloured karts, and the applicator scene to the glue
 * applicator and super ice. register adds a new plugin instance to the Ponder index.
 */
package net.ralvanor.createkart.ponder;

import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.ralvanor.createkart.CreateKart;
import net.ralvanor.createkart.init.ModBlocks;
import net.ralvanor.createkart.init.ModItems;

public final class KartPonderPlugin implements PonderPlugin {
  /**
   * The sixteen colour names form kart item ids such as kart_red, and their order sets the order
   * of the coloured entries in the components list.
   */
  private static final String[] COLORS = {
      "white", "light_gray", "gray", "black", "brown", "red", "orange", "yellow",
      "lime", "green", "cyan", "light_blue", "blue", "purple", "magenta", "pink"
  };

  @Override
  public String getModId() {
    return "create_kart";
  }

  @Override
  public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
    List<ResourceLocation> components = new ArrayList<>();
    // The chassis and incomplete kart must stay the first two entries, because the subList below
    // skips exactly two.
    components.add(BuiltInRegistries.ITEM.getKey(ModBlocks.CHASSIE.get().asItem()));
    components.add(BuiltInRegistries.ITEM.getKey(ModItems.INCOMPLETE_KART.get()));
    for (String color : COLORS) {
      components.add(CreateKart.id("kart_" + color));
    }

    helper.forComponents(components).addStoryBoard("kart_assembly", KartPonderScenes::assembly);

    // A subList view from index 2 onward, holding only the sixteen coloured kart ids; components
    // is not modified afterward, so the view stays valid.
    List<ResourceLocation> karts = components.subList(2, components.size());
    // All three kart scenes use the same kart_assembly storyboard name and differ only in the
    // scene builder method.
    helper.forComponents(karts).addStoryBoard("kart_assembly", KartPonderScenes::dyeing);
    helper.forComponents(karts).addStoryBoard("kart_assembly", KartPonderScenes::refuel);

    helper.forComponents(
            BuiltInRegistries.ITEM.getKey(ModBlocks.GLUE_APPLICATOR.get().asItem()),
            BuiltInRegistries.ITEM.getKey(ModItems.SUPER_ICE.get()))
        .addStoryBoard("glue_applicator", KartPonderScenes::applicator);
  }

  public static void register() {
    PonderIndex.addPlugin(new KartPonderPlugin());
  }
}
