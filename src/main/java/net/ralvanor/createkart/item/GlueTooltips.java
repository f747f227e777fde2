package net.ralvanor.createkart.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

/**
 * Aide « Maintenir Maj » partagee. Centralise la demande de Shift et le
 * detail condense, pour qu'un item reste facile a decrire sans dupliquer le
 * formatage (couleurs, lignes vides) sur chaque classe.
 */
public final class GlueTooltips {
    private static final int DARK_GRAY = 0x545454;
    private static final int GRAY = 0x949494;
    private static final int LIGHT = 0xFCFCFC;
    private static final int BEIGE = 0xC7954B;
    private static final int YELLOW = 0xF4E06D;

    private GlueTooltips() {
    }

    /** Demande « Maintenir (Maj) pour les details », mise en evidence quand Maj est enfoncee. */
    public static void holdShift(List<Component> list, boolean shiftDown) {
        // Only the middle key changes colour with Shift. KartItem repeats these same keys and
        // colours in its own code.
        list.add(Component.translatable("item.create_kart.kart_item.tooltip.shift.2")
                .setStyle(Style.EMPTY.withColor(DARK_GRAY))
                .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.3")
                        .setStyle(Style.EMPTY.withColor(shiftDown ? LIGHT : GRAY)))
                .append(Component.translatable("item.create_kart.kart_item.tooltip.shift.4")
                        .setStyle(Style.EMPTY.withColor(DARK_GRAY))));
    }

    /**
     * Texte condense sous Maj : description, condition et
     * comportement. Les cles doivent suivre le schema <i>base</i>{@code .tooltip.summary}
     * / {@code .condition} / {@code .behaviour}.
     */
    public static void describe(String key, List<Component> list, boolean shiftDown) {
        holdShift(list, shiftDown);
        // Without Shift, only the prompt line is added.
        if (!shiftDown) {
            return;
        }

        // A blank literal line separates the prompt from the summary, and the summary from the
        // condition. The behaviour line follows the condition directly.
        list.add(Component.literal(" "));
        list.add(Component.translatable(key + ".tooltip.summary").setStyle(Style.EMPTY.withColor(BEIGE)));

        list.add(Component.literal(" "));
        list.add(Component.translatable(key + ".tooltip.condition").setStyle(Style.EMPTY.withColor(GRAY)));

        list.add(Component.translatable(key + ".tooltip.behaviour").setStyle(Style.EMPTY.withColor(YELLOW)));
    }

    /** Bloc de details des roues du kart : un titre puis trois paires libelle / valeur. */
    public static void kartWheels(List<Component> list) {
        String prefix = "item.create_kart.kart_item.tooltip.details_6.";
        list.add(Component.literal(" "));
        list.add(Component.translatable(prefix + "1").setStyle(Style.EMPTY.withColor(GRAY)));
        // i takes the values 2, 4 and 6, which pairs keys 2+3, 4+5 and 6+7. Keys details_6.1
        // through details_6.7 must all exist.
        for (int i = 2; i <= 6; i += 2) {
            list.add(Component.translatable(prefix + i).setStyle(Style.EMPTY.withColor(BEIGE))
                    .append(Component.translatable(prefix + (i + 1)).setStyle(Style.EMPTY.withColor(YELLOW))));
        }
    }
}
