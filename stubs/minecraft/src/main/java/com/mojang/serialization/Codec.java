// Stand-in for DataFixerUpper's Codec: encodes values of A to any DynamicOps format and parses them back.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public interface Codec<A> {
	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	/** A codec from two lambdas that see the format erased to Object. */
	static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, DataResult<?>> e, BiFunction<DynamicOps<Object>, Object, DataResult<? extends A>> d) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> o, A v) { return (DataResult<T>) e.apply((DynamicOps<Object>) o, v); }

			public <T> DataResult<A> parse(DynamicOps<T> o, T in) { return (DataResult<A>) d.apply((DynamicOps<Object>) o, in); }
		};
	}

	Codec<String> STRING = of((o, v) -> DataResult.success(o.createString(v)), DynamicOps::getStringValue);
	Codec<Integer> INT = of((o, v) -> DataResult.success(o.createInt(v)), (o, in) -> o.getNumberValue(in).map(Number::intValue));
	Codec<Float> FLOAT = of((o, v) -> DataResult.success(o.createFloat(v)), (o, in) -> o.getNumberValue(in).map(Number::floatValue));

	/** Runs the results' side effects, joining their errors. */
	private static DataResult<Void> all(Stream<DataResult<?>> rs) {
		List<String> err = new ArrayList<>();
		rs.forEach(r -> r.resultOrPartial(err::add));
		return new DataResult<>(null, true, err.isEmpty() ? null : () -> String.join("; ", err));
	}

	/** A map whose keys kc writes as strings; bad entries are left out and reported. */
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> kc, Codec<V> vc) {
		return of((o, m) -> {
			Map<String, Object> out = new LinkedHashMap<>();
			return all(m.keySet().stream().map(k -> kc.encodeStart(o, k).flatMap(o::getStringValue).apply2(out::put, vc.encodeStart(o, m.get(k))))).map(x -> o.createMap(out));
		}, (o, in) -> o.getMap(in).flatMap(m -> {
			Map<K, V> out = new LinkedHashMap<>();
			return all(m.keySet().stream().map(k -> kc.parse(o, o.createString(k)).apply2(out::put, vc.parse(o, m.get(k))))).map(x -> out);
		}));
	}

	/** Bad elements are left out and reported. */
	default Codec<List<A>> listOf() {
		return of((o, l) -> {
			List<Object> out = new ArrayList<>();
			return all(l.stream().map(a -> encodeStart(o, a).map(out::add))).map(x -> o.createList(out.stream()));
		}, (o, in) -> o.getStream(in).flatMap(s -> {
			List<A> out = new ArrayList<>();
			return all(s.map(e -> parse(o, e).map(out::add))).map(x -> out);
		}));
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> c = of((o, v) -> encodeStart(o, v).map(e -> o.createMap(Map.of(name, e))), (o, in) -> o.getMap(in).flatMap(m -> m.containsKey(name) ? parse(o, m.get(name)) : DataResult.error(() -> "No key " + name + " in " + m)));
		return () -> c;
	}

	/** A missing field reads as def, and a bad one as an error with def as partial value; def is not written. */
	default MapCodec<A> optionalFieldOf(String name, A def) {
		Codec<A> f = fieldOf(name).codec(), c = of((o, v) -> Objects.equals(v, def) ? DataResult.success(o.createMap(Map.of())) : f.encodeStart(o, v), (o, in) -> o.getMap(in).flatMap(m -> {
			DataResult<A> r = m.containsKey(name) ? parse(o, m.get(name)) : DataResult.success(def);
			return r.p ? r : new DataResult<>(def, true, r.m);
		}));
		return () -> c;
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return comapFlatMap(a -> DataResult.success(to.apply(a)), from); }

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) { return of((o, s) -> encodeStart(o, from.apply(s)), (o, in) -> parse(o, in).flatMap(to)); }

	/** Writes typeOf(value) under key, in the same map as the fields of codecOf(type). */
	default <E> Codec<E> dispatch(String key, Function<? super E, ? extends A> typeOf, Function<? super A, ? extends MapCodec<? extends E>> codecOf) {
		Codec<A> t = fieldOf(key).codec();
		return of((o, e) -> {
			A a = typeOf.apply(e);
			return encodeStart(o, a).apply2((k, f) -> {
				Map<String, Object> m = new LinkedHashMap<>(Map.of(key, k));
				m.putAll(f);
				return o.createMap(m);
			}, ((MapCodec<E>) codecOf.apply(a)).codec().encodeStart(o, e).flatMap(o::getMap));
		}, (o, in) -> t.parse(o, in).flatMap(a -> codecOf.apply(a).codec().parse(o, in)));
	}
}
