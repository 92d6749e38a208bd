package config;

/**
 * Values that every request to the book server carries.
 */
public class Constants {

    /** The language of the book texts asked for: the settings' choice (LanguageUtils), zh_cn or zh_tw. */
    public static String LANGUAGE = "zh_cn";
}
