package app.storage;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.evdeto.maoer.base.BaseApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The speaker's background music: one looping MediaPlayer over the tracks bundled in assets/bgm,
 * at the volume stored under BGM_SPEAKER_VOLUME.
 */
public class BgmPlayer {

    private static BgmPlayer instance;

    /** The asset paths of the tracks, in the order the music list shows them. */
    public final List<String> playlist = new ArrayList<>();

    /** The playing (or paused) player; null when stopped. */
    public MediaPlayer mediaPlayer;

    public static synchronized BgmPlayer getInstance() {
        if (instance == null) {
            instance = new BgmPlayer();
        }
        return instance;
    }

    /** Fills the playlist from assets/bgm, once. */
    public void init() {
        if (!playlist.isEmpty()) {
            return;
        }
        try {
            String[] names = BaseApp.app.getAssets().list("bgm");
            if (names != null) {
                for (String name : names) {
                    playlist.add("bgm/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getSource(int index) {
        return playlist.get(index);
    }

    /** Stops what is playing and plays the given track over and over. */
    public void play(String source) {
        stop();
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = BaseApp.app.getAssets().openFd(source)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setLooping(true);
            float volume = PrefsManager.getInstance().preferences.getFloat("BGM_SPEAKER_VOLUME", 0.2f);
            player.setVolume(volume, volume);
            player.prepare();
            player.start();
            mediaPlayer = player;
        } catch (IOException e) {
            player.release();
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
