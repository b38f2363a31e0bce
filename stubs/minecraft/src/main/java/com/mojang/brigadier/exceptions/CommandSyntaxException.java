// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	private final transient Message message;
	private final String input;
	private final int cursor;
	/** input is null for an error without context. */
	public CommandSyntaxException(Message message, String input, int cursor) {
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}
	public Message getRawMessage() { return message; }
	/** Raw message, plus " at position N: " and the context if known. */
	public String getMessage() {
		String context = getContext();
		return message.getString() + (context == null ? "" : " at position " + cursor + ": " + context);
	}
	/** Up to 10 characters of input before the cursor, e.g. "...ians spawn<--[HERE]"; null if unknown. */
	public String getContext() {
		return input == null ? null : (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + "<--[HERE]";
	}
}
