/*
 * Shows a bottom dialog that controls speaker background music: a track list, a volume seek bar
 * and an on/off switch. Volume lives in preferences as a float from 0 to 1 and appears on the seek
 * bar as 0 to 100. It is saved, and applied to the player, only when a drag ends. The close icon
 * and the switch row both go to SpeakerSwitchClickListener, with actionType 0 and 1. As the
 * AnchorListener, onItemSelected posts the chosen track item, turns music on and stores the chosen
 * index.
 */
package app.ui.dialog;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import app.storage.AdTiming;
import app.storage.BgmPlayer;
import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;
import app.storage.UiHandler;
import app.ui.BaseDialog;
import callback.AnchorListener;
import download.task.AssignChapterLoader;
import model.AnchorItem;
import task.PostedTask;

public class SpeakerMusicDialog extends BaseDialog implements AnchorListener {

    public TextView volumeTitleView;
    public AppCompatSeekBar volumeSeekBar;
    public RecyclerView musicList;
    public View switchItemView;
    public ImageView switchView;
    /**
     * Declared as the marker interface SpeakerMusicHost, but onItemSelected needs it to be an
     * AssignChapterLoader.
     */
    public SpeakerMusicHost host;

    public SpeakerMusicDialog(Context context) {
        super(context, R.style.Dialog_Moer);
    }

    @Override
    public void bindView(View view) {
        this.musicList = view.findViewById(R.id.speakerMusicList);
        this.musicList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.volumeTitleView = view.findViewById(R.id.tvVolumeMusic);
        // Action 0 makes SpeakerSwitchClickListener just dismiss this dialog.
        view.findViewById(R.id.ivCloseMusic).setOnClickListener(new SpeakerSwitchClickListener(this, 0));
        final AppCompatSeekBar volumeSeekBar = view.findViewById(R.id.seekBarMusicVolume);
        this.volumeSeekBar = volumeSeekBar;
        volumeSeekBar.setMax(100);
        // Reads the stored 0..1 volume, default 0.2, and scales it to the 0..100 bar. Example: 0.2
        // becomes 20; 0.357 becomes 35 because the int cast truncates.
        this.volumeSeekBar.setProgress((int) (PrefsManager.getInstance().preferences.getFloat("BGM_SPEAKER_VOLUME", 0.2f) * 100f));
        this.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts back to 0..1, so bar 35 is saved as 0.35 under the same key read above.
                float progress = seekBar.getProgress() / 100.0f;
                PrefsManager sharedHelper = PrefsManager.getInstance();
                sharedHelper.editor.putFloat("BGM_SPEAKER_VOLUME", progress);
                // commit writes synchronously, so the value is on disk before the player volume
                // changes.
                sharedHelper.editor.commit();
                BgmPlayer musicPlayer = BgmPlayer.getInstance();
                // The same volume goes to both channels; any exception from the player is
                // swallowed, so the saved volume stands even if applying it fails.
                try {
                    MediaPlayer mediaPlayer = (MediaPlayer) musicPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.setVolume(progress, progress);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.switchItemView = view.findViewById(R.id.itemSiwtch);
        // Action 1 makes SpeakerSwitchClickListener toggle background music on or off.
        switchItemView.setOnClickListener(new SpeakerSwitchClickListener(this, 1));
        ImageView switchView = view.findViewById(R.id.switchMusic);
        this.switchView = switchView;
        // The switch starts in the state AdTiming reports, not in a value kept by this dialog.
        switchView.setSelected(AdTiming.isSpeakerBgmEnabled());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_music_speaker;
    }

    @Override
    public void initViews() {
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().windowAnimations = R.style.DialogPopup_In;
            window.setBackgroundDrawableResource(R.drawable.back_dialog_music);
            // Pins the dialog to the bottom at full width and a fixed 480 dp height.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, JsonAssetLoader.dpToPx(480));
        }
    }
    /**
     * Does nothing when host is null. Otherwise host must be an AssignChapterLoader whose host is
     * a SpeakerView and whose data is the list indexed by position.
     */
    @Override
    public void onItemSelected(int position, AnchorItem item) {
        AssignChapterLoader pMusicHost = (AssignChapterLoader) this.host;
        if (pMusicHost != null) {
            SpeakerView speakerView = (SpeakerView) pMusicHost.host;
            List speakerList = (List) pMusicHost.data;
            int defaultIndex = SpeakerView.DEFAULT_INDEX;
            // Throws IndexOutOfBoundsException when position is outside the list; a null entry
            // skips only the post.
            AnchorItem speaker = (AnchorItem) speakerList.get(position);
            if (speaker != null) {
                // The selected item goes to the UI handler inside a PostedTask.
                UiHandler.post(new PostedTask(speaker));
            }
            // This marks the switch of the SpeakerView's music dialog. Music is saved as on and the
            // position is stored, even if the list entry was null.
            speakerView.musicDialog.switchView.setSelected(true);
            PrefsManager sharedHelper = PrefsManager.getInstance();
            // Writes SWITCH_OF_SPEAKER_BGM, the same key SpeakerSwitchClickListener toggles; each
            // value is committed on its own.
            sharedHelper.editor.putBoolean("SWITCH_OF_SPEAKER_BGM", true);
            sharedHelper.editor.commit();
            sharedHelper.editor.putInt("BGM_SPEKER", position);
            sharedHelper.editor.commit();
        }

    }


    /**
     * Has no methods.
     */
    public interface SpeakerMusicHost {
    }
}
