// Stand-in for DataFixerUpper's MapCodec: fields written into a map shared with other fields.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

/** codec() writes a map of just these fields and reads them from a map that may hold others. */
public interface MapCodec<A> {
	Codec<A> codec();

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }

	default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		Codec<B> c = codec().xmap(to, from);
		return () -> c;
	}
}
