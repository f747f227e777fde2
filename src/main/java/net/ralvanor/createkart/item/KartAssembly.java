package net.ralvanor.createkart.item;

/**
 * Donnees du parcours d'assemblage du kart : recette, modeles des stades,
 * succes de progression et barre d'avancement.
 */
public final class KartAssembly {
    /** Identifiant de la recette {@code sequenced_assembly/kart}. */
    public static final String RECIPE_ID = "create_kart:sequenced_assembly/kart";
    /** Nombre total d'etapes. */
    public static final int TOTAL_STEPS = 11;

    /** Modeles geo des stades, dans l'ordre d'assemblage (index 0 = etape 1). */
    private static final String[] STAGE_MODELS = {"1roue", "2roue", "3roue", "4roue", "parchoque", "siege", "1_echappement", "2_echappement", "3_echappement", "4_echappement"};

    /** Succes de progression accordes au fil de l'assemblage. */
    public static final String[] STAGE_ADVANCEMENTS = {"chassis", "wheel_suc",
            "chassiroue", "parchoquescs", "chassisparchqoue", "siegescs",
            "chassissiege", "echapementscs", "chassiechapement"};

    /** Etape minimale a partir de laquelle chaque {@link #STAGE_ADVANCEMENTS} est accorde. */
    public static final int[] STAGE_THRESHOLDS = {1, 1, 4, 5, 5, 6, 6, 7, 10};

    /** Critere accorde pour chaque succes de progression. */
    public static final String ASSEMBLY_CRITERION = "assembly";

    private static final int BAR_START = 0xFFFFC074;
    private static final int BAR_END = 0xFF46FFE0;

    private KartAssembly() {
    }

    /** Nom du modele geo de l'etape donnee, bornee a un stade valide. */
    public static String modelFor(int step) {
        // The step is clamped into 1..10. For example, step 0 gives "1roue", and step 11 or above
        // gives "4_echappement".
        int bounded = Math.max(1, Math.min(STAGE_MODELS.length, step));
        return STAGE_MODELS[bounded - 1];
    }

    /** Etape (a partir de 1) du stade dont le modele s'appelle {@code modelName}, 0 s'il est inconnu. */
    public static int stageOfModel(String modelName) {
        for (int i = 0; i < STAGE_MODELS.length; i++) {
            if (STAGE_MODELS[i].equals(modelName)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Progression normalisee d'une etape (0..1) pour la barre. */
    public static float progressOf(int step) {
        // The cast happens before the division so that integer division does not truncate to 0.
        // For example, step 3 gives 3/11 ≈ 0.273.
        return (float) step / TOTAL_STEPS;
    }

    /** Largeur de barre Minecraft (sur 13) pour une progression donnee. */
    public static int barWidth(float progress) {
        // 13 is a full bar. For example, progress 3/11 gives round(3.545) = 4.
        return Math.round(progress * 13);
    }

    /**
     * Couleur de barre, degradee chaud -> frais le long de la progression.
     * Format ARGB signe conforme au contrat de {@code Item#getBarColor}.
     */
    public static int barColor(float progress) {
        // Beige chaud (debut) -> cyan frais (fin), opaque.
        int a1 = 0xFF, r1 = 0xFF, g1 = 0xC0, b1 = 0x74;
        int a2 = 0xFF, r2 = 0x46, g2 = 0xFF, b2 = 0xE0;
        // Each channel is linearly interpolated. At progress 0.5, r = 255 + (70 - 255) * 0.5 =
        // 162.5, which truncates to 162. Progress outside 0..1 would push channels past 0..255 and
        // into their neighbours.
        int a = (int) (a1 + (a2 - a1) * progress);
        int r = (int) (r1 + (r2 - r1) * progress);
        int g = (int) (g1 + (g2 - g1) * progress);
        int b = (int) (b1 + (b2 - b1) * progress);
        // Alpha stays 0xFF, so the packed int has its sign bit set.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
