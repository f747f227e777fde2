// Stand-in for Mojang's Dynamic: the data-fixer library is not served here.
package com.mojang.serialization;

public class Dynamic<T> {
    private final DynamicOps<T> ops;
    private final T value;

    public Dynamic(DynamicOps<T> ops, T value) {
        this.ops = ops;
        this.value = value == null ? ops.empty() : value;
    }

    public Dynamic(DynamicOps<T> ops) {
        this(ops, ops.empty());
    }

    public DynamicOps<T> getOps() {
        return ops;
    }

    public T getValue() {
        return value;
    }

    public DataResult<Dynamic<T>> get(String key) {
        return ops.get(value, key).map(v -> new Dynamic<>(ops, v));
    }

    public int asInt(int defaultValue) {
        return ops.getNumberValue(value).result().map(Number::intValue).orElse(defaultValue);
    }

    public String asString(String defaultValue) {
        return ops.getStringValue(value).result().orElse(defaultValue);
    }

    public Dynamic<T> set(String key, Dynamic<?> element) {
        return new Dynamic<>(ops, ops.set(value, key, element.convert(ops).getValue()));
    }

    public Dynamic<T> remove(String key) {
        return new Dynamic<>(ops, ops.remove(value, key));
    }

    public Dynamic<T> createInt(int i) {
        return new Dynamic<>(ops, ops.createInt(i));
    }

    public Dynamic<T> createString(String s) {
        return new Dynamic<>(ops, ops.createString(s));
    }

    public <R> Dynamic<R> convert(DynamicOps<R> outOps) {
        if (outOps == ops) {
            @SuppressWarnings("unchecked")
            Dynamic<R> same = (Dynamic<R>) this;
            return same;
        }
        return new Dynamic<>(outOps, ops.convertTo(outOps, value));
    }

    @Override
    public String toString() {
        return "Dynamic[" + value + "]";
    }
}
