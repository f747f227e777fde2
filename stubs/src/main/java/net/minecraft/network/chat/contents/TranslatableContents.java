// Stand-in for Minecraft's TranslatableContents: the real game cannot be had here.
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

public class TranslatableContents implements ComponentContents {
    private final String key;
    private final Object[] args;

    public TranslatableContents(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    // Fills %s and %n$s from the arguments; %% gives a percent sign.
    @Override
    public String resolve() {
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) {
                out.append(c);
                i++;
                continue;
            }
            if (format.charAt(i + 1) == '%') {
                out.append('%');
                i += 2;
                continue;
            }
            int j = i + 1;
            while (j < format.length() && Character.isDigit(format.charAt(j))) {
                j++;
            }
            int index;
            int end;
            if (j > i + 1 && j + 1 < format.length() && format.charAt(j) == '$' && format.charAt(j + 1) == 's') {
                index = Integer.parseInt(format.substring(i + 1, j)) - 1;
                end = j + 2;
            } else if (format.charAt(i + 1) == 's') {
                index = next++;
                end = i + 2;
            } else {
                out.append(c);
                i++;
                continue;
            }
            if (index >= 0 && index < args.length) {
                Object arg = args[index];
                out.append(arg instanceof Component component ? component.getString() : String.valueOf(arg));
            } else {
                // Copies an out-of-range placeholder and still fills the rest. Minecraft instead
                // shows the whole format unfilled, and it does the same for other %-sequences.
                out.append(format, i, end);
            }
            i = end;
        }
        return out.toString();
    }
}
