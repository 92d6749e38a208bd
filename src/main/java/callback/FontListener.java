package callback;

/**
 * The font dialog behind its font list (FontNativerAdapter); a tap selects or downloads the
 * font there.
 */
public interface FontListener {
}
