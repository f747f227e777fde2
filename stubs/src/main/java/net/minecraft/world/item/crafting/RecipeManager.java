// Stand-in for Minecraft's RecipeManager: the real game cannot be had here.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.stream.Stream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);

    private final HolderLookup.Provider registries;
    private Map<ResourceLocation, RecipeHolder<?>> byName = Map.of();

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    // Parses recipe files (id -> JSON) through Recipe.CODEC; a file that does not parse is logged and skipped.
    public void load(Map<ResourceLocation, JsonElement> jsons) {
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, registries);
        Map<ResourceLocation, RecipeHolder<?>> recipes = new LinkedHashMap<>();
        jsons.forEach((id, json) -> {
            DataResult<Recipe<?>> result = Recipe.CODEC.parse(ops, json);
            result.result().ifPresentOrElse(
                    recipe -> recipes.put(id, new RecipeHolder<>(id, recipe)),
                    () -> LOGGER.error("Parsing error loading recipe {}: {}", id, result.error().get().message()));
        });
        byName = recipes;
    }

    // Reads every data/<namespace>/recipe/<path>.json on the class path, as the server loads its data packs.
    public void loadFromClassPath() {
        // Minecraft's RecipeManager has no such method; there the resource reload hands the JSON
        // map in, so this class path scan exists only in the stub.
        Map<ResourceLocation, JsonElement> jsons = new TreeMap<>();
        try {
            Enumeration<URL> roots = RecipeManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if ("jar".equals(uri.getScheme())) {
                    FileSystem jar;
                    try {
                        jar = FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                        jar = FileSystems.getFileSystem(uri);
                    }
                    collectRecipes(jar.getPath("/data"), jsons);
                } else {
                    collectRecipes(Path.of(uri), jsons);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        load(jsons);
    }

    private static void collectRecipes(Path data, Map<ResourceLocation, JsonElement> jsons) throws IOException {
        try (Stream<Path> namespaces = Files.list(data)) {
            for (Path namespace : namespaces.toList()) {
                Path recipes = namespace.resolve("recipe");
                if (!Files.isDirectory(recipes)) continue;
                try (Stream<Path> files = Files.walk(recipes)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                        String path = recipes.relativize(file).toString().replace('\\', '/');
                        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(
                                namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                        try (Reader reader = Files.newBufferedReader(file)) {
                            jsons.put(id, JsonParser.parseReader(reader));
                        }
                    }
                }
            }
        }
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        List<RecipeHolder<T>> result = new ArrayList<>();
        for (RecipeHolder<?> holder : byName.values()) {
            if (holder.value().getType() == type) {
                result.add((RecipeHolder<T>) holder);
            }
        }
        return result;
    }
}
