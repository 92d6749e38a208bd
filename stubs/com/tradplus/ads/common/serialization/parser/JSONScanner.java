/*
 * Stand-in for the JSON lexer shaded into the TradPlus ads SDK, which cannot be had here: the
 * character reading that app.json.util calls.
 */
package com.tradplus.ads.common.serialization.parser;

/** A lexer over JSON text held in a string. */
public class JSONScanner extends JSONLexerBase {

    public final String text;

    public JSONScanner(String text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }
}
