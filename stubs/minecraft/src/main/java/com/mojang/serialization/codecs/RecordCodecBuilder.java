// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's MapCodec from its fields' MapCodecs.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

/** One field of a record O: how to get it from O, and its map codec. */
@SuppressWarnings("unchecked")
public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

	/** Writes the fields into one map; reads them all, joining the errors, then calls ctor. */
	static <O> RecordCodecBuilder<O, O> build(RecordCodecBuilder<O, ?>[] fs, Function<Object[], O> ctor) {
		Codec<O> c = Codec.of((o, v) -> {
			DataResult<Map<String, Object>> r = DataResult.success(new LinkedHashMap<>());
			for (RecordCodecBuilder<O, ?> f : fs) r = r.apply2((m, e) -> {
				m.putAll(e);
				return m;
			}, ((Codec<Object>) f.codec.codec()).encodeStart(o, f.getter.apply(v)).flatMap(o::getMap));
			return r.map(o::createMap);
		}, (o, in) -> o.getMap(in).flatMap(x -> {
			DataResult<List<Object>> r = DataResult.success(new ArrayList<>());
			for (RecordCodecBuilder<O, ?> f : fs) r = r.apply2((l, e) -> {
				l.add(e);
				return l;
			}, f.codec.codec().parse(o, in));
			return r.map(l -> ctor.apply(l.toArray()));
		}));
		return new RecordCodecBuilder<>(v -> v, () -> c);
	}

	/** What the function given to mapCodec or create receives. */
	public static final class Instance<O> {
		/**
		 * Groups hold at most seven fields in this stub, while DataFixerUpper's Instance.group
		 * takes up to sixteen.
		 */
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(a); }
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new P4<>(a, b, c, d); }
		public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) { return new P5<>(a, b, c, d, e); }
		public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) { return new P6<>(a, b, c, d, e, f); }
		public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) { return new P7<>(a, b, c, d, e, f, g); }
	}

	// The groups of 1 to 7 fields, and the functions of 3 to 7 arguments that build O from them.
	public record P1<O, A>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, Function<A, O> f) { return build(fs, a -> f.apply((A) a[0])); }
	}

	public record P2<O, A, B>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, BiFunction<A, B, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1])); }
	}

	public record P3<O, A, B, C>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, F3<A, B, C, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1], (C) a[2])); }
	}

	public record P4<O, A, B, C, D>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, F4<A, B, C, D, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1], (C) a[2], (D) a[3])); }
	}

	public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, F5<A, B, C, D, E, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4])); }
	}

	public record P6<O, A, B, C, D, E, F>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, F6<A, B, C, D, E, F, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5])); }
	}

	public record P7<O, A, B, C, D, E, F, G>(RecordCodecBuilder<O, ?>... fs) {
		public RecordCodecBuilder<O, O> apply(Instance<O> i, F7<A, B, C, D, E, F, G, O> f) { return build(fs, a -> f.apply((A) a[0], (B) a[1], (C) a[2], (D) a[3], (E) a[4], (F) a[5], (G) a[6])); }
	}

	public interface F3<A, B, C, R> { R apply(A a, B b, C c); }

	public interface F4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	public interface F5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }

	public interface F6<A, B, C, D, E, F, R> { R apply(A a, B b, C c, D d, E e, F f); }

	public interface F7<A, B, C, D, E, F, G, R> { R apply(A a, B b, C c, D d, E e, F f, G g); }
}
