// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
