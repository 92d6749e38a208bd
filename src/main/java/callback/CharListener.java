package callback;

/**
 * The book detail page behind its chapter list (DescCharAdapter); a tap opens the reader at
 * that chapter.
 */
public interface CharListener {
}
