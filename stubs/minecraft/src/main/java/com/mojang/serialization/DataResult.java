// Stand-in for DataFixerUpper's DataResult: a value, or an error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    /** The error side of a result. */
    public record Error(Supplier<String> messageSupplier) {
        public String message() { return messageSupplier.get(); }
    }

    private final R value;            // the result, or the partial result of an error
    private final boolean hasValue;
    private final Supplier<String> message; // null on success

    private DataResult(R value, boolean hasValue, Supplier<String> message) {
        this.value = value;
        this.hasValue = hasValue;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, true, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, false, message); }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, true, message); }

    public boolean isSuccess() { return message == null; }

    public boolean isError() { return message != null; }

    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }

    public Optional<Error> error() { return isError() ? Optional.of(new Error(message)) : Optional.empty(); }

    public R getOrThrow() {
        if (isError()) throw new IllegalStateException(message.get());
        return value;
    }

    /** Reports the error (if any) and returns the result or the partial result. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) onError.accept(message.get());
        return hasValue ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<R> resultOrPartial() { return hasValue ? Optional.ofNullable(value) : Optional.empty(); }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        return new DataResult<>(hasValue ? f.apply(value) : null, hasValue, message);
    }

    /** Chains a step; on an error with a partial value the step still runs and the messages are joined. */
    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<? extends U>> f) {
        if (!hasValue) return new DataResult<>(null, false, message);
        DataResult<? extends U> next = f.apply(value);
        if (isSuccess()) return new DataResult<>(next.value, next.hasValue, next.message);
        Supplier<String> first = message, second = next.message;
        return new DataResult<>(next.value, next.hasValue, second == null ? first : () -> first.get() + "; " + second.get());
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        Supplier<String> m = message;
        return m == null ? this : new DataResult<>(value, hasValue, () -> f.apply(m.get()));
    }

    public DataResult<R> ifSuccess(Consumer<? super R> action) {
        if (isSuccess()) action.accept(value);
        return this;
    }

    public DataResult<R> ifError(Consumer<? super Error> action) {
        error().ifPresent(action);
        return this;
    }

    @Override public String toString() {
        return isSuccess() ? "DataResult.Success[" + value + "]"
            : "DataResult.Error['" + message.get() + "'" + (hasValue ? ": " + value : "") + "]";
    }
}
