/*
 * Shows one book's detail page, with its cover, counts, tags, a preview of the first chapter, the
 * chapter list, more books by the same author and a subscribe toggle. initData takes the book id
 * from the intent and asks the presenter for the book; showBookIntro checks the network, a
 * preference switch and a hide list, then asks for chapters, merges the server copy with the
 * record in the local database, fills the views and asks for the author's other books.
 * showCharData keeps the chapter list and asks for the first chapter, whose text showChapterBody
 * displays. Scrolling drives the top bar's opacity through select, and the subscribe state is read
 * again from BookRepository on resume and after each toggle.
 */
package com.evdeto.maoer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.BkMoreListener;
import callback.CharListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdeto.maoer.base.BaseActivity;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.custom.layouttags.Tag;
import com.evdeto.maoer.custom.layouttags.TagViewGroup;
import com.evdeto.maoer.custom.localviews.CacluteScroller;
import com.evdeto.maoer.custom.localviews.ItemUpDown;
import com.evdeto.maoer.custom.localviews.ViewLoading;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.CharBodyData;
import com.evdeto.maoer.gen.MoerBookDao;
import com.evdeto.maoer.recyclerui.adapter.BkMoreAdapter;
import com.evdeto.maoer.recyclerui.adapter.DescCharAdapter;
import com.evdeto.maoer.remotes.BkEvery;
import com.evdeto.maoer.remotes.MoerBook;
import com.evdeto.maoer.remotes.chas.CharParentBean;
import com.evdeto.maoer.remotes.mastercate.EveryBkData;
import com.evdeto.maoer.remotes.searching.BookData;
import com.ioquulinstudio.maoer.R;

import app.background.BookRepository;
import app.background.BookTask;

import app.ui.BaseDialog;

import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.storage.PrefsManager;

import app.database.DaoManager;

import app.ui.agent.AgentDialogHolder;

import app.ui.dialog.ContentDialog;
import app.ui.dialog.SpeakerChapterDialog;

import java.util.ArrayList;
import java.util.List;

import image.BitmapCropper;
import image.BitmapTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

import app.listener.IndexCallback;

import app.common.DateUtils;

import events.ReaderClosedEvent;

import mvp.BasePresenter;

import contract.StudyDescPresenter;
import contract.StudyDescView;

import app.book.presenter.ChapterPresenter;

import app.common.StringUtils;

public class StudyDescActivity extends BaseActivity implements StudyDescView, View.OnClickListener, IndexCallback, CharListener, BkMoreListener {

    @BindView(R.id.tvBookNameBar)
    public TextView tvBookNameBar;
    @BindView(R.id.tvWordLength)
    public ItemUpDown      tvWordLength;
    @BindView(R.id.itemPlayingCount)
    public ItemUpDown      itemPlayingCount;
    @BindView(R.id.scoreMarks)
    public ItemUpDown      scoreMarks;
    @BindView(R.id.tvLatestChar)
    public TextView        tvLatestChar;
    @BindView(R.id.tvCharLength)
    public TextView        tvCharLength;
    @BindView(R.id.tvOneCharName)
    public TextView        tvOneCharName;
    @BindView(R.id.tvOneCharDesc)
    public TextView        tvOneCharDesc;
    @BindView(R.id.viewTopBar)
    public View            viewTopBar;
    @BindView(R.id.cacluteScroller)
    public CacluteScroller cacluteScroller;
    @BindView(R.id.loadingView)
    public ViewLoading     loadingView;
    @BindView(R.id.bookTagConters)
    public TagViewGroup    bookTagConters;
    @BindView(R.id.ivLarageImage)
    public ImageView       ivLarageImage;
    @BindView(R.id.tvNameOnBook)
    public TextView        tvNameOnBook;
    @BindView(R.id.tvAuthorBk)
    public TextView        tvAuthorBk;
    @BindView(R.id.tvBookBelongSex)
    public TextView        tvBookBelongSex;
    @BindView(R.id.bookDesc)
    public TextView        bookDesc;
    @BindView(R.id.actionBar)
    public View            actionBar;
    @BindView(R.id.viewTopBack)
    public ImageView       viewTopBack;
    @BindView(R.id.tvTotalBooks)
    public TextView        tvTotalBooks;
    @BindView(R.id.rlMore)
    public View            rlMore;
    @BindView(R.id.recyclerMore)
    public RecyclerView    recyclerMore;
    @BindView(R.id.subsLayout)
    public RelativeLayout  subsLayout;
    @BindView(R.id.ivSubsStatus)
    public ImageView       ivSubsStatus;
    @BindView(R.id.tvSubscribeBk)
    public TextView        tvSubscribeBk;

    /**
     * Read from the intent in initData; refreshSubsStatus and the retry button both depend on it.
     */
    public String                  bookId;
    /**
     * Rebuilt from book.label on each showBookIntro, with every entry passed through
     * StringUtils.safeText.
     */
    public List<String>            labels     = new ArrayList<>();
    /**
     * Stays null until showChapterBody runs, so the first-chapter dialog may open with no body
     * text.
     */
    public String                  firstCharBody;
    /**
     * Stays null until showBookIntro gets past its network and permission checks, which is why the
     * click branches and callbacks check it first.
     */
    public MoerBook                book;
    public String                  bookName;
    /**
     * Set only by showCharData, and only while book is non-null, so a non-empty list means book is
     * also set.
     */
    public List<ChapterInfo>       chapters;
    public SpeakerChapterDialog    speakerDialog;
    public BkMoreAdapter           moreAdapter;
    /**
     * Mirrors BookRepository.hasBook(bookId) after each refreshSubsStatus; the subscribe branch
     * flips it before that refresh.
     */
    public boolean                 subscribed;


    /**
     * Scroll callback: the offset is divided by JsonAssetLoader.dpToPx(64). If that returns 128,
     * an offset of 64 gives 0.5 and an offset of 128 gives 1.
     */
    @Override
    public void select(int alpha) {
        float percent = alpha / (float) JsonAssetLoader.dpToPx(64);
        setBarAlpha(percent);
    }

    /**
     * Fades the top bar and the action bar together. The title text shows only at full opacity, so
     * 0.99 still hides it.
     */
    public final void setBarAlpha(float percent) {
        viewTopBar.setAlpha(percent);
        actionBar.setAlpha(percent);
        tvBookNameBar.setVisibility(percent < 1f ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the intent with the "KEY_BK_ID" extra that initData reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, StudyDescActivity.class);
        intent.putExtra("KEY_BK_ID", id);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        cacluteScroller.setCustScrollListenr(this);
        // Routes the loading view's clicks, such as its retry button, to onClick, which reloads
        // the book.
        loadingView.clickListener = this;
        // Reads the subscribe state using whatever bookId holds at that moment.
        refreshSubsStatus();
        bookTagConters.setOnTagClickListener(new Tag.TagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagRemoved(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        //标签点击
        bookTagConters.setOnTagClickListener(new Tag.TagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Opens MasterTagActivity with the tapped tag's text and whether the book is for
                // boys (sex 0). The tap is ignored if the position is not inside book.label.
                if (book != null) {
                    List<String> labels = book.label;
                    if (labels == null || labels.size() <= position) {
                        return;
                    }
                    StudyDescActivity activity = StudyDescActivity.this;
                    boolean isBoy = activity.book.sex == 0;
                    Intent intent = new Intent(activity, MasterTagActivity.class);
                    intent.putExtra("KEY_CATE", text);
                    intent.putExtra("KEY_SEX_BOY", isBoy);
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onTagRemoved(int position) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
        tvOneCharDesc.setText(getString(R.string.contenr_body_load));
        // 更多书籍显示
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerMore.setLayoutManager(manager);
        moreAdapter = new BkMoreAdapter(this);
        recyclerMore.setAdapter(moreAdapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return new ChapterPresenter();
    }

    @Override
    public void initData() {
        // Null when the activity was started other than through start.
        bookId = this.getIntent().getStringExtra("KEY_BK_ID");
        // The loading layout stays up until showBookIntro or showBookError replaces it.
        loadingView.showLayout(loadingView.loadingLayoutId);
        ((StudyDescPresenter) presenter).loadBookData(bookId);
    }

    @Override
    public void showBookIntro(BookData bookData) {
        // Offline: shows the empty layout with a network message and makes the bar opaque, with no
        // further work.
        if (!StringUtils.isNetworkAvailable()) {
            setBarAlpha(1f);
            loadingView.setEmptyText(getString(R.string.network_error));
            loadingView.showLayout(loadingView.emptyLayoutId);
            return;
        }
        // The book shows only if the response is ok, the "MAOER_TOTAL" preference is true (it
        // defaults to false), the id is non-empty and the id is not found by a plain substring
        // test inside the "MAOER_HIDE" string.
        boolean totalmaoer_enable = bookData.ok && PrefsManager.getInstance().preferences.getBoolean("MAOER_TOTAL", false);
        boolean canshow = false;
        if (totalmaoer_enable) {
            String id = bookData.data._id;
            canshow = !TextUtils.isEmpty(id)
                    && !PrefsManager.getInstance().preferences.getString("MAOER_HIDE", "").contains(id);
        }
        if (!canshow) {
            setBarAlpha(1f);
            loadingView.setEmptyText(getString(R.string.the_owner_no_allowed));
            loadingView.showLayout(loadingView.emptyLayoutId);
            return;
        }
        ((StudyDescPresenter) presenter).loadCharData(bookId);
        this.book = bookData.data;
        tvBookNameBar.setText(StringUtils.safeText(book.bkName));
        // An actor of "male" maps to sex 0; any other value, null included, maps to 1. Sex 0 picks
        // the boy string here and sets the boy flag sent on tag clicks.
        if ("male".equals(book.actor)) {
            book.sex = 0;
        } else {
            book.sex = 1;
        }
        String sex = getString(book.sex == 0 ? R.string.study_boy_favorite : R.string.study_girl_favorite);
        String endState = getString(book.isEnd == 0 ? R.string.now_has_end : R.string.now_is_write);
        String minSort = book.minSort;
        String bookType = endState + " | " + sex;
        // Builds "endState | sex", or "endState | sex | minSort" when minSort is non-empty.
        String typeText = !TextUtils.isEmpty(minSort) ? (bookType += " | " + StringUtils.safeText(minSort)) : bookType;
        tvBookBelongSex.setText(typeText);
        // 检查该书籍添加到磁盘上没
        String bookKey = book._id;
        QueryBuilder<MoerBook> queryBuilder;
        queryBuilder = DaoManager.getInstance().bookDao.queryBuilder();
        queryBuilder.where(MoerBookDao.Properties._id.eq(bookKey));
        MoerBook oldBook = queryBuilder.build().unique();
        if (oldBook != null)
            book.setCurrChar(oldBook.currChar);
        // Merges the server copy into the stored record and writes it back, only for books already
        // saved locally.
        if (this.book != null && !TextUtils.isEmpty(this.book._id)) {
            String bkId = this.book._id;
            QueryBuilder<MoerBook> cachedQuery;
            cachedQuery = DaoManager.getInstance().bookDao.queryBuilder();
            cachedQuery.where(MoerBookDao.Properties._id.eq(bkId));
            MoerBook cached = cachedQuery.build().unique();
            if (cached != null) {
                cached.lastSection = book.lastSection;
                // 1 ,检查该书有无更新
                boolean needFreshen = DateUtils.isAfter(cached.lastTime, book.lastTime);
                if (needFreshen) { // 需要更新
                    book.bookHasUpdate = true;
                    cached.bookHasUpdate = true;
                }
                // 2 ,检查该书缓存有无超期
                boolean disExpler = DateUtils.isAfter(cached.firstTime, book.firstTime);
                if (disExpler) {
                    // 2.1 清除阅读记录
                    int cachedSize = cached.realSize == 0 ? cached.chaptersCount : cached.realSize;
                    if (cachedSize > book.chaptersCount) {
                        cached.setCurrChar(0);
                        book.setCurrChar(0);
                    }
                    // Both copies are flagged to clear their cache whenever the firstTime check
                    // holds, whether or not the position was reset.
                    cached.clearCacheFlag = true;
                    book.clearCacheFlag = true;
                }
                // 3 ,检查章节无变更
                int cachedSize = cached.realSize == 0 ? cached.chaptersCount : cached.realSize;
                if (cachedSize > book.chaptersCount)
                    AsyncTask.execute(new BookTask(cached, 0));
                // The two times are overwritten only with non-empty server values, so an empty
                // field keeps the stored one. chaptersCount is always taken from the server.
                if (!TextUtils.isEmpty(book.lastTime))
                    cached.lastTime = book.lastTime;
                if (!TextUtils.isEmpty(book.firstTime))
                    cached.firstTime = book.firstTime;
                cached.chaptersCount = book.chaptersCount;
                DaoManager.getInstance().bookDao.insertOrReplace(cached);
            }
        }
        bookName = book.bkName;
        // Loads the cover as a bitmap through the application context, center-cropped with 8dp
        // rounded corners. The ready bitmap goes to a BitmapCropper.CropTask run with viewTopBack.
        Glide.with(BaseApp.app)
                .asBitmap()
                .load(book.bkImg)
                .placeholder(R.color.study_color_D8D8D8)
                .transform(new CenterCrop(), new RoundedCorners(JsonAssetLoader.dpToPx(8)))
                .error(R.mipmap.icon_bk_init)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        new View(StudyDescActivity.this).setTag("c");
                        new BitmapCropper.CropTask(StudyDescActivity.this, resource, new BitmapTarget(), false)
                                .execute(viewTopBack);
                    }
                });
        ImageLoader.load(book.bkImg, ivLarageImage);
        tvNameOnBook.setText(StringUtils.safeText(bookName));
        tvAuthorBk.setText(getString(R.string.author_on_bk) + StringUtils.safeText(book.bkAuthor));

        // The word count shown is amount / 3 with integer division, so 9000 shows as
        // formatCount(3000). The play count uses the full amount.
        String formattedWordsSize = JsonAssetLoader.formatCount(this.book.amount / 3);
        tvWordLength.setUpInfo(formattedWordsSize);
        String counts = JsonAssetLoader.formatCount(this.book.amount);
        itemPlayingCount.setUpInfo(counts);
        String scoreText = JsonAssetLoader.formatScore(this.book.bkIndex);
        scoreMarks.setUpInfo(scoreText + getString(R.string.score));
        bookDesc.setText(StringUtils.safeText(book.bkIntro));
        tvLatestChar.setText(getString(R.string.latest_chapter) + StringUtils.safeText(book.lastSection));

        labels.clear();
        // Hides the tag container when there are no labels. Otherwise empty labels are dropped and
        // at most the first 10 are shown.
        if (book.label != null && !book.label.isEmpty()) {
            for (int i = 0; i < book.label.size(); i++) {
                String label = book.label.get(i);
                labels.add(StringUtils.safeText(label));
            }
            int size = labels.size();
            if (size == 0) {
                bookTagConters.setVisibility(View.GONE);
            } else {
                List<String> nonEmptyLabels = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String label = labels.get(i);
                    if (!TextUtils.isEmpty(label))
                        nonEmptyLabels.add(label);
                }
                int nonEmptyCount = nonEmptyLabels.size();
                if (nonEmptyCount == 0)
                    bookTagConters.setVisibility(View.GONE);
                else {
                    // With 14 non-empty labels, subList(0, 10) passes the first 10. With 7, all 7
                    // are passed.
                    List<String> values = nonEmptyCount >= 10 ? nonEmptyLabels.subList(0, 10) : nonEmptyLabels;
                    bookTagConters.setTags(values);
                }
            }
        } else {
            bookTagConters.setVisibility(View.GONE);
        }
        // 获取同类的书
        setBarAlpha(0f);
        ((StudyDescPresenter) presenter).loadEveryBooks(book.bkAuthor);

        // Shown last, after every view has been filled from book.
        loadingView.showLayout(loadingView.contentId);
    }

    /**
     * Failed book request: shows the error layout (whose retry goes to onClick) and makes the bar
     * opaque.
     */
    @Override
    public void showBookError() {
        setBarAlpha(1f);
        loadingView.showLayout(loadingView.errorLayoutId);
    }

    @Override
    public void showCharError() {

    }

    @Override
    public void showEveryBooks(EveryBkData everyBkData) {
        // Hides the same-author strip when the result is empty or the book is not loaded. When
        // every entry is filtered out, the strip stays with an empty list.
        if (everyBkData == null || everyBkData.books == null || everyBkData.books.isEmpty() || book == null) {
            rlMore.setVisibility(View.GONE);
            return;
        }
        List<BkEvery> books = new ArrayList<>();
        for (int i = 0; i < everyBkData.books.size(); i++) {
            BkEvery bkEvery = everyBkData.books.get(i);
            String bkAuthor = bkEvery.bkAuthor;
            // Keeps only books by the same author as this one, so a book with no author is left
            // out; the adapter's list is replaced, not appended to.
            if (bkAuthor != null && bkAuthor.equals(book.bkAuthor))
                books.add(bkEvery);
        }
        moreAdapter.items = books;
        moreAdapter.notifyDataSetChanged();
    }

    /**
     * Each branch may set dialog, and the one dialog is shown at the end. Branches that return
     * early show nothing.
     */
    @OnClick({R.id.bookChapterLayout, R.id.bookDesc, R.id.ivBack, R.id.subsLayout, R.id.tvOneCharDesc,
            R.id.tvSpeakingBk, R.id.tvStudyBk})
    public void click(View view) {
        BaseDialog dialog = null;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // When the intro is empty, the dialog keeps whatever text ContentDialog starts with.
            case R.id.bookDesc: {
                if (book != null) {
                    ContentDialog contentDialog = new ContentDialog(this);
                    contentDialog.contentTitleView.setVisibility(View.VISIBLE);
                    contentDialog.contentTitleView.setText(R.string.study_detail_info);
                    String bkIntro = book.bkIntro;
                    if (!TextUtils.isEmpty(bkIntro)) {
                        contentDialog.promptDescView.setText(bkIntro);
                    }
                    dialog = contentDialog;
                }
            }
            break;

            // Opens even before the book loads, with body text only once showChapterBody has set
            // firstCharBody.
            case R.id.tvOneCharDesc: {
                ContentDialog contentDialog = new ContentDialog(this);
                contentDialog.contentTitleView.setVisibility(View.VISIBLE);
                contentDialog.contentTitleView.setText(R.string.study_detail_fst_words);
                String firstChar = this.firstCharBody;
                if (!TextUtils.isEmpty(firstChar)) {
                    contentDialog.promptDescView.setText(firstChar);
                }
                dialog = contentDialog;
                break;
            }
            // Toggles the subscription. Adding is refused once more than 100 books are stored:
            // with 100 stored a new one is still saved, with 101 it is not, and that early return
            // skips the refresh and the event.
            case R.id.subsLayout:
                if (book != null) {
                    if (subscribed) {
                        subscribed = false;
                        BookRepository.deleteBook(this.book);
                        JsonAssetLoader.showToast(R.string.toast_book_is_un_sub);
                    } else {
                        List<MoerBook> storedBooks = DaoManager.getInstance().bookDao.queryBuilder().list();
                        int size = storedBooks.size();
                        if (size > 100) {
                            JsonAssetLoader.showToast(R.string.max_book_if_filled);
                            return;
                        }
                        subscribed = true;
                        // 添加到磁盘
                        BookRepository.saveBook(book);
                        JsonAssetLoader.showToast(R.string.toast_book_is_sub);
                    }
                    // Reads the real state back from BookRepository, then posts ReaderClosedEvent
                    // to EventBus subscribers.
                    refreshSubsStatus();
                    EventBus.getDefault().post(new ReaderClosedEvent());
                }
                break;
            case R.id.tvSpeakingBk:
                if (book != null) {
                    AgentDialogHolder.getInstance().
                            show(book, this);
                }
                break;
            // Shows a loading toast until showCharData has set chapters. Because that also needs
            // book, moerBook is non-null past this check.
            case R.id.bookChapterLayout:
                if (chapters == null || chapters.isEmpty()) {
                    JsonAssetLoader.showToast(R.string.contenr_body_load);
                    return;
                }
                SpeakerChapterDialog speakerChapterDialog = new SpeakerChapterDialog(this);
                List<ChapterInfo> chapterInfoList = chapters;
                MoerBook moerBook = book;
                DescCharAdapter charAdapter = new DescCharAdapter(this);
                speakerChapterDialog.charAdapter = charAdapter;
                charAdapter.items = chapterInfoList;
                charAdapter.notifyDataSetChanged();
                String formatString = speakerChapterDialog.getContext().getResources()
                        .getString(R.string.hole_char_is);
                // The title is hole_char_is formatted with the chapter count; with 250 chapters
                // the format gets 250.
                speakerChapterDialog.speakerCharNameView.setText(String.format(formatString, chapterInfoList.size()));
                speakerChapterDialog.charList.setAdapter(speakerChapterDialog.charAdapter);
                speakerChapterDialog.nameOnBookView.setText(moerBook.bkName);

                // Keeps the most recent chapter dialog in the speakerDialog field.
                this.speakerDialog = speakerChapterDialog;
                dialog = speakerChapterDialog;
                break;

            case R.id.tvStudyBk:
                if (book != null) {
                    StudyActivity.launch
                            (this, book);
                }
                break;
        }
        if (dialog != null)
            dialog.show();
    }

    /**
     * Only tvRetry from the loading view is handled: it shows the loading layout again and repeats
     * the book request with the same bookId.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRetry:
                loadingView.showLayout(loadingView.loadingLayoutId);
                ((StudyDescPresenter) presenter).loadBookData(bookId);
                break;
        }
    }

    /**
     * Ignored when the response has no chapter; otherwise the body is kept for the first-chapter
     * dialog as well as shown.
     */
    @Override
    public void showChapterBody(CharBodyData charBodyData, String name) {
        if (charBodyData.chapter != null) {
            firstCharBody = charBodyData.chapter.body;
            tvOneCharName.setText(name);
            tvOneCharDesc.setText(charBodyData.chapter.body);
        }
    }

    @Override
    public void showCharData(CharParentBean charParentBean) {
        // Nothing is stored when sections are missing or empty, or when the book is not yet set.
        if (charParentBean.data == null ||
                charParentBean.data.sections == null
                || charParentBean.data.sections.isEmpty() || book == null)
            return;
        chapters = charParentBean.data.sections;
        for (int i = 0; i < chapters.size(); i++) {
            ChapterInfo chapterInfo = chapters.get(i);
            chapterInfo.setId(book._id);
            // Each chapter's link is sectionApi followed by its num, and currIndex is its position
            // in the list, starting at 0.
            chapterInfo.link = charParentBean.data.sectionApi + chapterInfo.num;
            chapterInfo.setCurrIndex(i);
        }
        // The server's chaptersCount is replaced by the number of sections actually received.
        book.chaptersCount = chapters.size();
        tvCharLength.setText(String.format(getString(R.string.the_totle_jishu), book.chaptersCount));
        // Recorded among the recent books (BookTask type 2) with this chapter count, as read now.
        book.readMills = System.currentTimeMillis();
        AsyncTask.execute(new BookTask(book, 2));
        ((StudyDescPresenter) presenter).downloadChapter(book._id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_desc;
    }

    /**
     * Presenter empty and error callbacks only hide the same-author strip and leave the rest of
     * the page alone.
     */
    @Override
    public void showEmpty() {
        rlMore.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        rlMore.setVisibility(View.GONE);
    }

    /**
     * Recomputes the subscribe state from the repository. The icon, the label and the selected
     * state of both views follow it.
     */
    public final void refreshSubsStatus() {
        subscribed = BookRepository.hasBook(bookId);
        int resId = subscribed ? R.mipmap.icon_subs_end : R.mipmap.icon_subs_before;
        ivSubsStatus.setImageResource(resId);
        int textId = subscribed ? R.string.book_subscribe_cancel : R.string.book_subscribe;
        tvSubscribeBk.setText(textId);
        subsLayout.setSelected(subscribed);
        tvSubscribeBk.setSelected(subscribed);
    }

    /**
     * Checks again on return, so a subscription changed on another screen is shown here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSubsStatus();
    }
}
