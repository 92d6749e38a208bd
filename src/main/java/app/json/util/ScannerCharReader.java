package app.json.util;

import com.tradplus.ads.common.serialization.parser.JSONScanner;

/**
 * Reads the scanner character at the sum of the given indices.
 */
public final class ScannerCharReader {
    /**
     * Uses the same sum as LexerCharReader, e.g. 4 + 0 + (-1) reads index 3, so a negative delta
     * steps backwards.
     */
    public static char readCharAt(int baseIndex, int offset, int delta, JSONScanner scanner) {
        return scanner.charAt(baseIndex + offset + delta);
    }
}
