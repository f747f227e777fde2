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
    private CommentedConfig loaded;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    @Override
    public boolean isLoaded() {
        return loaded != null;
    }

    // Reads the file; a missing file, or one with absent or invalid values, is written back with defaults and comments.
    @Override
    public void load(Path file) {
        CommentedConfig read = Files.exists(file)
                ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR)
                : null;
        CommentedConfig data = TomlFormat.newConfig(LinkedHashMap::new);
        boolean rewrite = read == null;
        for (ConfigValue<?> value : values) {
            Object stored = read == null ? null : value.accept(read.get(value.path));
            if (stored == null) {
                stored = value.defaultStored();
                rewrite = true;
            }
            data.set(value.path, stored);
            if (value.comment != null) {
                data.setComment(value.path, value.comment);
            }
        }
        sectionComments.forEach(data::setComment);
        if (rewrite) {
            try {
                if (file.getParent() != null) {
                    Files.createDirectories(file.getParent());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
        }
        loaded = data;
    }

    private static String commentOf(List<String> lines) {
        if (lines.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(' ').append(line);
        }
        return text.toString();
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<String> pendingComment = new ArrayList<>();
        private String pendingTranslation;

        public Builder comment(String... lines) {
            pendingComment.addAll(Arrays.asList(lines));
            return this;
        }

        public Builder translation(String key) {
            pendingTranslation = key;
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            String comment = commentOf(pendingComment);
            if (comment != null) {
                sectionComments.put(List.copyOf(currentPath), comment);
            }
            pendingComment.clear();
            pendingTranslation = null;
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) {
                throw new IllegalStateException("Attempted to pop " + count + " levels from path " + currentPath);
            }
            for (int i = 0; i < count; i++) {
                currentPath.remove(currentPath.size() - 1);
            }
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(fullPath(path), defaultValue, takeComment(null), takeTranslation()));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, takeComment(null), takeTranslation()));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max,
                    takeComment("Range: " + min + " ~ " + max), takeTranslation()));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(fullPath(path), defaultValue, min, max,
                    takeComment("Range: " + min + " ~ " + max), takeTranslation()));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max,
                    takeComment("Range: " + min + " ~ " + max), takeTranslation()));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue,
                    takeComment("Allowed Values: " + Arrays.toString(defaultValue.getDeclaringClass().getEnumConstants())),
                    takeTranslation()));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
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

        private String takeComment(String extraLine) {
            List<String> lines = new ArrayList<>(pendingComment);
            if (extraLine != null) {
                lines.add(extraLine);
            }
            pendingComment.clear();
            return commentOf(lines);
        }

        private String takeTranslation() {
            String key = pendingTranslation;
            pendingTranslation = null;
            return key;
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final String translation;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, String translation) {
            this.path = List.copyOf(path);
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.translation = translation;
        }

        public List<String> getPath() {
            return path;
        }

        public T getDefault() {
            return defaultValue;
        }

        public String getTranslation() {
            return translation;
        }

        @Override
        public T get() {
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            return fromStored(spec.loaded.get(path));
        }

        // The value as kept in the file when the raw file value is valid, else null.
        Object accept(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? raw : null;
        }

        Object defaultStored() {
            return defaultValue;
        }

        @SuppressWarnings("unchecked")
        T fromStored(Object stored) {
            return (T) stored;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment, String translation) {
            super(path, defaultValue, comment, translation);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment, String translation) {
            super(path, defaultValue, comment, translation);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long)) {
                return null;
            }
            long value = ((Number) raw).longValue();
            return value >= min && value <= max ? (Integer) (int) value : null;
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        private final long min;
        private final long max;

        LongValue(List<String> path, long defaultValue, long min, long max, String comment, String translation) {
            super(path, defaultValue, comment, translation);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long)) {
                return null;
            }
            long value = ((Number) raw).longValue();
            return value >= min && value <= max ? (Long) value : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, double min, double max, String comment, String translation) {
            super(path, defaultValue, comment, translation);
            this.min = min;
            this.max = max;
        }

        @Override
        Object accept(Object raw) {
            if (!(raw instanceof Number number)) {
                return null;
            }
            double value = number.doubleValue();
            return value >= min && value <= max ? (Double) value : null;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> enumClass;

        EnumValue(List<String> path, T defaultValue, String comment, String translation) {
            super(path, defaultValue, comment, translation);
            this.enumClass = defaultValue.getDeclaringClass();
        }

        // Enums are kept in the file by constant name.
        @Override
        Object accept(Object raw) {
            if (raw instanceof String name) {
                for (T constant : enumClass.getEnumConstants()) {
                    if (constant.name().equalsIgnoreCase(name)) {
                        return constant.name();
                    }
                }
            }
            return null;
        }

        @Override
        Object defaultStored() {
            return getDefault().name();
        }

        @Override
        T fromStored(Object stored) {
            return Enum.valueOf(enumClass, (String) stored);
        }
    }
}
