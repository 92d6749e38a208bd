package com.evdeto.maoer.remotes.chas;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;

import java.util.List;

/**
 * Chapter list of one book. A chapter's link is sectionApi followed by its num.
 */
public class CharData {
    public String sectionApi;
    public List<ChapterInfo> sections;
}
