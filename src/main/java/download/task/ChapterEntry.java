/*
 * One chapter queued for download, with its assignment, book, index, name and link.
 */
package download.task;

public class ChapterEntry {
    public String assignId;
    public String bookId;
    public String chapterName;
    public String link;
    public int chapterIndex;
}
