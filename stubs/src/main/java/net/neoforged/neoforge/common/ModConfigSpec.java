// Stand-in for NeoForge's ModConfigSpec: the real loader cannot be had here.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Reads the file; a missing file, or one with absent, mistyped or out-of-range values, is written back corrected, with comments.
    public void load(Path file) {
        // The real ModConfigSpec has no load method; there the mod loader reads, corrects and
        // saves the file, while here callers must load it themselves.
        CommentedConfig read = Files.exists(file)
                ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR)
                : TomlFormat.newConfig();
        CommentedConfig data = TomlFormat.newConfig(LinkedHashMap::new);
        boolean rewrite = false;
        for (ConfigValue<?> value : values) {
            Object raw = read.get(value.path);
            Object stored = value.accept(raw);
            if (stored == null) {
                stored = value.defaultValue;
            }
            rewrite |= !stored.equals(raw);
            value.current = stored;
            data.set(value.path, stored);
            if (value.comment != null) {
                data.setComment(value.path, value.comment);
            }
        }
        sectionComments.forEach(data::setComment);
        if (rewrite) {
            try {
                Files.createDirectories(file.getParent());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
        }
        loaded = true;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<String> pendingComment = new ArrayList<>();

        public Builder comment(String... lines) {
            pendingComment.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            String comment = takeComment();
            if (comment != null) {
                sectionComments.put(List.copyOf(currentPath), comment);
            }
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            comment("Range: " + min + " ~ " + max);
            return add(new IntValue(fullPath(path), defaultValue, min, max, takeComment()));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            comment("Range: " + min + " ~ " + max);
            return add(new DoubleValue(fullPath(path), defaultValue, min, max, takeComment()));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values, sectionComments);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return full;
        }

        // Each comment line is written with a leading space, as "# line" in the file.
        private String takeComment() {
            String text = pendingComment.isEmpty() ? null : " " + String.join("\n ", pendingComment);
            pendingComment.clear();
            return text;
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private Object current;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T getDefault() {
            return defaultValue;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Before load this gives null, where the real ConfigValue.get throws
            // IllegalStateException.
            return (T) current;
        }

        // The value as kept in the file, clamped into its range; null when the raw file value has the wrong type.
        Object accept(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? raw : null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long)) {
                return null;
            }
            long value = ((Number) raw).longValue();
            return (int) Math.max(min, Math.min(max, value));
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, double min, double max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            if (!(raw instanceof Number number)) {
                return null;
            }
            double value = number.doubleValue();
            return Math.max(min, Math.min(max, value));
        }
    }
}
