// Stand-in for DataFixerUpper's Codec: encodes values of A to any DynamicOps format and parses them back.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /**
     * Builds a codec from two lambdas. The format type is erased to Object: the encoder must
     * return a value made by the given ops, and the decoder receives a value of that ops.
     */
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, ? super A, ? extends DataResult<?>> encoder,
                           BiFunction<DynamicOps<Object>, Object, ? extends DataResult<? extends A>> decoder) {
        return new Codec<>() {
            @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return (DataResult<T>) encoder.apply((DynamicOps<Object>) (DynamicOps<?>) ops, value);
            }

            @Override public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return (DataResult<A>) decoder.apply((DynamicOps<Object>) (DynamicOps<?>) ops, input);
            }
        };
    }

    Codec<String> STRING = of((ops, v) -> DataResult.success(ops.createString(v)), DynamicOps::getStringValue);
    Codec<Boolean> BOOL = of((ops, v) -> DataResult.success(ops.createBoolean(v)), DynamicOps::getBooleanValue);
    Codec<Integer> INT = number(DynamicOps::createInt, Number::intValue);
    Codec<Long> LONG = number(DynamicOps::createLong, Number::longValue);
    Codec<Float> FLOAT = number(DynamicOps::createFloat, Number::floatValue);
    Codec<Double> DOUBLE = number(DynamicOps::createDouble, Number::doubleValue);
    Codec<Byte> BYTE = number(DynamicOps::createByte, Number::byteValue);
    Codec<Short> SHORT = number(DynamicOps::createShort, Number::shortValue);

    private static <N> Codec<N> number(BiFunction<DynamicOps<Object>, N, Object> create, Function<Number, N> read) {
        return of((ops, v) -> DataResult.success(create.apply(ops, v)), (ops, in) -> ops.getNumberValue(in).map(read));
    }

    private static <V> DataResult<V> collect(List<String> errors, V value) {
        return errors.isEmpty() ? DataResult.success(value) : DataResult.error(() -> String.join("; ", errors), value);
    }

    /** Always decodes to the value; encodes as an empty map. */
    static <A> Codec<A> unit(A value) {
        return of((ops, v) -> DataResult.success(ops.createMap(Map.of())), (ops, in) -> DataResult.success(value));
    }

    static Codec<Integer> intRange(int min, int max) { return range(INT, min, max); }

    static Codec<Float> floatRange(float min, float max) { return range(FLOAT, min, max); }

    private static <N extends Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        return codec.validate(v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v)
            : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v));
    }

    /** A map whose keys are encoded by keyCodec, which must produce strings. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of((ops, map) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<String> errors = new ArrayList<>();
            map.forEach((k, v) -> keyCodec.encodeStart(ops, k).flatMap(ops::getStringValue).resultOrPartial(errors::add)
                .ifPresent(key -> valueCodec.encodeStart(ops, v).resultOrPartial(errors::add).ifPresent(e -> out.put(key, e))));
            return collect(errors, ops.createMap(out));
        }, (ops, in) -> ops.getMap(in).flatMap(map -> {
            Map<K, V> out = new LinkedHashMap<>();
            List<String> errors = new ArrayList<>();
            map.forEach((key, e) -> keyCodec.parse(ops, ops.createString(key)).resultOrPartial(errors::add)
                .ifPresent(k -> valueCodec.parse(ops, e).resultOrPartial(errors::add).ifPresent(v -> out.put(k, v))));
            return collect(errors, out);
        }));
    }

    /** Tries the first codec, then the second. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return of((ops, e) -> e.map(f -> first.encodeStart(ops, f), s -> second.encodeStart(ops, s)), (ops, in) -> {
            DataResult<F> l = first.parse(ops, in);
            if (l.isSuccess()) return l.map(f -> Either.<F, S>left(f));
            DataResult<S> r = second.parse(ops, in);
            if (r.isSuccess()) return r.map(s -> Either.<F, S>right(s));
            return DataResult.error(() -> "Neither alternative matched: " + l.error().get().message() + "; " + r.error().get().message());
        });
    }

    /** Defers building the codec until first use (for recursive or late-bound codecs). */
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) {
        Supplier<Codec<A>> memo = new Supplier<>() {
            private Codec<A> codec;

            @Override public synchronized Codec<A> get() { return codec != null ? codec : (codec = supplier.get()); }
        };
        return of((ops, v) -> memo.get().encodeStart(ops, v), (ops, in) -> memo.get().parse(ops, in));
    }

    /** Decoding keeps the elements that parsed and reports the others as an error with a partial list. */
    default Codec<List<A>> listOf() {
        return of((ops, list) -> {
            List<Object> out = new ArrayList<>();
            List<String> errors = new ArrayList<>();
            for (A a : list) encodeStart(ops, a).resultOrPartial(errors::add).ifPresent(out::add);
            return collect(errors, ops.createList(out.stream()));
        }, (ops, in) -> ops.getStream(in).flatMap(stream -> {
            List<A> out = new ArrayList<>();
            List<String> errors = new ArrayList<>();
            stream.forEach(e -> parse(ops, e).resultOrPartial(errors::add).ifPresent(out::add));
            return collect(errors, out);
        }));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((ops, v, out) -> encodeStart(ops, v).map(e -> out.put(name, e)), (ops, fields) -> {
            Object e = fields.get(name);
            return e == null ? DataResult.error(() -> "No key " + name + " in " + fields) : parse(ops, e);
        });
    }

    /** A missing field decodes to empty; a present but bad one is an error with partial empty. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        MapCodec<A> field = fieldOf(name);
        return MapCodec.of((ops, v, out) -> v.isPresent() ? field.encode(v.get(), ops, out) : DataResult.success(out),
            (ops, fields) -> {
                if (!fields.containsKey(name)) return DataResult.success(Optional.<A>empty());
                DataResult<A> r = parse(ops, fields.get(name));
                return r.isSuccess() ? r.map(Optional::ofNullable) : DataResult.error(r.error().get().messageSupplier(), r.resultOrPartial());
            });
    }

    /** A missing field decodes to the default; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
            a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((ops, s) -> encodeStart(ops, from.apply(s)), (ops, in) -> parse(ops, in).map(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of((ops, s) -> encodeStart(ops, from.apply(s)), (ops, in) -> parse(ops, in).flatMap(to));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        return of((ops, s) -> from.apply(s).flatMap(a -> encodeStart(ops, a)), (ops, in) -> parse(ops, in).flatMap(to));
    }

    /** Checks values both when decoding and when encoding. */
    default Codec<A> validate(Function<A, DataResult<A>> check) { return flatXmap(check, check); }

    /** Decodes to the fallback when decoding fails. */
    default Codec<A> orElse(A fallback) {
        return of(this::encodeStart, (ops, in) -> {
            DataResult<A> r = parse(ops, in);
            return r.isSuccess() ? r : DataResult.success(fallback);
        });
    }

    /**
     * This codec encodes a type; the result writes typeOf(value) under typeKey and the fields of
     * codecOf(type) into the same map.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> typeOf,
                                  Function<? super A, ? extends MapCodec<? extends E>> codecOf) {
        MapCodec<A> type = fieldOf(typeKey);
        return MapCodec.<E>of((ops, e, out) -> {
            A t = typeOf.apply(e);
            return type.encode(t, ops, out).flatMap(m -> ((MapCodec<E>) codecOf.apply(t)).encode(e, ops, out));
        }, (ops, fields) -> type.decode(ops, fields).flatMap(t -> {
            MapCodec<? extends E> codec = codecOf.apply(t);
            return codec == null ? DataResult.error(() -> "No codec for " + typeKey + " " + t) : codec.decode(ops, fields);
        })).codec();
    }
}
