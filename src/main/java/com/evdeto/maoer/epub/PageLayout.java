/*
 * Paging engine shared by ContentPage and a subclass that supplies chapter text. It keeps the
 * chapter list on book, the reading position (currentIndex, pageIndex) and up to three laid-out
 * chapters: previous, current and next. openChapters lays all three out with ChapterLoader, and
 * showCurrent draws the current page into the view and reports it through PageCallback. turn
 * either moves pageIndex within the chapter or shifts the three chapters one step and lays out
 * whichever one is missing. resetReading builds the paints and spacings from StudyConfig and
 * measureArea derives the text area from the view size; both must run before any layout, because
 * ChapterLoader reads those fields.
 */
package com.evdeto.maoer.epub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.evdeto.maoer.epub.epubanim.AnimaInterface;
import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.rx.disposables.CompositeDisposable;
import app.storage.JsonAssetLoader;
import app.common.DateUtils;

/**
 * 翻页引擎
 *
 * Keeps the open chapter (currentIndex, pageIndex) and its two neighbours laid out for the view,
 * draws pages into the ContentPage's images and turns pages and chapters, telling the host through
 * PageCallback. Where a chapter's text comes from is the subclass's part: readCachedContent gives
 * the text at hand, and the preload methods, which the subclass extends to fetch, lay out what has
 * come.
 */
public abstract class PageLayout {

    public interface PageCallback {
        /**
         * The page on screen: its chapter and page, whether its chapter has just opened, its lines
         * and the chapter's page count.
         */
        void onPageChanged(int chapterIndex, int pageIndex, boolean chapterOpened, List<String> pageContent, int pageCount);

        // 打开了新的章节
        void onChapterSelected(int chapterIndex);

        // 章节列表已就绪
        void setChapters(List<ChapterInfo> chapters);

        // 宿主已有的章节列表, 可为空
        List<ChapterInfo> getChapterList();

        // 章节总数
        void updateProgress(int chapterCount);
    }

    public MoerBook book;
    public final PageCallback callback;
    public final ContentPage contentPage;
    public final StudyConfig config = StudyConfig.getInstance();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Gates goToPosition, every preload, canTurn and skipNextChapter; this class only reads it, so
     * nothing opens or turns while it is false.
     */
    public boolean chapterListReady;
    /**
     * True once the current chapter has been shown with status FINISH; showCurrent uses its change
     * from false to true to report a newly opened chapter exactly once.
     */
    public boolean chapterOpened;
    public int currentIndex;
    public int pageIndex;
    public AnimaInterface.Mode pageMode;
    public int viewWidth, viewHeight;
    /**
     * Wall-clock milliseconds of the last turn that went through; set only in turn.
     */
    public long lastTurnTime;
    /**
     * Battery level drawn in the footer gauge; drawPage caps it at 100.
     */
    public int battery;
    /**
     * Chapters around currentIndex; each is null when not laid out or past an end of the list, and
     * may still be loading when its text has not come.
     */
    public TxtChapter prevChapter, currChapter, nextChapter;

    // 排版用的画笔与文字区域, 来自 StudyConfig
    public Paint textPaint, titlePaint;
    public TextPaint tipPaint;
    public Bitmap background;
    /**
     * Pixel bounds of the text area, set by measureArea; both sizes stay 0 until updateLayout
     * supplies a view size.
     */
    public int contentLeft, contentTop, visibleWidth, visibleHeight;
    public float lineHeight, lineSpace, paraSpace, titleHeight, titleSpace, titleParaSpace;

    public PageLayout(ContentPage contentPage, MoerBook book, PageCallback callback) {
        this.contentPage = contentPage;
        this.book = book;
        this.callback = callback;
        currentIndex = book.getCurrChar();
        pageIndex = book.getCurrPage();
        pageMode = AnimaInterface.Mode.getPageMode(config.getPageMode());
        // 宿主已经取到的目录不必再取
        List<ChapterInfo> known = callback.getChapterList();
        // Only an empty list on the book is replaced; a list the book already has is kept over the
        // host's.
        if (book.getChapterList().isEmpty() && known != null) {
            book.setChapterList(known);
        }
        // resetReading reads contentPage's resources, so contentPage must be assigned before this
        // call. Its measureArea runs with a view size of 0 until updateLayout comes.
        resetReading();
    }

    // 取得章节目录, 就绪后调用 loadPage
    public abstract void loadChapterList();

    // 章节的正文, 没有时为 null
    public abstract String readCachedContent(ChapterInfo chapterInfo);

    /**
     * Opens the book at a chapter and page once its chapter list is there; a chapter past the
     * list's end opens the last one.
     */
    public void loadPage(int chapter, int page) {
        List<ChapterInfo> chapters = book.getChapterList();
        if (!chapters.isEmpty()) {
            callback.setChapters(chapters);
            // Asking for chapter 12 of a 10-chapter list opens index 9; an out-of-range page is
            // clamped later, in showCurrent.
            goToPosition(Math.min(chapter, chapters.size() - 1), page);
        }
    }

    // 跳转到指定章节的指定页
    public void goToPosition(int chapter, int page) {
        if (!chapterListReady) {
            return;
        }
        currentIndex = chapter;
        pageIndex = page;
        chapterOpened = false;
        // Clearing all three chapters makes the page show as loading until openChapters lays them
        // out again for the new position.
        prevChapter = currChapter = nextChapter = null;
        preloadForwardDelayed();
    }

    // 打开当前章节 (及已有正文的前后章节)
    public void preloadForwardDelayed() {
        // This guard also keeps chapters.get(currentIndex) in openChapters within the list.
        if (chapterListReady && currentIndex < book.getChapterList().size()) {
            openChapters();
        }
    }

    // 排版下一章
    public void preloadForward() {
        if (chapterListReady && currentIndex + 1 < book.getChapterList().size()) {
            nextChapter = new ChapterLoader(this).load(book.getChapterList().get(currentIndex + 1), config);
        }
    }

    // 排版上一章
    public void preloadBackward() {
        if (chapterListReady && currentIndex >= 1) {
            prevChapter = new ChapterLoader(this).load(book.getChapterList().get(currentIndex - 1), config);
        }
    }

    // 准备前后两章
    public void prepareChapter() {
        preloadBackward();
        preloadForward();
    }

    public final void openChapters() {
        List<ChapterInfo> chapters = book.getChapterList();
        ChapterLoader loader = new ChapterLoader(this);
        // All three chapters are read and laid out again even if they were laid out before; a
        // chapter whose text is not cached comes back still loading.
        currChapter = loader.load(chapters.get(currentIndex), config);
        prevChapter = currentIndex >= 1 ? loader.load(chapters.get(currentIndex - 1), config) : null;
        nextChapter = currentIndex + 1 < chapters.size() ? loader.load(chapters.get(currentIndex + 1), config) : null;
        showCurrent();
    }

    /**
     * Draws the current page and reports it; a chapter whose text has not come yet shows the
     * loading page and is reported once it opens.
     */
    public final void showCurrent() {
        boolean open = currChapter != null && currChapter.status == TxtChapter.Status.FINISH;
        // opened is true only on the first show after the chapter reaches FINISH; later page turns
        // within it give false.
        boolean opened = open && !chapterOpened;
        chapterOpened = open;
        if (open) {
            // A chapter with status FINISH always has at least one page, so pageIndex 7 in a
            // 5-page chapter becomes 4, and -1 becomes 0.
            pageIndex = Math.max(0, Math.min(pageIndex, currChapter.getPageCount() - 1));
        }
        // drawCurPage fetches getCurrentPage, so it already uses the clamped index. The callbacks
        // then follow in a fixed order: onChapterSelected, onPageChanged, updateProgress.
        contentPage.drawCurPage();
        if (opened) {
            callback.onChapterSelected(currentIndex);
        }
        if (open) {
            callback.onPageChanged(currentIndex, pageIndex, opened, getCurrentPage().data, currChapter.getPageCount());
        }
        if (opened) {
            callback.updateProgress(book.getChapterList().size());
        }
    }

    public boolean canTurn(AnimaInterface.Direction direction) {
        if (!chapterListReady) {
            return false;
        }
        if (direction == AnimaInterface.Direction.NEXT) {
            // Within a chapter, turning needs it opened; crossing into the next chapter is allowed
            // even while the current one is still loading.
            return (chapterOpened && pageIndex + 1 < currChapter.getPageCount())
                    || currentIndex + 1 < book.getChapterList().size();
        }
        return (chapterOpened && pageIndex > 0) || currentIndex >= 1;
    }

    /**
     * Turns one page, into the next or previous chapter past either end; false when there is
     * nothing to turn to.
     */
    public boolean turn(AnimaInterface.Direction direction) {
        if (!canTurn(direction)) {
            return false;
        }
        lastTurnTime = System.currentTimeMillis();
        if (direction == AnimaInterface.Direction.NEXT) {
            if (chapterOpened && pageIndex + 1 < currChapter.getPageCount()) {
                pageIndex++;
                showCurrent();
            } else {
                skipNextChapter();
            }
        } else {
            if (chapterOpened && pageIndex > 0) {
                pageIndex--;
                showCurrent();
            } else {
                skipPrevChapter();
            }
        }
        return true;
    }

    // 翻到下一页
    public void turnNext() {
        // Goes through the view so the page animation plays; the view calls turn itself.
        contentPage.startPageAnim(AnimaInterface.Direction.NEXT);
    }

    // 下一章第一页
    public void skipNextChapter() {
        if (!chapterListReady || currentIndex + 1 >= book.getChapterList().size()) {
            return;
        }
        // Shift: current becomes previous, and the preloaded next becomes current; preloadForward
        // lays out the new next chapter at the end.
        prevChapter = currChapter;
        currChapter = nextChapter;
        nextChapter = null;
        currentIndex++;
        pageIndex = 0;
        chapterOpened = false;
        // A next chapter that was never laid out, or was still loading, has its text read again
        // here.
        if (currChapter == null || currChapter.status != TxtChapter.Status.FINISH) {
            currChapter = new ChapterLoader(this).load(book.getChapterList().get(currentIndex), config);
        }
        showCurrent();
        preloadForward();
    }

    // 上一章最后一页
    public final void skipPrevChapter() {
        nextChapter = currChapter;
        currChapter = prevChapter;
        prevChapter = null;
        currentIndex--;
        chapterOpened = false;
        if (currChapter == null || currChapter.status != TxtChapter.Status.FINISH) {
            currChapter = new ChapterLoader(this).load(book.getChapterList().get(currentIndex), config);
        }
        // Opens on the previous chapter's last page; Math.max keeps the index at 0 when the
        // chapter has no pages.
        pageIndex = Math.max(0, currChapter.getPageCount() - 1);
        showCurrent();
        preloadBackward();
    }

    /**
     * The view's size: the text area is measured again and the chapters are laid out anew.
     */
    public void updateLayout(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        measureArea();
        // setPageMode rebuilds the page animation for the new size and redraws the current page.
        contentPage.setPageMode(pageMode, width, height);
        // Chapters are laid out again only when one was already loaded; the first opening comes
        // through loadPage and goToPosition.
        if (currChapter != null) {
            openChapters();
        }
    }

    // 字体、字号等改变后重新排版
    public void refresh() {
        resetReading();
        // Paints and spacings are rebuilt first so that updateLayout lays the chapters out with
        // them.
        updateLayout(viewWidth, viewHeight);
    }

    // 背景、颜色改变后重画
    public void refreshPages() {
        applyColors();
        contentPage.drawCurPage();
    }

    // 从 StudyConfig 重新读取排版设置
    public void resetReading() {
        DisplayMetrics dm = contentPage.getResources().getDisplayMetrics();
        // Converts sp to pixels, e.g. 18 sp becomes 36 px at density 2 with the default font
        // scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.getTextSize(), dm);
        Typeface typeface = Typeface.DEFAULT;
        String fontPath = config.getFontPath();
        if (!TextUtils.isEmpty(fontPath) && new File(fontPath).exists()) {
            typeface = Typeface.createFromFile(fontPath);
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(config.getTextBold());
        textPaint.setLetterSpacing(config.getTextLetterSpacing());
        titlePaint = new Paint(textPaint);
        // The title is 1.25 times the body size, so 36 px body text gives a 45 px title, always
        // bold.
        titlePaint.setTextSize(textSize * 1.25f);
        titlePaint.setFakeBoldText(true);
        tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tipPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, dm));
        // 行距与段距按字号的一半乘以各自的倍数
        lineHeight = textSize;
        // With 36 px text and a multiplier of 1, lineSpace is 18 px; paraSpace scales the same 18
        // px by the paragraph setting.
        lineSpace = textSize * 0.5f * config.getLineMultiplier();
        paraSpace = textSize * 0.5f * config.getParagraphSize();
        titleHeight = titlePaint.getTextSize();
        titleSpace = titleHeight * 0.5f;
        // The gap after the title equals one body text size.
        titleParaSpace = textSize;
        applyColors();
        measureArea();
    }

    public final void applyColors() {
        int color = config.getTextColor();
        textPaint.setColor(color);
        titlePaint.setColor(color);
        tipPaint.setColor(color);
        // An alpha of 160 out of 255 dims the header and footer text against the body.
        tipPaint.setAlpha(160);
        // A bitmap background is used only when the config says it is not a colour and has a
        // bitmap; otherwise drawPage fills the page with getBgColor.
        background = !config.bgIsColor() && !config.bgBitmapIsNull() ? config.getBgBitmap() : null;
    }

    // 文字区域: 去掉内边距和上下提示栏
    public final void measureArea() {
        // One line of tip text is reserved above the text area and one below it.
        float tipHeight = tipPaint.getFontSpacing();
        contentLeft = JsonAssetLoader.dpToPx(config.getPaddingLeft());
        visibleWidth = viewWidth - contentLeft - JsonAssetLoader.dpToPx(config.getPaddingRight());
        // The top edge stacks the tip's top padding, one tip line, the top padding and an 8 dp
        // gap; the bottom mirrors this from the view's height.
        contentTop = (int) (JsonAssetLoader.dpToPx(config.getTipPaddingTop()) + tipHeight + JsonAssetLoader.dpToPx(config.getPaddingTop()) + JsonAssetLoader.dpToPx(8));
        int contentBottom = (int) (viewHeight - JsonAssetLoader.dpToPx(config.getTipPaddingBottom()) - tipHeight - JsonAssetLoader.dpToPx(config.getPaddingBottom()) - JsonAssetLoader.dpToPx(8));
        // For a small view this can be zero or negative, and ChapterLoader then leaves chapters
        // unlaid.
        visibleHeight = contentBottom - contentTop;
    }

    /**
     * Draws a page with its furniture: the chapter title above, battery, time and progress below.
     */
    public void drawPage(Bitmap bitmap, TxtPage page) {
        Canvas canvas = new Canvas(bitmap);
        if (background != null) {
            // The background bitmap is stretched to fill the whole page image.
            canvas.drawBitmap(background, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        } else {
            canvas.drawColor(config.getBgColor());
        }
        TxtChapter chapter = page.chapter;
        float tipLeft = JsonAssetLoader.dpToPx(config.getTipPaddingLeft());
        float tipRight = viewWidth - JsonAssetLoader.dpToPx(config.getTipPaddingRight());
        // ascent is negative, so subtracting it puts the baseline one ascent below the padding and
        // the text's top on the padding line.
        float tipTop = JsonAssetLoader.dpToPx(config.getTipPaddingTop()) - tipPaint.ascent();
        float tipBottom = viewHeight - JsonAssetLoader.dpToPx(config.getTipPaddingBottom()) - tipPaint.descent();
        if (config.getShowTitle() && chapter != null && chapter.title != null) {
            CharSequence title = TextUtils.ellipsize(chapter.title, tipPaint, tipRight - tipLeft, TextUtils.TruncateAt.END);
            canvas.drawText(title.toString(), tipLeft, tipTop, tipPaint);
        }
        if (config.getShowTimeBattery()) {
            float h = tipPaint.getTextSize() * 0.7f;
            // The battery body is h tall and 2h wide, with h at 70% of the tip text size; the nub
            // on its right is h/5 wide and h/2 tall.
            RectF body = new RectF(tipLeft, tipBottom - h, tipLeft + h * 2, tipBottom);
            tipPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(body, tipPaint);
            tipPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(body.right, body.top + h / 4, body.right + h / 5, body.bottom - h / 4, tipPaint);
            float inset = h / 6;
            canvas.drawRect(body.left + inset, body.top + inset,
                    body.left + inset + (body.width() - 2 * inset) * Math.min(battery, 100) / 100f, body.bottom - inset, tipPaint);
            canvas.drawText(DateUtils.formatNow("HH:mm"), body.right + h, tipBottom, tipPaint);
        }
        // A chapter that is not FINISH gets only the error or loading text, centred in the view,
        // with no progress and no body text.
        if (chapter == null || chapter.status != TxtChapter.Status.FINISH) {
            String tip = contentPage.getResources().getString(chapter != null && chapter.status == TxtChapter.Status.ERROR
                    ? R.string.error_text : R.string.study_page_loading);
            canvas.drawText(tip, (viewWidth - textPaint.measureText(tip)) / 2, viewHeight / 2f, textPaint);
            return;
        }
        // 页码与全书进度
        int count = chapter.getPageCount();
        // Chapter progress plus the page's share of its chapter: with chapter.position 2, the
        // second page of 4, and 10 chapters, this gives 100 × 2.5 / 10 = 25.0, shown as "2/4
        // 25.0%".
        float percent = 100f * (chapter.position + (page.position + 1f) / count) / book.getChapterList().size();
        String progress = (page.position + 1) + "/" + count + "  " + String.format(Locale.US, "%.1f%%", percent);
        // Right-aligned at the tip's right padding.
        canvas.drawText(progress, tipRight - tipPaint.measureText(progress), tipBottom, tipPaint);

        float top = contentTop;
        for (int i = 0; i < page.data.size(); i++) {
            boolean isTitle = i < page.titleLines;
            Paint paint = isTitle ? titlePaint : textPaint;
            String line = page.data.get(i);
            boolean paragraphEnd = line.endsWith("\n");
            String shown = paragraphEnd ? line.substring(0, line.length() - 1) : line;
            // Title lines are centred within the text area; body lines start at its left edge.
            float x = isTitle ? contentLeft + (visibleWidth - paint.measureText(shown)) / 2 : contentLeft;
            canvas.drawText(shown, x, top - paint.ascent(), paint);
            // These are the same steps ChapterLoader budgeted, so the lines fall where their
            // heights were counted.
            top += isTitle ? titleHeight + titleSpace : lineHeight + lineSpace;
            if (paragraphEnd) {
                top += isTitle ? titleParaSpace : paraSpace;
            }
        }
    }

    public TxtChapter.Status getStatus() {
        // A missing current chapter is reported as LOADING.
        return currChapter == null ? TxtChapter.Status.LOADING : currChapter.status;
    }

    public TxtPage getCurrentPage() {
        return pageOf(currChapter, pageIndex);
    }

    public TxtPage getPrevPage() {
        if (chapterOpened && pageIndex > 0) {
            return pageOf(currChapter, pageIndex - 1);
        }
        // Falls back to the last page of the previous chapter; if there is none, pageOf returns an
        // empty page.
        return pageOf(prevChapter, prevChapter == null ? 0 : prevChapter.getPageCount() - 1);
    }

    public TxtPage getNextPage() {
        if (chapterOpened && pageIndex + 1 < currChapter.getPageCount()) {
            return pageOf(currChapter, pageIndex + 1);
        }
        return pageOf(nextChapter, 0);
    }

    /**
     * The page at index, or an empty page standing for a chapter still loading (or none).
     */
    public final TxtPage pageOf(TxtChapter chapter, int index) {
        // A null chapter or an out-of-range index yields a placeholder with no lines; drawPage
        // then shows the loading or error text by that chapter's status.
        if (chapter != null && index >= 0 && index < chapter.getPageCount()) {
            return chapter.pages.get(index);
        }
        TxtPage page = new TxtPage();
        page.chapter = chapter;
        page.data = new ArrayList<>();
        return page;
    }

    // 当前章节从指定页起的文字
    public String getTextFrom(int page) {
        StringBuilder text = new StringBuilder();
        // Only an opened chapter gives text; otherwise the result is "".
        if (chapterOpened) {
            for (int i = page; i < currChapter.getPageCount(); i++) {
                for (String line : currChapter.pages.get(i).data) {
                    // Lines are joined as they are, so wrapped lines run together and only each
                    // paragraph's closing "\n" separates paragraphs.
                    text.append(line);
                }
            }
        }
        return text.toString();
    }

    // 从当前页起的章节文字 (朗读用)
    public String getChapterText() {
        return getTextFrom(pageIndex);
    }

    // 电量有变化时重画并返回 true
    public boolean updateBattery(int level) {
        // An unchanged level returns false without redrawing.
        if (level == battery) {
            return false;
        }
        battery = level;
        contentPage.drawCurPage();
        return true;
    }

    public void updateTime() {
        contentPage.drawCurPage();
    }

    // 清空已排版的章节 (换书前)
    public void resetPages() {
        // With no chapters, getStatus reports LOADING.
        prevChapter = currChapter = nextChapter = null;
        chapterOpened = false;
        contentPage.drawCurPage();
    }

    // 重新打开当前章节
    public void reloadCurrent() {
        // Goes through goToPosition, so it does nothing until chapterListReady is true; otherwise
        // it clears the chapters and reads their text again.
        goToPosition(currentIndex, pageIndex);
    }
}
