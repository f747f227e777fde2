// Stand-in for Minecraft's Language: the real game cannot be had here.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Language {
    public static final String DEFAULT = "en_us";
    private static final List<String> NAMESPACES = List.of("minecraft", "create_kart");
    private static volatile Language instance;

    private final Map<String, String> storage;

    protected Language(Map<String, String> storage) {
        this.storage = storage;
    }

    /**
     * Lazy here: a first call with nothing injected loads en_us for both namespaces, while the
     * game preloads its own en_us.
     */
    public static Language getInstance() {
        if (instance == null) {
            instance = load(DEFAULT);
        }
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    // en_us first, then the wanted language over it, as the client does.
    public static Language load(String code) {
        Map<String, String> storage = new HashMap<>();
        readInto(DEFAULT, storage);
        if (!DEFAULT.equals(code)) {
            readInto(code, storage);
        }
        return new Language(storage);
    }

    /**
     * Reads classpath files, not resource packs as the game's client language does.
     */
    private static void readInto(String code, Map<String, String> storage) {
        ClassLoader loader = Language.class.getClassLoader();
        for (String namespace : NAMESPACES) {
            try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/" + code + ".json")) {
                if (in == null) {
                    continue;
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    storage.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read language file " + namespace + "/" + code, e);
            }
        }
    }

    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
