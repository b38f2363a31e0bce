// Stand-in for DataFixerUpper's Either: holds exactly one of a left or a right value.
package com.mojang.datafixers.util;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;
    private final boolean isLeft;

    private Either(L left, R right, boolean isLeft) { this.left = left; this.right = right; this.isLeft = isLeft; }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null, true); }

    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value, false); }

    public Optional<L> left() { return isLeft ? Optional.ofNullable(left) : Optional.empty(); }

    public Optional<R> right() { return isLeft ? Optional.empty() : Optional.ofNullable(right); }

    public <T> T map(Function<? super L, ? extends T> onLeft, Function<? super R, ? extends T> onRight) {
        return isLeft ? onLeft.apply(left) : onRight.apply(right);
    }

    public Either<L, R> ifLeft(Consumer<? super L> action) { if (isLeft) action.accept(left); return this; }

    public Either<L, R> ifRight(Consumer<? super R> action) { if (!isLeft) action.accept(right); return this; }

    public <C> Either<C, R> mapLeft(Function<? super L, ? extends C> f) {
        return isLeft ? new Either<>(f.apply(left), null, true) : new Either<>(null, right, false);
    }

    public <C> Either<L, C> mapRight(Function<? super R, ? extends C> f) {
        return isLeft ? new Either<>(left, null, true) : new Either<>(null, f.apply(right), false);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Either<?, ?> e && isLeft == e.isLeft && Objects.equals(left, e.left) && Objects.equals(right, e.right);
    }

    @Override public int hashCode() { return Objects.hash(isLeft, left, right); }

    @Override public String toString() { return isLeft ? "Left[" + left + "]" : "Right[" + right + "]"; }
}
