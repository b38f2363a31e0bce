// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.context;

import java.lang.invoke.MethodType;
import java.util.Map;

public record CommandContext<S>(S getSource, String getInput, Map<String, Object> arguments) {
	/** The parsed value of an argument; a primitive class such as int.class accepts its boxed value. */
	@SuppressWarnings("unchecked")
	public <V> V getArgument(String name, Class<V> type) {
		Object value = arguments.get(name);
		if (MethodType.methodType(type).wrap().returnType().isInstance(value)) return (V) value;
		throw new IllegalArgumentException("No argument '" + name + "' of " + type);
	}
}
