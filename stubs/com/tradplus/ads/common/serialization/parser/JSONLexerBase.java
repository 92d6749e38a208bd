/*
 * Stand-in for the JSON lexer shaded into the TradPlus ads SDK, which cannot be had here: the
 * character reading that app.json.util calls.
 */
package com.tradplus.ads.common.serialization.parser;

/** A lexer over some JSON text. */
public abstract class JSONLexerBase {

    /** The character of the text at index. */
    public abstract char charAt(int index);
}
