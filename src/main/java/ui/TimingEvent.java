package ui;

import app.storage.AdTiming;
import app.storage.BgmPlayer;

/**
 * Posted when the listening screen opens a book: the background music chosen (its index in the
 * player's list) plays while the switch is on.
 */
public final class TimingEvent implements Runnable {
    public final int index;

    public TimingEvent(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        if (AdTiming.isSpeakerBgmEnabled()) {
            BgmPlayer player = BgmPlayer.getInstance();
            player.init();
            player.play(player.getSource(index));
        }
    }
}
