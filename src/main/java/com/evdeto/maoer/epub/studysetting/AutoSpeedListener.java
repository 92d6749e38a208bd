package com.evdeto.maoer.epub.studysetting;

import android.widget.SeekBar;

import com.evdeto.maoer.epub.epubdata.StudyConfig;

/**
 * The auto page speed bar: the time one page takes, stored when the thumb is let go. The next page
 * (or closing the menu) runs at the new speed.
 */
public final class AutoSpeedListener implements SeekBar.OnSeekBarChangeListener {
    public final StudyAuto autoView;

    public AutoSpeedListener(StudyAuto autoView) {
        this.autoView = autoView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar runs opposite to the time, as StudyAuto sets it: 80 gives (100 - 80) * 500 =
        // 10000 ms a page, 0 gives 50000 ms.
        StudyConfig.getInstance().setAutoScrollSpeed((100 - seekBar.getProgress()) * 500);
    }
}
