/*
 * Font settings panel: it inflates its layout into itself, starts a background load of the font
 * list that is delivered to a TimeReceiver on the main thread, and wires the size, bold,
 * font-choice and four line-spacing controls to FontClickListener with codes 0 to 7. Size and bold
 * are read from the shared StudyConfig, and the spacing level from preferences. setSpacing keeps
 * at most one spacing option selected and, being public, can be called again to refresh that state
 * after a change.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import click.FontClickListener;
import click.TimeReceiver;
import font.FontSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.storage.PrefsManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.evdeto.maoer.epub.epubdata.StudyConfig;
import com.evdeto.maoer.remotefont.FontSelect;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义字体弹窗
 *
 */
public class StudyFont extends FrameLayout {
    /**
     * Shared singleton read once in initView for size and bold, so later changes appear only if
     * something updates sizeView and boldView.
     */
    public final StudyConfig studyConfig = StudyConfig.getInstance();
    public View spacingOption2, spacingOption3, spacingOption4, spacingOption1, destView;
    public TextView boldView, sizeView;
    public FontListener listener;
    /**
     * Created empty; nothing in this class adds to it.
     */
    public List<FontSelect>  fontList = new ArrayList<>();
    public StudyFont(Context context) {
        super(context);
        initView(context);
    }

    public StudyFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.custom_study_font,this);
        // Loads the font list on the io scheduler and delivers it on the main thread so
        // TimeReceiver can touch views; because delivery is posted to the main thread, it arrives
        // only after initView has finished binding the views below.
        Observable.create(FontSource.FONT_LIST).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimeReceiver(this));
        // Codes: 0 add-font, 1 decrease-font, 2 bold, 3 font choice, and 4 to 7 for the four
        // spacing options in order.
        root.findViewById(R.id.tvAddFont).setOnClickListener(new FontClickListener(this, 0));
        sizeView = root.findViewById(R.id.tvNowSize);
        root.findViewById(R.id.tvDecreaseFont).setOnClickListener(new FontClickListener(this, 1));
        boldView = root.findViewById(R.id.tvFontBold);
        boldView.setSelected(studyConfig.getTextBold());
        boldView.setOnClickListener(new FontClickListener(this, 2));
        // The size from StudyConfig is shown as its plain number string, with no unit.
        sizeView.setText(String.valueOf(studyConfig.getTextSize()));
        boldView.setSelected(studyConfig.getTextBold());
        destView = root.findViewById(R.id.tvFontDest);
        destView.setOnClickListener(new FontClickListener(this, 3));

        spacingOption1 = root.findViewById(R.id.studyFontS1);
        spacingOption1.setOnClickListener(new FontClickListener(this, 4));
        spacingOption2 = root.findViewById(R.id.studyFontS2);
        spacingOption2.setOnClickListener(new FontClickListener(this, 5));
        spacingOption3 = root.findViewById(R.id.studyFontS3);
        spacingOption3.setOnClickListener(new FontClickListener(this, 6));
        spacingOption4 = root.findViewById(R.id.studyFontS4);
        spacingOption4.setOnClickListener(new FontClickListener(this, 7));
        // Falls back to level 1, the second option, when STUDY_SPACE has never been written.
        setSpacing(PrefsManager.getInstance().preferences.getInt("STUDY_SPACE", 1));
    }

    public void setFontListener(FontListener listener){
        this.listener = listener;
    }

    public interface FontListener{

    }

    /**
     * 刷新行距选中状态
     * @param space 行距档位
     */
    public final void setSpacing(int space) {
        // All four are cleared first so the switch only has to set one; a value outside 0 to 3
        // leaves none selected.
        spacingOption1.setSelected(false);
        spacingOption2.setSelected(false);
        spacingOption3.setSelected(false);
        spacingOption4.setSelected(false);
        View selected = null;
        // Levels are zero-based while the field names start at 1, so for example space 2 selects
        // spacingOption3.
        switch (space){
            case 0:
                selected = spacingOption1;
                break;
            case 1:
                selected = spacingOption2;
                break;
            case 2:
                selected = spacingOption3;
                break;
            case 3:
                selected = spacingOption4;
                break;
            default:break;
        }
        if(selected != null){
            selected.setSelected(true);
        }
    }
}
