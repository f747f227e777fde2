// Stand-in for Mojang's Codec: the data-fixer library is not served here.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(to);
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return from.apply(input).flatMap(a -> self.encodeStart(ops, a));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> values = new ArrayList<>();
                    for (T element : stream.toList()) {
                        DataResult<A> result = self.parse(ops, element);
                        if (result.isError()) {
                            // The first bad element ends the whole decode with only its message,
                            // and the elements already read are dropped, while the library's list
                            // codec keeps the good ones as a partial result.
                            return DataResult.error(() -> result.error().get().message());
                        }
                        values.add(result.getOrThrow());
                    }
                    return DataResult.success(List.copyOf(values));
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> elements = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> result = self.encodeStart(ops, value);
                    if (result.isError()) {
                        return result;
                    }
                    elements.add(result.getOrThrow());
                }
                return DataResult.success(ops.createList(elements.stream()));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.optionalField(name, this).xmap(
                optional -> optional.orElse(defaultValue),
                value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value));
    }

    // The type is read from "type"; the rest of the same map is decoded by the codec for that type.
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.get(input, "type").flatMap(typeElement -> self.parse(ops, typeElement)).flatMap(typeValue -> {
                    MapCodec<? extends E> mapCodec = codec.apply(typeValue);
                    return mapCodec.decode(ops, input).map(e -> e);
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E input) {
                A typeValue = type.apply(input);
                MapCodec<E> mapCodec = (MapCodec<E>) codec.apply(typeValue);
                return self.encodeStart(ops, typeValue).flatMap(typeElement ->
                        mapCodec.encode(input, ops, ops.set(ops.emptyMap(), "type", typeElement)));
            }
        };
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMapEntries(input).flatMap(entries -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    for (Map.Entry<String, T> entry : entries.entrySet()) {
                        DataResult<K> key = keyCodec.parse(ops, ops.createString(entry.getKey()));
                        DataResult<V> value = valueCodec.parse(ops, entry.getValue());
                        if (key.isError() || value.isError()) {
                            // A bad key or value fails the whole map here, while the library's map
                            // codec sets such entries aside and keeps the rest as a partial
                            // result.
                            return DataResult.error(() -> "Bad map entry " + entry.getKey());
                        }
                        map.put(key.getOrThrow(), value.getOrThrow());
                    }
                    // Map.copyOf gives up the order the LinkedHashMap kept, while the library's
                    // map codec returns its entries in input order.
                    return DataResult.success(Map.copyOf(map));
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<T, T> entries = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<T> key = keyCodec.encodeStart(ops, entry.getKey());
                    DataResult<T> value = valueCodec.encodeStart(ops, entry.getValue());
                    if (key.isError() || value.isError()) {
                        return DataResult.error(() -> "Cannot encode map entry " + entry.getKey());
                    }
                    entries.put(key.getOrThrow(), value.getOrThrow());
                }
                return DataResult.success(ops.createMap(entries));
            }
        };
    }

    Codec<String> STRING = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, String value) {
            return ops.createString(value);
        }
    };
    Codec<Boolean> BOOL = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Boolean value) {
            return ops.createBoolean(value);
        }
    };
    Codec<Integer> INT = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Integer value) {
            return ops.createInt(value);
        }
    };
    Codec<Float> FLOAT = new PrimitiveCodec<>() {
        @Override
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::floatValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Float value) {
            return ops.createFloat(value);
        }
    };

    abstract class PrimitiveCodec<A> implements Codec<A> {
        public abstract <T> T write(DynamicOps<T> ops, A value);

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
            return DataResult.success(write(ops, input));
        }
    }
}
