package g0;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.epub.ContentPage;

/**
 * Touches on the listening screen's page: the page turns as in the reader, and a tap in its middle
 * brings the listen tab back.
 */
public final class m_2 implements ContentPage.TouchListener {
    public final SpeakerLayout layout;

    public m_2(SpeakerLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch() {
        return true;
    }

    @Override
    public void center() {
        new g_2(layout, 0).onClick(null);
    }
}
