package config;

/**
 * Values that every request to the book server carries.
 */
public class Constants {

    /** The language of the book texts asked for. */
    public static final String LANGUAGE = "zh_cn";
}
