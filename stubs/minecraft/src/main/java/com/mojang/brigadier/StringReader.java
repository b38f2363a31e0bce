// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;
import java.util.function.Function;

public class StringReader implements ImmutableStringReader {
    private static final BuiltInExceptionProvider E = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public char peek(int offset) { return string.charAt(cursor + offset); }
    public char read() { return string.charAt(cursor++); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) skip();
    }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || "_-.+".indexOf(c) >= 0;
    }

    private <T> T number(Function<String, T> parser, SimpleCommandExceptionType expected,
                         DynamicCommandExceptionType invalid) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-')) skip();
        String text = string.substring(start, cursor);
        if (text.isEmpty()) throw expected.createWithContext(this);
        try {
            return parser.apply(text);
        } catch (NumberFormatException e) {
            cursor = start;
            throw invalid.createWithContext(this, text);
        }
    }

    public int readInt() throws CommandSyntaxException {
        return number(Integer::parseInt, E.readerExpectedInt(), E.readerInvalidInt());
    }

    public long readLong() throws CommandSyntaxException {
        return number(Long::parseLong, E.readerExpectedInt(), E.readerInvalidInt());
    }

    public double readDouble() throws CommandSyntaxException {
        return number(Double::parseDouble, E.readerExpectedDouble(), E.readerInvalidDouble());
    }

    public float readFloat() throws CommandSyntaxException {
        return number(Float::parseFloat, E.readerExpectedFloat(), E.readerInvalidFloat());
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    /** Reads "..." or '...'; a backslash makes the next character literal. Empty at end of input. */
    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (quote != '"' && quote != '\'') throw E.readerExpectedStartOfQuote().createWithContext(this);
        skip();
        StringBuilder out = new StringBuilder();
        while (canRead()) {
            char c = read();
            if (c == quote) return out.toString();
            out.append(c == '\\' && canRead() ? read() : c);
        }
        throw E.readerExpectedEndOfQuote().createWithContext(this);
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && (peek() == '"' || peek() == '\'') ? readQuotedString() : readUnquotedString();
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readString();
        if (value.isEmpty()) throw E.readerExpectedBool().createWithContext(this);
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        cursor = start;
        throw E.readerInvalidBool().createWithContext(this, value);
    }

    public void expect(char c) throws CommandSyntaxException {
        if (!canRead() || peek() != c) throw E.readerExpectedSymbol().createWithContext(this, c);
        skip();
    }
}
