// Stand-in for DataFixerUpper's DataResult: a value, or an error message with maybe a partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
	final R v; // the value, or an error's partial value
	final boolean p; // whether v is there
	final Supplier<String> m; // null on success

	DataResult(R v, boolean p, Supplier<String> m) {
		this.v = v;
		this.p = p;
		this.m = m;
	}

	public static <R> DataResult<R> success(R v) { return new DataResult<>(v, true, null); }

	public static <R> DataResult<R> error(Supplier<String> m) { return new DataResult<>(null, false, m); }

	public boolean isSuccess() { return m == null; }

	public Optional<R> result() { return m == null ? Optional.ofNullable(v) : Optional.empty(); }

	public R getOrThrow() {
		if (m != null) throw new IllegalStateException(m.get());
		return v;
	}

	/** Reports the error, if any, and returns the value or the partial value. */
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (m != null) onError.accept(m.get());
		return p ? Optional.ofNullable(v) : Optional.empty();
	}

	public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return flatMap(x -> success(f.apply(x))); }

	/** Also runs on a partial value, joining the errors. */
	public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<? extends U>> f) { return p ? apply2((a, b) -> b, f.apply(v)) : error(m); }

	/** Combines two results: a value if both have one, and both errors. */
	public <S, U> DataResult<U> apply2(BiFunction<? super R, ? super S, ? extends U> f, DataResult<S> s) {
		boolean q = p && s.p;
		return new DataResult<>(q ? f.apply(v, s.v) : null, q, m == null ? s.m : s.m == null ? m : () -> m.get() + "; " + s.m.get());
	}

	public DataResult<R> mapError(UnaryOperator<String> f) { return m == null ? this : new DataResult<>(v, p, () -> f.apply(m.get())); }
}
