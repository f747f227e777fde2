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

// Reads the plain subset of loot tables: pools of item entries, a constant number of rolls, each
// roll picking one entry at random.
public class LootTable {
    private final JsonArray pools;

    private LootTable(JsonArray pools) {
        this.pools = pools;
    }

    public static LootTable fromClassPath(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new LootTable(new JsonArray());
            }
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new LootTable(json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray());
        } catch (Exception e) {
            throw new IllegalStateException("Could not read loot table " + path, e);
        }
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        RandomSource random = params.getLevel().random;
        List<ItemStack> drops = new ArrayList<>();
        for (JsonElement element : pools) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            for (int i = pool.get("rolls").getAsInt(); i > 0; i--) {
                // Entry weights, conditions and functions are not read, so every entry is equally
                // likely and yields one item, unlike Minecraft.
                JsonObject entry = entries.get(random.nextInt(entries.size())).getAsJsonObject();
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString()));
                if (item != null) {
                    drops.add(new ItemStack(item));
                }
            }
        }
        return drops;
    }
}
