/*
 * Serves several unrelated callbacks from one class: the constructor stores a target and a kind,
 * and each interface method casts target to the type it needs, so an instance only works through
 * the methods matching its constructor. Kinds 0 and 1 are Observable sources for the assignment
 * downloader, picking the next uncached queue entry or re-checking a single entry; kind 2 loads
 * the current chapter of a PageLayout as a Single. The other methods finish an activity, select a
 * tag by scroll position, record a rating and load further pages of book lists.
 */
package download.task;

import app.book.presenter.ReadBookPresenter;
import persist.ChapterCache;
import app.listener.IndexCallback;
import contract.ClassBkPresenter;
import contract.IMasterBkPresenter;
import app.ui.dialog.NativeFontDialog;
import app.ui.dialog.ScoreMarkDialog;

import com.evdeto.maoer.custom.rate.IRate;
import com.evdeto.maoer.epub.ChapterLoader;
import com.evdeto.maoer.epub.PageLayout;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.studysetting.StudyFont;
import com.evdeto.maoer.view.activity.CateMasterActivity;
import com.evdeto.maoer.view.activity.StudyActivity.FinishAction;
import com.evdeto.maoer.view.fragment.ClassBkFragment;
import com.evdeto.maoer.view.fragment.MasterTagFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DownloadAction implements
        io.reactivex.ObservableOnSubscribe,
        io.reactivex.SingleOnSubscribe,
        NativeFontDialog.NativeFontListener,
        IndexCallback,
        ReadBookPresenter.ChapterCallback,
        IRate.OnRateListener,
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    // selects which constructor target this instance serves
    public final int kind;
    public final Object target;

    public DownloadAction(StudyFont studyFont) {
        this.kind = 3;
        this.target = studyFont;
    }

    public DownloadAction(PageLayout pageLayout) {
        this.kind = 2;
        this.target = pageLayout;
    }

    public DownloadAction(ChapterEntry chapterEntry) {
        this.kind = 1;
        this.target = chapterEntry;
    }

    public DownloadAction(AssignDownloader downloader) {
        this.kind = 0;
        this.target = downloader;
    }

    public DownloadAction(CateMasterActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public DownloadAction(FinishAction finishAction) {
        this.kind = 5;
        this.target = finishAction;
    }

    public DownloadAction(ScoreMarkDialog scoreMarkDialog) {
        this.kind = 6;
        this.target = scoreMarkDialog;
    }

    public DownloadAction(ClassBkFragment classBkFragment) {
        this.kind = 7;
        this.target = classBkFragment;
    }

    public DownloadAction(MasterTagFragment masterTagFragment) {
        this.kind = 8;
        this.target = masterTagFragment;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (this.kind) {
            case 0: {
                AssignDownloader downloader = (AssignDownloader) this.target;
                Objects.requireNonNull(downloader);
                // Iterates over a copy so entries can be removed from the live queue inside the
                // loop without a ConcurrentModificationException.
                ArrayList arrayList = new ArrayList(downloader.pending);
                ChapterEntry entry = null;
                Iterator it = arrayList.iterator();
                // emit the first entry not cached yet, dropping cached ones from the queue
                while (it.hasNext()) {
                    ChapterEntry candidate = (ChapterEntry) it.next();
                    // Example: pending [A stored, B not stored, C] drops A and emits B; B stays
                    // queued until ChapterDownloadSubscriber removes it.
                    if (!ChapterCache.hasChapterFile(candidate)) {
                        entry = candidate;
                        break;
                    }
                    synchronized (downloader) {
                        downloader.pending.remove(candidate);
                    }
                }
                // Stays null when every queued entry is already cached. RxJava 2 turns a null item
                // into onError, so fetchChapters ends the task through onTaskError.
                emitter.onNext(entry);
                return;
            }
            default: {
                ChapterEntry entry = (ChapterEntry) this.target;
                // Emits the entry to fetch, or fails with the message ChapterDownloadSubscriber
                // treats as already downloaded; the onComplete after onError is ignored by the
                // emitter.
                if (!ChapterCache.hasChapterFile(entry)) {
                    emitter.onNext(entry);
                } else {
                    emitter.onError(new Exception("downloadedAssign"));
                }
                emitter.onComplete();
                return;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter single) {
        PageLayout pageLayout = (PageLayout) this.target;
        Objects.requireNonNull(pageLayout);
        ChapterLoader loader = new ChapterLoader(pageLayout);
        // Loads the chapter at currentIndex with the layout's config; an exception here reaches
        // the Single's onError.
        single.onSuccess(loader.load((ChapterInfo) pageLayout.book.getChapterList().get(pageLayout.currentIndex), pageLayout.config));
    }

    /**
     * Kind 5: closes the activity held by the FinishAction.
     */
    @Override
    public void onComplete() {
        ((FinishAction) this.target).activity.finish();
    }

    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        switch (this.kind) {
            case 7: {
                ClassBkFragment classBkFragment = (ClassBkFragment) this.target;
                ClassBkPresenter classBkPresenter = (ClassBkPresenter) classBkFragment.presenter;
                // On the last page no request is sent and the load-more indicator is closed right
                // away.
                if (!classBkPresenter.isLastPage()) {
                    ClassBkPresenter loadPresenter = (ClassBkPresenter) classBkFragment.presenter;
                    // The fragment's own query, as its first load sends it, from the next offset.
                    int type = !classBkFragment.ascending ? 1 : 0;
                    int page = classBkFragment.page;
                    String firstFilter = classBkFragment.sortType;
                    String secondFilter = classBkFragment.category;
                    String thirdFilter = classBkFragment.tag;
                    int fourthFilter = classBkFragment.pageSize;
                    loadPresenter.loadBooks(type, firstFilter, secondFilter, thirdFilter, page, fourthFilter, true);
                    return;
                }
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                return;
            }
            default: {
                // Kind 8 pages like kind 7 with the tag page's sort and tag.
                MasterTagFragment masterTagFragment = (MasterTagFragment) this.target;
                IMasterBkPresenter masterTagPresenter = (IMasterBkPresenter) masterTagFragment.presenter;
                // A load already in progress is not started twice; the indicator is just closed.
                if (!masterTagPresenter.isLoading()) {
                    ((IMasterBkPresenter) masterTagFragment.presenter).loadBooks(!masterTagFragment.sexFlag ? 1 : 0, masterTagFragment.sortType, masterTagFragment.tag, masterTagFragment.page, masterTagFragment.pageSize, true);
                    return;
                }
                ((SmartRefreshLayout) refreshLayout).finishLoadMore();
                return;
            }
        }
    }

    @Override
    public void select(int position) {
        // Kind 4: position is compared with the vertical midpoint, top plus half the height, of
        // each list in order, and the first list whose midpoint is greater than position selects
        // its tag.
        CateMasterActivity activity = (CateMasterActivity) this.target;
        int top = activity.listTotalCate.getTop();
        // Example: listTotalCate with top 0 and height 400 has midpoint 200, so position 150
        // selects tvTagOne and 250 moves on to tagList1.
        if (position < (activity.listTotalCate.getHeight() / 2) + top) {
            activity.selectTag(activity.tvTagOne);
        } else {
            int top2 = activity.tagList1.getTop();
            if (position < (activity.tagList1.getHeight() / 2) + top2) {
                activity.selectTag(activity.tvTagTwo);
            } else {
                int top3 = activity.tagList2.getTop();
                if (position < (activity.tagList2.getHeight() / 2) + top3) {
                    activity.selectTag(activity.tvTagThree);
                } else {
                    int top4 = activity.tagList3.getTop();
                    if (position < (activity.tagList3.getHeight() / 2) + top4) {
                        activity.selectTag(activity.tvTagFour);
                    } else {
                        // A position past tagList4's midpoint leaves the selection unchanged.
                        int top5 = activity.tagList4.getTop();
                        if (position < (activity.tagList4.getHeight() / 2) + top5) {
                            activity.selectTag(activity.tvTagFive);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only valid for kind 6: the stars picked become the dialog's score.
     */
    @Override
    public void onRatingChange(IRate rateView, float rating) {
        ScoreMarkDialog dialog = (ScoreMarkDialog) this.target;
        // The cast truncates, so 3.5 stars give a score of 3.
        dialog.score = (int) rating;
        // scored marks that a rating was picked.
        dialog.scored = true;
    }
}
