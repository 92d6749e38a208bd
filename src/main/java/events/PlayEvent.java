package events;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.services.SpeakerService;

/**
 * What the listening screen posts to the main thread (UiHandler.post) while reading aloud.
 */
public enum PlayEvent implements Runnable {
    /** The book's last chapter has been read: the voice stops. */
    NO_NEXT_CHAPTER;

    @Override
    public void run() {
        SpeakerService.sendQuit(BaseApp.app);
    }
}
