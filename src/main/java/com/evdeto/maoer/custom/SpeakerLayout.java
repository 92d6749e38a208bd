/*
 * Hosts the read-aloud screen. It inflates the speaker controls, a ContentPage whose PageLayout
 * reader paginates the book, and a loading view, and links them to a ReadBookPresenter and
 * SpeakerService. loadBook starts the presenter, and the overridden view callbacks then build the
 * reader, store chapters, and handle chapter opens and page turns. Chapter opens push text into
 * SpeakerManager and start, reset or update the service, while page changes save progress for
 * books in the repository. SpeakerReceiver turns the service's broadcasts into UI updates or page
 * turns, and SpeakerManager's static flags and WebStorageCache's book are state shared with the
 * service.
 */
package com.evdeto.maoer.custom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.epub.ContentPage;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubanim.AnimaInterface;
import com.evdeto.maoer.epub.epubdata.BackData;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.epub.studysetting.SpeakerView;
import com.evdeto.maoer.epub.studysetting.StudySetting;
import com.evdeto.maoer.recyclerui.adapter.StudyCharAdapter;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.services.SpeakerService;
import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.open.nativead.TPNative;

import ads.AdManager;
import ads.NativeAdLoadListener;

import app.background.BookRepository;
import app.background.SpeakerManager;

import app.common.StringUtils;

import app.ui.dialog.PromptDialog;
import app.ui.dialog.StudyChapterDialog;

import events.PlayEvent;

import click.SpeakerLayoutClickListener;
import callbacks.SpeakerPageTouchListener;

import java.util.List;

import persist.ChapterSaveTask;

import app.book.presenter.ReadBookPresenter;

import contract.ContextProvider;

import app.storage.AdTiming;
import app.storage.ImageLoader;
import app.storage.PrefsManager;
import app.storage.UiHandler;
import app.storage.WebStorageCache;

import app.storage.StudyBackTool;

import ui.TimingEvent;

public class SpeakerLayout extends RelativeLayout
        implements ContextProvider,
        StudySetting.PaperStyleCallback,
        PageLayout.PageCallback,
        StudyCharAdapter.ChapterSelectListener,
        View.OnClickListener,
        SpeakerView.SpeakerListener,
        SpeakerManager.SpeakerUi {
    public SpeakerListener speakerListener;
    public SpeakerView speakerView;
    public ViewLoading loadingView;
    public ContentPage contentPage;
    public TextView playView;
    public TextView readView;
    public PageLayout reader;
    /**
     * Kept so that the failure broadcast shows at most one error dialog at a time.
     */
    public PromptDialog errorDialog;
    public StudyConfig studyConfig = StudyConfig.getInstance();
    public ReadBookPresenter speakerModel;
    public static final int DEFAULT_MODE = 0;
    /**
     * Text drawable index read from StudyConfig before initViews forces it to 5.
     */
    public int savedDrawableIndex;
    /**
     * Chapter and page from the last onPageChanged callback, compared with the next one to detect
     * a real move.
     */
    public int currChar;
    public int lastChar;
    public int currPage;
    public int lastPage;
    /**
     * Set on the first start attempt with non-empty text in startSpeakerService; after that, the
     * method only resets a running service.
     */
    public boolean playStarted;
    /**
     * While true, each move to a new position counts in pageChangeCount and sets pageChanged; any
     * move to a different position turns it back on.
     */
    public boolean pageTracking = true;
    public int pageChangeCount;
    public boolean paused = false;
    public MoerBook book;
    public Activity activity;
    public SpeakerReceiver receiver;
    public boolean pageChanged = false;
    public StudyChapterDialog popupDialog;
    /**
     * Set in loadBook when the opened book is the one being voiced, so the first onChapterSelected
     * while the service runs is ignored; pause or begin broadcasts clear it.
     */
    public boolean skipNextUpdate;
    /**
     * When true, startSpeakerService does nothing.
     */
    public boolean destroyed;

    public SpeakerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SpeakerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Unlike the other two constructors, this one does not call initViews, so no layout is
     * inflated, no presenter is created and no receiver is registered.
     */
    public SpeakerLayout(Context context) {
        super(context);
    }

    public void setDestoryed(boolean destoryed) {
        this.destroyed = destoryed;
    }

    public void setSpeakerListener(SpeakerListener speakerListener) {
        this.speakerListener = speakerListener;
    }

    /**
     * Relies on realSize, which setChapters sets to the chapter count; the skip also needs the
     * presenter to hold a book, otherwise nothing happens.
     */
    public void goNextPage() {
        if (this.reader != null) {
            // Example: currentIndex 4 with realSize 5 gives 5 < 5, which is false, so
            // NO_NEXT_CHAPTER is posted instead of skipping.
            boolean hasNextChapter = this.reader.currentIndex + 1 < this.reader.book.realSize;
            if (hasNextChapter) {
                if (this.speakerModel.book != null) {
                    this.reader.skipNextChapter();
                }
            } else {
                UiHandler.post(PlayEvent.NO_NEXT_CHAPTER);
            }
        }

    }

    /**
     * Rebuilds the page animation mode from the saved setting and hands it to both the reader and
     * its ContentPage with the current view size. It then reopens the same chapter and page, so
     * the new mode takes effect without moving the position.
     */
    @Override
    public void onSettingsChanged() {
        if (this.reader != null) {
            AnimaInterface.Mode mode = AnimaInterface.Mode.getPageMode(this.studyConfig.getPageMode());
            this.reader.pageMode = mode;
            this.reader.contentPage.setPageMode(mode, this.reader.viewWidth, this.reader.viewHeight);
            this.reader.goToPosition(this.reader.currentIndex, this.reader.pageIndex);
        }
    }

    /**
     * A null book is ignored, and so is any book that arrives before showChapters has created the
     * reader.
     */
    @Override
    public void showBook(MoerBook reaserBook) {
        if (reaserBook != null) {
            if (this.reader != null) {
                this.reader.book = reaserBook;
            }
        }
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void showNoChapters() {
        this.loadingView.showLayout(this.loadingView.errorLayoutId);
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }

    @Override
    public void setSubscribed(boolean subscribed) {
        this.speakerView.setSubscribed(subscribed);
    }

    @Override
    public void showTitle(String title) {
        this.speakerView.titleView.setText(title);
    }

    /**
     * The book and activity are stored first so that the retry button in onClick can call this
     * again with the same arguments.
     */
    public void loadBook(MoerBook book, Activity activity) {
        this.book = book;
        this.activity = activity;
        if (book != null) {
            // Opened again on the book being read aloud: its chapter opening must not restart it.
            MoerBook playingBook = WebStorageCache.getInstance().book;
            this.skipNextUpdate = playingBook != null && TextUtils.equals(book._id, playingBook._id);
            // speakerModel is null only after the single-argument constructor; in that case
            // nothing past storing the fields runs.
            if (this.speakerModel != null) {
                this.speakerModel.book = book;
                this.speakerModel.start();
                String currChaName = book.getCurrChaName();
                this.speakerView.currentCharView.setText(currChaName);
                if (this.speakerView != null) {
                    // setPlaying receives the pause flag, the same flag that the no-update
                    // broadcast delivers.
                    this.speakerView.setPlaying(SpeakerManager.paused);
                    AdManager adManager = AdManager.getInstance();
                    FrameLayout speakerNative = this.speakerView.getSpeakerNative();
                    // The preference defaults to true when unset. Each call creates a fresh
                    // TPNative and stores it in the AdManager singleton, replacing any earlier
                    // one, and NativeAdLoadListener gets the speaker's native container.
                    if (PrefsManager.getInstance().preferences.getBoolean("MAOER_NATIVE_SHOW_SPEAKER", true)) {
                        adManager.nativeAd = new TPNative(activity, AdManager.nativePlacementId);
                        adManager.nativeAd.setAdListener(new NativeAdLoadListener(adManager, speakerNative, activity));
                        adManager.nativeAd.loadAd();
                    }
                }

                // Posts the saved background-music index to the UI handler.
                int currentTiming = AdTiming.getSpeakerBgmIndex();
                UiHandler.post(new TimingEvent(currentTiming));
                if (this.contentPage != null) {
                    this.contentPage.setBackground(this.studyConfig.getTextBackground(this.getContext(), false, R.color.colorPrimary));
                }
            }
        }

    }

    /**
     * Stores the list on the presenter and saves it on a background thread. It records the list
     * size as realSize for goNextPage and renames the current chapter. Example: with a saved
     * chapter of 12 and 10 chapters, min(12, 9) picks index 9.
     */
    @Override
    public void setChapters(List<ChapterInfo> chapterList) {
        this.speakerModel.chapters = chapterList;
        // The list is not empty (PageLayout.loadPage passes none). A saved chapter past its end
        // gives the last one, which loadPage opens.
        AsyncTask.execute(new ChapterSaveTask(chapterList, 1));
        this.speakerModel.book.setRealSize(chapterList.size());
        MoerBook modelBook = this.speakerModel.book;
        modelBook.setCurrChaName(chapterList.get(Math.min(modelBook.getCurrChar(), chapterList.size() - 1)).getDurChapterName());
        this.speakerModel.clearCache();
    }

    @Override
    public List<ChapterInfo> getChapterList() {
        return this.speakerModel.chapters;
    }

    /**
     * Without a network connection, only the empty layout with the error text appears and no
     * reader is built. Otherwise each call creates a new reader from the presenter's book and
     * gives it the battery level and touch handling. It asks the reader to load the chapter list,
     * then switches the loading view to the content.
     */
    @Override
    public void showChapters(MoerBook book, List<ChapterInfo> bookChapters) {
        if (!StringUtils.isNetworkAvailable()) {
            this.loadingView.setEmptyText(BaseApp.getResString(R.string.network_error));
            this.loadingView.showLayout(this.loadingView.emptyLayoutId);
        } else {

            if (book != null) {
                this.speakerView.authorView.setText(book.bkAuthor);
                this.speakerView.titleView.setText(StringUtils.formatBookName(book.bkName));
                ImageLoader.load(book.bkImg, this.speakerView.photoView);
            }
            this.reader = this.contentPage.createLoader(null, this.speakerModel.book, this);
            this.reader.updateBattery(StringUtils.getBatteryLevel(this.getContext()));
            this.contentPage.setTouchListener(new SpeakerPageTouchListener(this));
            this.reader.loadChapterList();
            // The book counts as subscribed when its id is in BookRepository; a null book counts
            // as not subscribed.
            boolean isSub = book != null && BookRepository.hasBook(String.valueOf(book._id));
            this.speakerView.setSubscribed(isSub);
            this.loadingView.showLayout(this.loadingView.contentId);
        }
    }

    /**
     * Runs only when the layout is not destroyed and has a book, and only when another book is
     * playing, none is, or playback is paused; for example, the same book voiced and not paused
     * returns at once. The chapter text becomes SpeakerManager.pendingText even when it is empty.
     * The first non-empty text starts the voice if the manager is ready, and it marks this book as
     * the playing one either way. Later calls only send a reset, and only when the service has
     * started.
     */
    @Override
    public void startSpeakerService() {
        MoerBook modelBook = this.speakerModel.book;
        if (modelBook != null && !this.destroyed) {
            MoerBook playingBook = WebStorageCache.getInstance().book;
            boolean samePlaying = playingBook != null && TextUtils.equals(modelBook._id, playingBook._id);
            if (!samePlaying || SpeakerManager.paused) {
                String currChapterText = this.reader.getChapterText();
                SpeakerManager.pendingText = currChapterText;
                if (!TextUtils.isEmpty(currChapterText)) {
                    if (!this.playStarted) {
                        this.playStarted = true;
                        SpeakerManager manager = SpeakerManager.getInstance(this.getContext());
                        if (manager.ready) {
                            SpeakerService.startVoice(this.getContext(), this.speakerModel.book);
                        }

                        WebStorageCache.getInstance().book = modelBook;
                    } else if (SpeakerManager.started) {
                        SpeakerService.sendReset(this.getContext());
                    }
                }
            }
        }
    }

    /**
     * The retry button shows the spinner and reruns loadBook with the stored book and activity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvRetry) {
            this.loadingView.showLayout(this.loadingView.loadingLayoutId);
            this.loadBook(this.book, this.activity);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void updateProgress(int p) {
    }

    /**
     * Example: with currChar 3 and currPage 2, a callback for chapter 3 page 2 is the same page,
     * so the count stays put. Chapter 3 page 3 increments pageChangeCount when tracking is on. The
     * new position is written into the presenter's book before progress is saved.
     */
    @Override
    public void onPageChanged(int chapter, int page, boolean chapterOpened, List<String> pageContent, int pageCount) {
        boolean isSamePage = chapter == this.currChar && page == this.currPage;
        if (this.pageTracking && !isSamePage) {
            this.pageChangeCount++;
            this.pageChanged = true;
        }

        if (!isSamePage) {
            this.pageTracking = true;
        }

        this.currPage = page;
        this.currChar = chapter;
        this.speakerModel.book.setCurrChar(chapter);
        this.speakerModel.book.setCurrPage(page);
        MoerBook modelBook = this.speakerModel.book;
        if (modelBook != null) {
            int chapterIndex = modelBook.currChar;
            boolean isSub = BookRepository.hasBook(String.valueOf(modelBook._id));
            // Chapter progress and the readed flag persist only for books already in the
            // repository. clearCache runs for every book.
            if (isSub) {
                StudyBackTool.saveCurrChar(String.valueOf(modelBook._id), chapterIndex);
                modelBook.readed = true;
                BookRepository.saveBook(modelBook);
            }
        }
        this.speakerModel.clearCache();
    }

    @Override
    public void onBackSelected(int index, BackData backData) {
    }

    /**
     * Jumps the reader straight to the chosen chapter and page; the call is ignored before the
     * reader exists.
     */
    @Override
    public void onChapterClick(int chapter, int curChapterNumber) {
        if (this.reader != null) {
            this.reader.goToPosition(chapter, curChapterNumber);
        }

    }

    /**
     * Inflation must come first, because every findViewById below searches the inflated children.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_speaker, this);
        this.speakerView = this.findViewById(R.id.speakerView);
        this.speakerView.setSpeakerListener(this);
        this.contentPage = this.findViewById(R.id.tvAnchorDesc);
        this.contentPage.setBackground(this.studyConfig.getTextBackground(this.getContext(), false, R.color.colorPrimary));
        this.loadingView = this.findViewById(R.id.loadingView);
        this.speakerModel = new ReadBookPresenter();
        this.speakerModel.view = this;
        // The current text drawable index is saved before being overwritten with 5.
        this.savedDrawableIndex = this.studyConfig.getTextDrawableIndex();
        this.studyConfig.setTextDrawableIndex(5);
        this.studyConfig.initTextDrawableIndex();
        // Of the eleven actions, key_speaker_graph, speaker_play_fail and speaker_play_btm_out
        // change nothing in SpeakerReceiver.
        IntentFilter filter = new IntentFilter();
        this.receiver = new SpeakerReceiver();
        filter.addAction("speaker_play_fail");
        filter.addAction("speaker_play_over");
        filter.addAction("key_speaker_graph");
        filter.addAction("speaker_play_loaddone");
        filter.addAction("speaker_play_failed");
        filter.addAction("speaker_play_no_update");
        filter.addAction("speaker_play_timeover");
        filter.addAction("speaker_play_btm_out");
        filter.addAction("speaker_play_dopause");
        filter.addAction("speaker_play_begin");
        filter.addAction("speaker_play_done_load_pop");
        this.getContext().registerReceiver(this.receiver, filter);
        // SpeakerManager is a singleton, so the most recently built layout receives its UI calls.
        SpeakerManager.getInstance(this.getContext()).ui = this;
        this.loadingView.clickListener = this;
        // Play starts selected and read starts unselected; each SpeakerLayoutClickListener is told
        // its control by an index from 0 to 3.
        this.playView = this.findViewById(R.id.tvPlayView);
        this.playView.setOnClickListener(new SpeakerLayoutClickListener(this, 0));
        this.playView.setSelected(true);
        this.readView = this.findViewById(R.id.tvReadView);
        this.readView.setSelected(false);
        this.readView.setOnClickListener(new SpeakerLayoutClickListener(this, 1));
        ImageView goSpeakerView = this.findViewById(R.id.ivSpeakerGine);
        goSpeakerView.setOnClickListener(new SpeakerLayoutClickListener(this, 2));
        ImageView closeSoundView = this.findViewById(R.id.ivCloseSound);
        closeSoundView.setOnClickListener(new SpeakerLayoutClickListener(this, 3));
    }

    /**
     * Ignores an empty list, an index past its end, or a missing book. A set skipNextUpdate is
     * used up here only while the service is started. Otherwise it renames the current chapter and
     * stores the reader's text as pendingText. It resets a running service when there is text,
     * then sends the book to the service with the update-chapter action.
     */
    @Override
    public void onChapterSelected(int chapter) {
        if (this.speakerModel.chapters.isEmpty()) {
            return;
        }
        if (chapter >= this.speakerModel.chapters.size()) {
            return;
        }
        MoerBook book = this.speakerModel.book;
        if (book == null) {
            return;
        }
        if (this.skipNextUpdate && SpeakerManager.started) {
            this.skipNextUpdate = false;
            return;
        }
        this.reader.getChapterText();
        ChapterInfo bookChapter = this.speakerModel.chapters.get(chapter);
        String name = bookChapter.getDurChapterName();
        book.setCurrChaName(name);
        String currChapterText = this.reader.getChapterText();
        SpeakerManager.pendingText = currChapterText;
        if (!TextUtils.isEmpty(currChapterText)) {
            if (SpeakerManager.started) {
                SpeakerService.sendReset(this.getContext());
            }
        }

        this.speakerView.currentCharView.setText(book.getCurrChaName());
        if (SpeakerManager.started) {
            Context context = this.getContext();
            if (context != null) {
                Intent intent = new Intent(context, SpeakerService.class);
                intent.putExtra("key_speaker_book", book);
                intent.setAction("speaker_play_update_chapter");
                // From API 26, background service starts are restricted, so the intent goes
                // through startForegroundService there and through startService on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }

        // An opened chapter starts the voice when this book is not playing yet.
        startSpeakerService();
    }

    @Override
    public void onTextUpdated(String text) {
    }

    /**
     * A non-static inner class so that it can read and change the layout's fields; its private
     * constructor lets only SpeakerLayout create it.
     */
    public class SpeakerReceiver extends BroadcastReceiver {
        private SpeakerReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            try {
                String action = intent.getAction();
                if (action != null) {
                    int type = -1;
                    // The cases are the hash codes of the action strings, and each equals check
                    // guards against another string with the same hash. The resulting type number
                    // drives the second switch, and an unmatched action keeps -1.
                    switch (action.hashCode()) {
                        case -1707564548:
                            if (action.equals("speaker_play_no_update")) {
                                type = 6;
                            }
                            break;
                        case -977914240:
                            if (action.equals("speaker_play_dopause")) {
                                type = 8;
                            }
                            break;
                        case -145201654:
                            if (action.equals("speaker_play_done_load_pop")) {
                                type = 2;
                            }
                            break;
                        case 379833811:
                            if (action.equals("speaker_play_loaddone")) {
                                type = 3;
                            }
                            break;
                        case 752167308:
                            if (action.equals("speaker_play_timeover")) {
                                type = 7;
                            }
                            break;
                        case 868060425:
                            if (action.equals("speaker_play_fail")) {
                                type = 0;
                            }
                            break;
                        case 868348607:
                            if (action.equals("speaker_play_over")) {
                                type = 1;
                            }
                            break;
                        case 982416232:
                            if (action.equals("speaker_play_failed")) {
                                type = 4;
                            }
                            break;
                        case 1136492574:
                            if (action.equals("speaker_play_begin")) {
                                type = 9;
                            }
                            break;
                        case 1682355615:
                            if (action.equals("speaker_play_btm_out")) {
                                type = 5;
                            }
                    }

                    switch (type) {
                        case 0:
                        default:
                            break;
                        // speaker_play_over turns the reader to the next page.
                        case 1:
                            if (SpeakerLayout.this.reader != null) {
                                SpeakerLayout.this.reader.turnNext();
                            }
                            break;
                        case 2:
                        case 3:
                            SpeakerLayout.this.loadingView.showLayout(SpeakerLayout.this.loadingView.contentId);
                            break;
                        // speaker_play_failed opens a retry dialog only if none is showing;
                        // confirming restarts the voice with the presenter's book.
                        case 4:
                            if (SpeakerLayout.this.errorDialog == null || !SpeakerLayout.this.errorDialog.isShowing()) {
                                PromptDialog errorDialog = new PromptDialog(SpeakerLayout.this.getContext());
                                errorDialog.showTitle(R.string.dialog_play_error_title);
                                errorDialog.descText.setText(R.string.dialog_play_error_content);
                                errorDialog.confirmButton.setText(R.string.font_retry);
                                errorDialog.setCallback(new PromptDialog.PromptCallback() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onConfirm() {
                                        if (SpeakerLayout.this.speakerModel.book != null) {
                                            SpeakerService.startVoice(SpeakerLayout.this.getContext(), SpeakerLayout.this.speakerModel.book);
                                        }

                                    }
                                });
                                SpeakerLayout.this.errorDialog = errorDialog;
                                SpeakerLayout.this.errorDialog.show();
                            }
                            break;
                        // speaker_play_no_update passes the broadcast's pause extra, false when
                        // absent, to setPlaying and refreshes the chapter name.
                        case 6:
                            boolean paused = intent.getBooleanExtra("key_speaker_pause", false);
                            if (SpeakerLayout.this.speakerView != null) {
                                SpeakerLayout.this.speakerView.setPlaying(paused);
                                MoerBook modelBook = SpeakerLayout.this.speakerModel.book;
                                if (modelBook != null) {
                                    SpeakerLayout.this.speakerView.currentCharView.setText(modelBook.getCurrChaName());
                                }
                            }
                            break;
                        // A speaker_now_time of -1 shows the default timer text. Any other value,
                        // including the 0 used when the extra is missing, shows the broadcast's
                        // timer string.
                        case 7:
                            if (SpeakerLayout.this.speakerView != null) {
                                String timeText = intent.getStringExtra("key_speaker_timeover");
                                long millis = intent.getLongExtra("speaker_now_time", 0L);
                                SpeakerView view = SpeakerLayout.this.speakerView;
                                if (-1L == millis) {
                                    view.timerView.setText(R.string.study_timer);
                                } else {
                                    view.timerView.setText(timeText);
                                }
                            }
                            break;
                        // Pause and begin broadcasts end the skipNextUpdate window and sync the
                        // play state with SpeakerManager.started.
                        case 8:
                        case 9:
                            SpeakerLayout.this.skipNextUpdate = false;
                            if (SpeakerLayout.this.speakerView != null) {
                                SpeakerLayout.this.speakerView.setPlaying(!SpeakerManager.started);
                            }
                    }
                }

            } catch (Exception e) {
            }

        }
    }

    /**
     * Declares no methods; setSpeakerListener only keeps the reference.
     */
    public interface SpeakerListener {
    }
}
