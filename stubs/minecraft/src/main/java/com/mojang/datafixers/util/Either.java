// Stand-in for DataFixerUpper's Either: a left or a right value.
package com.mojang.datafixers.util;

import java.util.Optional;
import java.util.function.Function;

/** Exactly one side is present. */
public record Either<L, R>(Optional<L> left, Optional<R> right) {
	public static <L, R> Either<L, R> left(L v) { return new Either<>(Optional.of(v), Optional.empty()); }

	public static <L, R> Either<L, R> right(R v) { return new Either<>(Optional.empty(), Optional.of(v)); }

	public <T> T map(Function<? super L, ? extends T> l, Function<? super R, ? extends T> r) { return left.isPresent() ? l.apply(left.get()) : r.apply(right.get()); }
}
