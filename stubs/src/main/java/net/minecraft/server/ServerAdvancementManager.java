// Stand-in for Minecraft's ServerAdvancementManager: the real game cannot be had here.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    // Advancements are read from data/<namespace>/advancement/<path>.json on the class path when first asked for.
    public AdvancementHolder get(ResourceLocation id) {
        return advancements.computeIfAbsent(id, ServerAdvancementManager::load);
    }

    private static AdvancementHolder load(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/advancement/" + id.getPath() + ".json";
        try (InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the criterion names are read and all are required; the JSON's requirements
            // list, rewards and display are ignored, unlike the game's full parse.
            return new AdvancementHolder(id, new Advancement(AdvancementRequirements.allOf(json.getAsJsonObject("criteria").keySet())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
