// Stand-in for Mojang's DataResult: the data-fixer library is not served here.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;
    private final String message;

    private DataResult(R value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partialValue) {
        return new DataResult<>(partialValue, message.get());
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<R> result() {
        return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) {
            onError.accept(message);
        }
        return Optional.ofNullable(value);
    }

    public Optional<R> resultOrPartial() {
        return Optional.ofNullable(value);
    }

    public Optional<Error> error() {
        return isError() ? Optional.of(new Error(message)) : Optional.empty();
    }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionFactory) throws E {
        if (isError()) {
            throw exceptionFactory.apply(message);
        }
        return value;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        if (isError()) {
            return new DataResult<>(value == null ? null : function.apply(value), message);
        }
        return new DataResult<>(function.apply(value), null);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> function) {
        if (isError()) {
            return new DataResult<>(null, message);
        }
        return function.apply(value);
    }

    public DataResult<R> mapError(Function<String, String> function) {
        return isError() ? new DataResult<>(value, function.apply(message)) : this;
    }

    public DataResult<R> ifSuccess(Consumer<? super R> consumer) {
        if (isSuccess()) {
            consumer.accept(value);
        }
        return this;
    }

    @Override
    public String toString() {
        return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message + "']";
    }

    public record Error(String message) {
    }
}
