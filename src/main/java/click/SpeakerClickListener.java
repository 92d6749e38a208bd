/*
 * Each listening-screen control gets a listener with an action number. On a click it reaches its
 * SpeakerLayout through speakerView.listener and takes the book and PageLayout from it. The shelf,
 * quit, chapter-step and play branches act at once through BookRepository, SpeakerService and
 * BgmPlayer. The timer, speed, chapter-list and music branches build a dialog, give it a handler,
 * keep it on the view or layout and show it.
 */
package click;

import android.content.Context;
import android.view.View;

import com.evdeto.maoer.custom.SpeakerLayout;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.evdeto.maoer.recyclerui.adapter.BGMAdapter;
import com.evdeto.maoer.recyclerui.adapter.TimerAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.services.SpeakerService;
import com.ioquulinstudio.maoer.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.background.BookRepository;
import app.background.SpeakerManager;
import app.listener.SpeakerDownloadListener;
import app.speaker.SpeakerOwner;
import app.storage.AdTiming;
import app.storage.BgmPlayer;
import app.ui.dialog.StudyChapterDialog;
import app.ui.dialog.SpeakerDialog;
import app.ui.dialog.SpeakerMusicDialog;
import app.ui.dialog.SpeedDialog;
import app.ui.dialog.TimerDialog;
import download.task.AssignChapterLoader;
import events.ReaderClosedEvent;
import model.AnchorItem;

/**
 * The listening screen's controls: 0 shelf, 1 quit, 2 previous chapter, 3 next chapter, 4 play and
 * pause, 5 timer, 6 speed, 7 chapter list, 8 background music. The view's listener is its
 * SpeakerLayout.
 */
public final class SpeakerClickListener implements View.OnClickListener {
    public final SpeakerView speakerView;
    public final int action;

    public SpeakerClickListener(SpeakerView speakerView, int action) {
        this.speakerView = speakerView;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The cast requires speakerView.listener to be a SpeakerLayout; any other listener throws
        // on the first click.
        SpeakerLayout layout = (SpeakerLayout) speakerView.listener;
        Context context = speakerView.getContext();
        MoerBook book = layout.speakerModel.book;
        PageLayout reader = layout.reader;
        switch (action) {
            case 0: {
                // Puts the book on the shelf, or takes it off.
                boolean subscribed = BookRepository.hasBook(book._id);
                if (subscribed) {
                    BookRepository.deleteBook(book);
                } else {
                    BookRepository.saveBook(book);
                }
                speakerView.setSubscribed(!subscribed);
                EventBus.getDefault().post(new ReaderClosedEvent());
                break;
            }
            case 1:
                // The service is told to quit and the music stops before the SpeakerDialog closes
                // the screen, the same order as the layout's close button.
                SpeakerService.sendQuit(context);
                BgmPlayer.getInstance().stop();
                ((SpeakerDialog) layout.speakerListener).closeSpeaker();
                break;
            case 2:
                // A null reader or the first chapter leaves things as they are.
                if (reader != null && reader.currentIndex > 0) {
                    reader.goToPosition(reader.currentIndex - 1, 0);
                }
                break;
            case 3:
                // With 10 chapters and index 9, 9 + 1 < 10 fails, so the last chapter is not
                // passed.
                if (reader != null && reader.currentIndex + 1 < reader.book.getChapterList().size()) {
                    reader.goToPosition(reader.currentIndex + 1, 0);
                }
                break;
            case 4:
                // A stopped voice (quit, timer) starts again from the chapter text; a running one
                // pauses or goes on.
                if (SpeakerManager.started) {
                    // Example: started and not paused, so pause is true and the layout shows
                    // paused; the next tap sends false. When nothing runs and book is null, the
                    // tap does nothing.
                    boolean pause = !SpeakerManager.paused;
                    SpeakerService.sendPause(context, pause);
                    layout.setPaused(pause);
                } else if (book != null) {
                    SpeakerService.startVoice(context, book);
                    layout.setPaused(false);
                }
                break;
            case 5: {
                // Off, 15, 30, 60, 90 and 120 minutes; the row picked last is marked.
                TimerDialog dialog = new TimerDialog(context);
                // SpeakerOwner handles the row picked, and the dialog is kept on timerDialog.
                dialog.listener = new SpeakerOwner(speakerView);
                String[] times = context.getResources().getStringArray(R.array.speaker_timer);
                List<AnchorItem> items = new ArrayList<>();
                for (int i = 0; i < times.length; i++) {
                    // Row i is marked when it equals savedPosition; savedPosition 2 marks the
                    // third row.
                    items.add(new AnchorItem(times[i], i == speakerView.savedPosition, "", 0, ""));
                }
                TimerAdapter adapter = new TimerAdapter(dialog);
                adapter.items = items;
                dialog.timerList.setAdapter(adapter);
                speakerView.timerDialog = dialog;
                dialog.show();
                break;
            }
            case 6: {
                SpeedDialog dialog = new SpeedDialog(context);
                // The speed dialog works through SpeakerOwner too and is kept on speedDialog.
                dialog.owner = new SpeakerOwner(speakerView);
                speakerView.speedDialog = dialog;
                dialog.show();
                break;
            }
            case 7: {
                // Chapters jump through the layout; the cache row caches them all.
                StudyChapterDialog dialog = new StudyChapterDialog(context);
                // The layout is the chapter callback given to bindData, SpeakerDownloadListener
                // serves the visible download row, and the dialog is kept on popupDialog.
                dialog.listener = new SpeakerDownloadListener(layout);
                dialog.downloadLayout.setVisibility(View.VISIBLE);
                dialog.bindData(layout.speakerModel.chapters, layout, book);
                layout.popupDialog = dialog;
                dialog.show();
                break;
            }
            default: {
                // The tracks of the music player, named by their files; the playing one is marked.
                BgmPlayer player = BgmPlayer.getInstance();
                // init runs before playlist is read, so the list is filled when the rows are
                // built.
                player.init();
                List<AnchorItem> items = new ArrayList<>();
                for (int i = 0; i < player.playlist.size(); i++) {
                    String path = player.playlist.get(i);
                    // "music/rain.mp3" becomes "rain.mp3", then "rain"; a path with no slash keeps
                    // its whole name, and ".mp3" keeps its dot because the cut needs a dot after
                    // position 0.
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    if (name.lastIndexOf('.') > 0) {
                        name = name.substring(0, name.lastIndexOf('.'));
                    }
                    // With background music off, no row is marked even when the saved index
                    // matches.
                    items.add(new AnchorItem(name, AdTiming.isSpeakerBgmEnabled() && i == AdTiming.getSpeakerBgmIndex(), "", 0, ""));
                }
                SpeakerMusicDialog dialog = new SpeakerMusicDialog(context);
                // AssignChapterLoader gets the same items list as the adapter, so both see one set
                // of rows.
                dialog.host = new AssignChapterLoader(speakerView, items);
                BGMAdapter adapter = new BGMAdapter(dialog);
                adapter.items = items;
                dialog.musicList.setAdapter(adapter);
                speakerView.musicDialog = dialog;
                dialog.show();
                break;
            }
        }
    }
}
