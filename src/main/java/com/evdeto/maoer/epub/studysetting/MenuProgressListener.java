/*
 * Links the menu's chapter bar to the page engine: the bar's progress is a chapter index, looked
 * up in the host's chapter list while dragging and passed to PageLayout on release.
 */
package com.evdeto.maoer.epub.studysetting;

import android.widget.SeekBar;

import com.evdeto.maoer.epub.PageLayout;

import contract.ReaderHost;

/**
 * The menu's chapter bar: dragging shows the chapter's name, letting go opens it at its first page.
 */
public final class MenuProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final StudyMenu menu;

    public MenuProgressListener(StudyMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The presenter is cast to ReaderHost and progress indexes its chapter list, so the
            // bar's range has to stay within that list's size.
            menu.showCurrentChar(((ReaderHost) menu.activity.presenter).getChapters().get(progress).getDurChapterName());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        PageLayout pageLoader = menu.activity.pageLoader;
        if (pageLoader != null) {
            // Opens page 0 of the chosen chapter; nothing happens while there is no PageLayout.
            pageLoader.goToPosition(seekBar.getProgress(), 0);
        }
    }
}
