// Stand-in for Minecraft's LootTable: the real game cannot be had here.
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Reads the plain subset of loot tables: pools of item entries with rolls, weights and set_count.
public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonArray());

    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    public static LootTable fromClassPath(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return EMPTY;
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return json.has("pools") ? new LootTable(json.getAsJsonArray("pools")) : EMPTY;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read loot table " + path, e);
        }
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        RandomSource random = params.getLevel().getRandom();
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement poolElement : pools) {
            JsonObject pool = poolElement.getAsJsonObject();
            int rolls = pool.has("rolls") ? number(pool.get("rolls"), random) : 1;
            JsonArray entries = pool.has("entries") ? pool.getAsJsonArray("entries") : new JsonArray();
            for (int i = 0; i < rolls; i++) {
                JsonObject entry = pick(entries, random);
                if (entry != null) {
                    addEntry(entry, random, drops);
                }
            }
        }
        return drops;
    }

    private static JsonObject pick(JsonArray entries, RandomSource random) {
        int total = 0;
        for (JsonElement e : entries) {
            total += weight(e.getAsJsonObject());
        }
        if (total <= 0) {
            return null;
        }
        int roll = random.nextInt(total);
        for (JsonElement e : entries) {
            roll -= weight(e.getAsJsonObject());
            if (roll < 0) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static void addEntry(JsonObject entry, RandomSource random, List<ItemStack> drops) {
        String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
        if (!type.equals("minecraft:item") && !type.equals("item")) {
            return;
        }
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                JsonObject function = f.getAsJsonObject();
                String name = function.get("function").getAsString();
                if (name.equals("minecraft:set_count") || name.equals("set_count")) {
                    count = number(function.get("count"), random);
                }
            }
        }
        if (item != null && count > 0) {
            drops.add(new ItemStack(item, count));
        }
    }

    // a constant, or a uniform {min, max} range
    private static int number(JsonElement element, RandomSource random) {
        if (element.isJsonPrimitive()) {
            return (int) element.getAsFloat();
        }
        JsonObject range = element.getAsJsonObject();
        float min = range.get("min").getAsFloat();
        float max = range.get("max").getAsFloat();
        return Math.round(min + random.nextFloat() * (max - min));
    }
}
