/*
 * Serves two roles picked by the constructor. With a RankApi it is an Observable source that loads
 * one rank asset. With a ReadBookPresenter it is a chapter callback that queues a book assignment
 * task. source holds whichever object was given and each role casts it back, so subscribe needs
 * the RankApi form and onComplete the presenter form; a mismatch throws ClassCastException.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;

import com.evdeto.maoer.assign.AssignBean;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.masterrank.BkRankData;
import com.evdeto.maoer.services.BkAssignService;

import app.book.presenter.ReadBookPresenter;
import app.storage.JsonAssetLoader;

import io.reactivex.ObservableEmitter;

/**
 * 读取排行数据, 或添加图书分配任务
 */
public final class AssignTaskSubscriber implements io.reactivex.ObservableOnSubscribe, ReadBookPresenter.ChapterCallback {
    public final int index;
    public final Object source;
    public final int type;

    @Override
    public void subscribe(ObservableEmitter emitter) {
        RankApi rankApi = (RankApi) this.source;
        // type 0 picks the boy list and any other value the girl list; type 1 with index 2 loads
        // rank_girl_3.json, and index must be 0 to 4.
        BkRankData rankData = JsonAssetLoader.loadJson(type == 0 ? rankApi.boyRankFiles[index] : rankApi.girlRankFiles[index], BkRankData.class);
        emitter.onNext(rankData);
        emitter.onComplete();
    }

    @Override
    public void onComplete() {
        ReadBookPresenter readBookPresenter = (ReadBookPresenter) this.source;
        AssignBean assignBean = new AssignBean();
        MoerBook moerBook = readBookPresenter.book;
        assignBean.bookName = moerBook.bkName;
        assignBean.bookId = moerBook._id;
        assignBean.bookImage = moerBook.bkImg;
        // The presenter constructor stored startIndex in type and endIndex in index, so this maps
        // them back.
        assignBean.startIndex = type;
        assignBean.endIndex = index;
        assignBean.createdAt = System.currentTimeMillis();
        Context activity = readBookPresenter.view.getViewContext();
        // With no view context the task is silently dropped.
        if (activity != null) {
            Intent intent = new Intent(activity, BkAssignService.class);
            intent.setAction("BK_ASSIGN_TASKADD");
            intent.putExtra("BK_ASSIGN_ONE", assignBean);
            activity.startService(intent);
        }
    }

    public AssignTaskSubscriber(ReadBookPresenter readBookPresenter, int startIndex, int endIndex) {
        this.source = readBookPresenter;
        this.type = startIndex;
        this.index = endIndex;
    }

    public AssignTaskSubscriber(RankApi rankApi, int type, int index) {
        this.source = rankApi;
        this.type = type;
        this.index = index;
    }
}
