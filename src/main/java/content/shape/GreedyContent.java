package content.shape;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/** A content that takes the contents listed before it out of the list and owns them. */
public interface GreedyContent {
    void absorbContents(ListIterator<Content> contentsIterator);
}
