// Stand-in for JEI's ITooltipBuilder: the real JEI cannot be had here.
package mezz.jei.api.gui.builder;

import net.minecraft.network.chat.Component;

public interface ITooltipBuilder {
    void add(Component line);
}
