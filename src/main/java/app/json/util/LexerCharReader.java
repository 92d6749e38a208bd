/*
 * Reads the lexer character at baseIndex + offset + delta, e.g. 10, 2 and -1 read index 11.
 */
package app.json.util;

import com.tradplus.ads.common.serialization.parser.JSONLexerBase;

/**
 * 从词法分析器读取三个索引之和位置上的字符
 */
public final class LexerCharReader {
    public static char readCharAt(int baseIndex, int offset, int delta, JSONLexerBase lexer) {
        return lexer.charAt(baseIndex + offset + delta);
    }
}
