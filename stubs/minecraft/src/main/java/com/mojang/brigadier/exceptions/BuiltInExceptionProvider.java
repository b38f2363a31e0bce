// Stand-in for Brigadier (own minimal implementation).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/** The built-in errors; each method always returns the same instance. Bound errors take (found, bound). */
public class BuiltInExceptionProvider {
    private static SimpleCommandExceptionType s(String text) {
        return new SimpleCommandExceptionType(new LiteralMessage(text));
    }

    private static DynamicCommandExceptionType d(String format) {
        return new DynamicCommandExceptionType(a -> new LiteralMessage(format.formatted(a)));
    }

    private static Dynamic2CommandExceptionType b(String kind, String relation) {
        return new Dynamic2CommandExceptionType((found, bound) ->
                new LiteralMessage(kind + " must not be " + relation + " than " + bound + ", found " + found));
    }

    private final Dynamic2CommandExceptionType intLow = b("Integer", "less"), intHigh = b("Integer", "more"),
            doubleLow = b("Double", "less"), doubleHigh = b("Double", "more"),
            floatLow = b("Float", "less"), floatHigh = b("Float", "more");
    private final SimpleCommandExceptionType expInt = s("Expected integer"), expDouble = s("Expected double"),
            expFloat = s("Expected float"), expBool = s("Expected bool"),
            startQuote = s("Expected quote to start a string"), endQuote = s("Unclosed quoted string"),
            unknownCommand = s("Unknown command"), unknownArgument = s("Incorrect argument for command"),
            separator = s("Expected whitespace to end one argument, but found trailing data");
    private final DynamicCommandExceptionType badInt = d("Invalid integer '%s'"), badDouble = d("Invalid double '%s'"),
            badFloat = d("Invalid float '%s'"), badBool = d("Invalid bool, expected true or false but found '%s'"),
            symbol = d("Expected '%s'"), literal = d("Expected literal %s"), parse = d("Could not parse command: %s");

    public Dynamic2CommandExceptionType integerTooLow() { return intLow; }
    public Dynamic2CommandExceptionType integerTooHigh() { return intHigh; }
    public Dynamic2CommandExceptionType doubleTooLow() { return doubleLow; }
    public Dynamic2CommandExceptionType doubleTooHigh() { return doubleHigh; }
    public Dynamic2CommandExceptionType floatTooLow() { return floatLow; }
    public Dynamic2CommandExceptionType floatTooHigh() { return floatHigh; }
    public SimpleCommandExceptionType readerExpectedInt() { return expInt; }
    public SimpleCommandExceptionType readerExpectedDouble() { return expDouble; }
    public SimpleCommandExceptionType readerExpectedFloat() { return expFloat; }
    public SimpleCommandExceptionType readerExpectedBool() { return expBool; }
    public SimpleCommandExceptionType readerExpectedStartOfQuote() { return startQuote; }
    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return endQuote; }
    public DynamicCommandExceptionType readerInvalidInt() { return badInt; }
    public DynamicCommandExceptionType readerInvalidDouble() { return badDouble; }
    public DynamicCommandExceptionType readerInvalidFloat() { return badFloat; }
    public DynamicCommandExceptionType readerInvalidBool() { return badBool; }
    public DynamicCommandExceptionType readerExpectedSymbol() { return symbol; }
    public DynamicCommandExceptionType literalIncorrect() { return literal; }
    public SimpleCommandExceptionType dispatcherUnknownCommand() { return unknownCommand; }
    public SimpleCommandExceptionType dispatcherUnknownArgument() { return unknownArgument; }
    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return separator; }
    public DynamicCommandExceptionType dispatcherParseException() { return parse; }
}
