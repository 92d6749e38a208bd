package app.common;

/** Characters of the hex digits, lower case. */
public final class CharTable {

    public static final char[] values = "0123456789abcdef".toCharArray();
}
