package callbacks;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.epub.ContentPage;

import click.SpeakerLayoutClickListener;

/**
 * Touches on the listening screen's page: the page turns as in the reader, and a tap in its middle
 * brings the listen tab back.
 */
public final class SpeakerPageTouchListener implements ContentPage.TouchListener {
    public final SpeakerLayout layout;

    public SpeakerPageTouchListener(SpeakerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch() {
        return true;
    }

    @Override
    public void center() {
        new SpeakerLayoutClickListener(layout, 0).onClick(null);
    }
}
