package net.ralvanor.createkart;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mod-wide constants for Create: Kart.
 *
 * <p>Also exposes the {@link #id(String)} helper so other classes can build
 * namespaced {@link ResourceLocation}s for Create: Kart without hardcoding
 * the mod id string.</p>
 */
public final class CreateKart {

    public static final String MODID = "create_kart";
    /**
     * The logger is named by the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    private CreateKart() {}

    /** Build a namespaced resource location under this mod's id. */
    public static ResourceLocation id(String path) {
        // For example, id("kart") gives create_kart:kart.
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
