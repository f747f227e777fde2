// Stand-in for Mojang's DynamicOps: the data-fixer library is not served here.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(Stream<T> values);

    // Keys are string elements of this format.
    T createMap(Map<T, T> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    // Entries of a map-like element, keyed by name.
    DataResult<Map<String, T>> getMapEntries(T input);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(number -> number.byteValue() != 0);
    }

    // The same element in another format: maps, lists, numbers, booleans and strings.
    default <U> U convertTo(DynamicOps<U> outOps, T input) {
        DataResult<Map<String, T>> map = getMapEntries(input);
        if (!map.isError()) {
            Map<U, U> entries = new LinkedHashMap<>();
            map.getOrThrow().forEach((key, value) -> entries.put(outOps.createString(key), convertTo(outOps, value)));
            return outOps.createMap(entries);
        }
        DataResult<Stream<T>> list = getStream(input);
        if (!list.isError()) {
            return outOps.createList(list.getOrThrow().map(value -> convertTo(outOps, value)));
        }
        DataResult<Number> number = getNumberValue(input);
        if (!number.isError()) {
            return outOps.createNumeric(number.getOrThrow());
        }
        DataResult<Boolean> bool = getBooleanValue(input);
        if (!bool.isError()) {
            return outOps.createBoolean(bool.getOrThrow());
        }
        return getStringValue(input).result().map(outOps::createString).orElseGet(outOps::empty);
    }

    default T emptyMap() {
        return createMap(Map.of());
    }

    default DataResult<T> get(T input, String key) {
        return getMapEntries(input).flatMap(map -> map.containsKey(key)
                ? DataResult.success(map.get(key))
                : DataResult.error(() -> "No key " + key + " in " + input));
    }

    /**
     * A non-map input is dropped here and the result holds only the new key, while the library's
     * set leaves such an input unchanged.
     */
    default T set(T input, String key, T value) {
        Map<T, T> entries = new LinkedHashMap<>();
        getMapEntries(input).result().ifPresent(map -> map.forEach((k, v) -> entries.put(createString(k), v)));
        entries.put(createString(key), value);
        return createMap(entries);
    }

    default T remove(T input, String key) {
        DataResult<Map<String, T>> map = getMapEntries(input);
        if (map.isError()) {
            return input;
        }
        Map<T, T> entries = new LinkedHashMap<>();
        map.getOrThrow().forEach((k, v) -> {
            if (!k.equals(key)) {
                entries.put(createString(k), v);
            }
        });
        return createMap(entries);
    }
}
