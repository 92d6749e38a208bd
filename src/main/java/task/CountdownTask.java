package task;

import android.content.Intent;

import com.evdeto.maoer.services.SpeakerService;

import java.util.TimerTask;

import app.storage.BgmPlayer;
import app.storage.UiHandler;

/**
 * The sleep timer's tick, once a second: the time left goes to the notification and to the
 * listening screen ("speaker_play_timeover"); at the end the timer stops and the voice quits.
 */
public final class CountdownTask extends TimerTask {
    public final SpeakerService service;
    public final long duration;

    public CountdownTask(SpeakerService service, long duration) {
        this.service = service;
        this.duration = duration;
    }

    @Override
    public void run() {
        // On the main thread, where the notification loads its cover.
        UiHandler.post(new Runnable() {
            @Override
            public void run() {
                service.elapsed += 1000;
                boolean over = service.elapsed >= duration;
                Intent intent = new Intent("speaker_play_timeover");
                intent.putExtra("key_speaker_timeover", service.getTimeText());
                // -1 tells the screen that no timer runs any more.
                intent.putExtra("speaker_now_time", over ? -1L : duration - service.elapsed);
                if (over) {
                    service.setTimer(-1L);
                    BgmPlayer.getInstance().stop();
                    SpeakerService.sendQuit(service);
                } else {
                    service.updateNotification(service.book);
                }
                service.sendBroadcast(intent);
            }
        });
    }
}
