// Stand-in for DataFixerUpper's MapCodec: encodes a value as fields of a map shared with other fields.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface MapCodec<A> {
    /** Writes the value's fields into out; the result carries out, or the error. */
    <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out);

    <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields);

    @FunctionalInterface
    interface Writer<A> {
        DataResult<?> write(DynamicOps<Object> ops, A value, Map<String, Object> out);
    }

    /** Builds a map codec from two lambdas, with the format type erased to Object as in Codec.of. */
    @SuppressWarnings("unchecked")
    static <A> MapCodec<A> of(Writer<? super A> encoder,
                              BiFunction<DynamicOps<Object>, Map<String, Object>, ? extends DataResult<? extends A>> decoder) {
        return new MapCodec<>() {
            @Override public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
                return encoder.write((DynamicOps<Object>) (DynamicOps<?>) ops, value, (Map<String, Object>) (Map<String, ?>) out).map(x -> out);
            }

            @Override public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields) {
                return (DataResult<A>) decoder.apply((DynamicOps<Object>) (DynamicOps<?>) ops, (Map<String, Object>) (Map<String, ?>) fields);
            }
        };
    }

    /** Writes nothing and always decodes to the value. */
    static <A> MapCodec<A> unit(A value) {
        return of((ops, v, out) -> DataResult.success(out), (ops, fields) -> DataResult.success(value));
    }

    /** Treats a codec whose output is a map as a map codec. */
    static <A> MapCodec<A> assumeMapUnsafe(Codec<A> codec) {
        return of((ops, v, out) -> codec.encodeStart(ops, v).flatMap(ops::getMap).map(m -> { out.putAll(m); return out; }),
            (ops, fields) -> codec.parse(ops, ops.createMap(fields)));
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }

    /** This map codec as a codec of a whole map. */
    default Codec<A> codec() {
        return Codec.of((ops, v) -> encode(v, ops, new LinkedHashMap<>()).map(ops::createMap),
            (ops, in) -> ops.getMap(in).flatMap(fields -> decode(ops, fields)));
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of((ops, b, out) -> encode(from.apply(b), ops, out), (ops, fields) -> decode(ops, fields).map(to));
    }
}
