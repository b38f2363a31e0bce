// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec for a record from its fields' map codecs.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record O: how to get it from O and the map codec that writes it. */
@SuppressWarnings("unchecked") // each Pn.apply casts the decoded values back to the types its group was given
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    /** A constant that is neither written nor read. */
    public static <O, F> RecordCodecBuilder<O, F> point(F value) { return of(o -> value, MapCodec.unit(value)); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    private <T> DataResult<Map<String, T>> write(O record, DynamicOps<T> ops, Map<String, T> out) {
        return codec.encode(getter.apply(record), ops, out);
    }

    /** Encodes every field into one map; decodes every field, joining all errors, then builds O. */
    private static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], ? extends O> ctor) {
        return of(Function.identity(), MapCodec.<O>of((ops, record, out) -> {
            List<String> errors = new ArrayList<>();
            for (RecordCodecBuilder<O, ?> f : fields) f.write(record, ops, out).resultOrPartial(errors::add);
            return errors.isEmpty() ? DataResult.success(out) : DataResult.error(() -> String.join("; ", errors), out);
        }, (ops, in) -> {
            Object[] args = new Object[fields.size()];
            List<String> errors = new ArrayList<>();
            boolean complete = true;
            for (int k = 0; k < args.length; k++) {
                Optional<?> v = fields.get(k).codec.decode(ops, in).resultOrPartial(errors::add);
                if (v.isPresent()) args[k] = v.get(); else complete = false;
            }
            if (!complete) return DataResult.error(() -> String.join("; ", errors));
            O value = ctor.apply(args);
            return errors.isEmpty() ? DataResult.success(value) : DataResult.error(() -> String.join("; ", errors), value);
        }));
    }

    /** The argument of the builder function passed to mapCodec/create. */
    public static final class Instance<O> {
        private Instance() {}

        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> b1) { return new P1<>(List.of(b1)); }
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2) { return new P2<>(List.of(b1, b2)); }
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3) { return new P3<>(List.of(b1, b2, b3)); }
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3, RecordCodecBuilder<O, T4> b4) { return new P4<>(List.of(b1, b2, b3, b4)); }
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3, RecordCodecBuilder<O, T4> b4, RecordCodecBuilder<O, T5> b5) { return new P5<>(List.of(b1, b2, b3, b4, b5)); }
        public <T1, T2, T3, T4, T5, T6> P6<O, T1, T2, T3, T4, T5, T6> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3, RecordCodecBuilder<O, T4> b4, RecordCodecBuilder<O, T5> b5, RecordCodecBuilder<O, T6> b6) { return new P6<>(List.of(b1, b2, b3, b4, b5, b6)); }
        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3, RecordCodecBuilder<O, T4> b4, RecordCodecBuilder<O, T5> b5, RecordCodecBuilder<O, T6> b6, RecordCodecBuilder<O, T7> b7) { return new P7<>(List.of(b1, b2, b3, b4, b5, b6, b7)); }
        public <T1, T2, T3, T4, T5, T6, T7, T8> P8<O, T1, T2, T3, T4, T5, T6, T7, T8> group(RecordCodecBuilder<O, T1> b1, RecordCodecBuilder<O, T2> b2, RecordCodecBuilder<O, T3> b3, RecordCodecBuilder<O, T4> b4, RecordCodecBuilder<O, T5> b5, RecordCodecBuilder<O, T6> b6, RecordCodecBuilder<O, T7> b7, RecordCodecBuilder<O, T8> b8) { return new P8<>(List.of(b1, b2, b3, b4, b5, b6, b7, b8)); }
    }

    private abstract static class Product<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private Product(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

        final RecordCodecBuilder<O, O> make(Function<Object[], ? extends O> ctor) { return build(fields, ctor); }
    }

    public static final class P1<O, T1> extends Product<O> {
        private P1(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<? super T1, ? extends O> f) { return make(a -> f.apply((T1) a[0])); }
    }

    public static final class P2<O, T1, T2> extends Product<O> {
        private P2(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<? super T1, ? super T2, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1])); }
    }

    public static final class P3<O, T1, T2, T3> extends Product<O> {
        private P3(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<? super T1, ? super T2, ? super T3, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2])); }
    }

    public static final class P4<O, T1, T2, T3, T4> extends Product<O> {
        private P4(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3])); }
    }

    public static final class P5<O, T1, T2, T3, T4, T5> extends Product<O> {
        private P5(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4])); }
    }

    public static final class P6<O, T1, T2, T3, T4, T5, T6> extends Product<O> {
        private P6(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5])); }
    }

    public static final class P7<O, T1, T2, T3, T4, T5, T6, T7> extends Product<O> {
        private P7(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6])); }
    }

    public static final class P8<O, T1, T2, T3, T4, T5, T6, T7, T8> extends Product<O> {
        private P8(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function8<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends O> f) { return make(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6], (T8) a[7])); }
    }
}
