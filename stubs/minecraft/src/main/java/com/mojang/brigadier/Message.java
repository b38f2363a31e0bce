// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

public interface Message {
	String getString();
}
