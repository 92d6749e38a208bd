/*
 * Breaks one chapter into TxtPage objects, using the paints, line heights and text area of the
 * PageLayout it was given. load reads the text through readCachedContent. If there is no text or
 * the area has no size, it returns the chapter untouched. If no paragraph is left after trimming,
 * it marks the chapter ERROR; otherwise it fills the pages and marks it FINISH. addPage numbers
 * each page by the chapter's page count at that moment, so positions run 0, 1, 2 in the order
 * pages are added.
 */
package com.evdeto.maoer.epub;

import android.graphics.Paint;
import android.text.TextUtils;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.epub.epubdata.StudyConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节排版
 *
 * Reads a chapter's text through the page engine (the cached file) and breaks it into lines and
 * pages with the engine's paints and text area: the title first, centred, then each paragraph with
 * its first-line indent. A line goes onto the page while its height still fits in what is left.
 */
public class ChapterLoader {

    public final PageLayout pageLayout;

    public ChapterLoader(PageLayout pageLayout) {
        this.pageLayout = pageLayout;
    }

    public TxtChapter load(ChapterInfo chapterInfo, StudyConfig config) {
        PageLayout layout = pageLayout;
        TxtChapter chapter = new TxtChapter(chapterInfo.getCurrIndex(), chapterInfo.getDurChapterName());
        String text = layout.readCachedContent(chapterInfo);
        // 正文未到或视图还没有尺寸时保持加载中
        if (text == null || layout.visibleWidth <= 0 || layout.visibleHeight <= 0) {
            return chapter;
        }

        // The indent is config.getIndent() ideographic spaces (U+3000); a setting of 2 puts two
        // full-width spaces before every paragraph.
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < config.getIndent(); i++) {
            indent.append('\u3000');
        }
        List<String> paragraphs = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            // Trims ordinary and full-width spaces at both ends, so an indent already in the text
            // gives way to the configured one and blank lines drop out.
            paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (!paragraph.isEmpty()) {
                paragraphs.add(indent + paragraph);
            }
        }
        if (paragraphs.isEmpty()) {
            chapter.status = TxtChapter.Status.ERROR;
            return chapter;
        }

        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        float rest = layout.visibleHeight;
        // A null or empty title starts the loop at 0 and lays out no title lines; otherwise p = -1
        // is the title's pass.
        int count = TextUtils.isEmpty(chapter.title) ? 0 : 1;
        for (int p = -count; p < paragraphs.size(); p++) {
            boolean isTitle = p < 0;
            String paragraph = isTitle ? chapter.title : paragraphs.get(p);
            Paint paint = isTitle ? layout.titlePaint : layout.textPaint;
            float height = isTitle ? layout.titleHeight : layout.lineHeight;
            while (!paragraph.isEmpty()) {
                // A page is closed only when it already holds a line, so a line taller than the
                // whole area still goes onto a page of its own instead of looping forever.
                if (rest < height && !lines.isEmpty()) {
                    addPage(chapter, lines, titleLines);
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rest = layout.visibleHeight;
                }
                // 至少放下一个字
                int end = Math.max(1, paint.breakText(paragraph, true, layout.visibleWidth, null));
                String line = paragraph.substring(0, end);
                paragraph = paragraph.substring(end);
                // The trailing "\n" marks a paragraph's last line; PageLayout.drawPage strips it
                // and adds the paragraph spacing after that line.
                lines.add(paragraph.isEmpty() ? line + "\n" : line);
                if (isTitle) {
                    titleLines++;
                }
                // With visibleHeight 1000, lineHeight 40 and lineSpace 20, each body line takes
                // 60. After 16 lines rest is 40, which still fits a 17th line; after that it is
                // -20, so the next line starts a new page.
                rest -= height + (isTitle ? layout.titleSpace : layout.lineSpace);
            }
            // This can drive rest below zero; the next line then starts a new page.
            rest -= isTitle ? layout.titleParaSpace : layout.paraSpace;
        }
        // paragraphs is non-empty here and every page break is followed by a line, so this last
        // page always holds at least one line.
        addPage(chapter, lines, titleLines);
        chapter.status = TxtChapter.Status.FINISH;
        return chapter;
    }

    public final void addPage(TxtChapter chapter, List<String> lines, int titleLines) {
        TxtPage page = new TxtPage();
        page.position = chapter.pages.size();
        page.data = lines;
        page.titleLines = titleLines;
        page.chapter = chapter;
        chapter.pages.add(page);
    }
}
