package app.task;

import com.evdeto.maoer.custom.SpeakerLayout;

/**
 * Posted by SpeakerManager when the voice has read past the page on screen: the listening screen's
 * page follows it.
 */
public final class AdClickTask implements Runnable {
    public final SpeakerLayout layout;

    public AdClickTask(SpeakerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        if (layout.reader != null) {
            layout.reader.turnNext();
        }
    }
}
