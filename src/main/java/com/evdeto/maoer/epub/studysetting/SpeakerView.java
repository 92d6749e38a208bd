/*
 * Listen-to-book panel: it inflates its layout into itself, binds playback, subscription, timer,
 * speed, chapter-list and music controls, and fills a horizontal list of voice choices. Each
 * control's click goes to a SpeakerClickListener built with this view and its own code (0
 * subscribe, 1 quit, 2 previous, 3 next, 4 play or pause, 5 timer, 6 speed, 7 chapter list, 8
 * music), so the handling sits there and works through the public fields. Voice entries come from
 * three parallel string arrays plus an icon table, and the stored voice name picks the one shown
 * as selected. setSubscribed and setPlaying refresh the displayed state.
 */
package com.evdeto.maoer.epub.studysetting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.AnchorItem;
import click.AnchorSelectListener;
import click.SpeakerClickListener;
import app.storage.AdTiming;
import app.ui.dialog.SpeakerMusicDialog;
import app.ui.dialog.SpeedDialog;
import app.ui.dialog.TimerDialog;

import com.evdeto.maoer.recyclerui.adapter.AnchorAdapter;
import com.ioquulinstudio.maoer.R;

import java.util.ArrayList;

/**
 * 听书弹窗
 */
public class SpeakerView extends FrameLayout {

    public View quitView, chapterListLayout, bgmLayout, timerLayout, speedLayout, subscribeLayout;
    public TextView titleView, authorView, currentCharView, subscribeText, timerView;
    public ImageView resumeButton, photoView, subscribeIcon;
    public RecyclerView speakerList;
    public SpeakerListener listener;
    public FrameLayout speakerNative;
    public boolean playing;
    public int savedPosition;
    public TimerDialog timerDialog;
    public SpeedDialog speedDialog;
    public SpeakerMusicDialog musicDialog;
    /**
     * Index-aligned with speakerTitles, typeNames and descriptions: initView indexes all four with
     * the same i up to speakerTitles.length, so the other arrays and this table must be at least
     * that long or the loop throws ArrayIndexOutOfBoundsException.
     */
    public int[] speakerIcons = new int[]{
            R.mipmap.icon_speaker_one,R.mipmap.icon_speaker_two,R.mipmap.icon_speaker_three,R.mipmap.icon_speaker_four,
            R.mipmap.icon_speaker_five,R.mipmap.icon_speaker_six,R.mipmap.icon_speaker_seven,R.mipmap.icon_speaker_eight,
            R.mipmap.icon_speaker_nine
    };
    /**
     * typeNames holds the voice identifiers compared against the stored voice name; speakerTitles
     * holds the labels shown for them.
     */
    public String[] speakerTitles,typeNames;
    public String[] descriptions;

    public interface SpeakerListener {

    }

    public void setSpeakerListener(SpeakerListener listener){
        this.listener = listener;
    }

    public SpeakerView(Context context) {
        super(context);
        initView(context);
    }

    public SpeakerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeakerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Inflating with this as the parent attaches the layout's views to this FrameLayout, so
        // lookups through root and through this view's own findViewById reach the same tree.
        View root = LayoutInflater.from(context).inflate(R.layout.custom_speaker_content,this);
        speakerTitles = getResources().getStringArray(R.array.speaker_title);
        speakerNative = root.findViewById(R.id.speakerNative);
        typeNames = getResources().getStringArray(R.array.speaker_type_item);
        descriptions = getResources().getStringArray(R.array.speaker_descripe);

        authorView = root.findViewById(R.id.tvSpeakerAuthor);
        subscribeLayout = root.findViewById(R.id.llSpeakerSubscribe);
        subscribeLayout.setOnClickListener(new SpeakerClickListener(this, 0));
        // Looked up on this view rather than root, which works because the layout was inflated
        // into this view.
        subscribeText = findViewById(R.id.tvSpeakerSubscribe);
        subscribeIcon = findViewById(R.id.ivSpeakerSubscribe);

        resumeButton = root.findViewById(R.id.ivSpeakerResume);
        root.findViewById(R.id.ivSpeakerPre).setOnClickListener(new SpeakerClickListener(SpeakerView.this, 2));
        root.findViewById(R.id.ivSpeakerNext).setOnClickListener(new SpeakerClickListener(SpeakerView.this, 3));
        resumeButton.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 4));

        titleView = root.findViewById(R.id.tvSpeakerTitle);
        quitView = root.findViewById(R.id.tvQuitSpeaker);
        quitView.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 1));
        currentCharView = root.findViewById(R.id.tvSpeakerCurrentChar);
        photoView = root.findViewById(R.id.ivSpeakerPhoto);
        speakerList = root.findViewById(R.id.speakerList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        speakerList.setLayoutManager(layoutManager);

        ArrayList<AnchorItem> datas = new ArrayList<>();
        String speakerType = AdTiming.getVoiceName();
        // If the stored voice name matches no typeNames entry, no item is marked selected and
        // defaultIndex stays 0, so the list starts at the first voice; with duplicate names every
        // match is marked selected but the last one decides the scroll position.
        int defaultIndex = 0;
        for(int i = 0; i < speakerTitles.length; i++ ){
            AnchorItem item = new AnchorItem(speakerTitles[i],
                    typeNames[i].equals(speakerType),typeNames[i],speakerIcons[i],descriptions[i]);
            if(typeNames[i].equals(speakerType)){
                defaultIndex = i;
            }
            datas.add(item);
        }

        AnchorAdapter adapter = new AnchorAdapter(new AnchorSelectListener(this, 0));
        speakerList.setAdapter(adapter);
        // Items are assigned by field after setAdapter and no change notice is sent here; during
        // construction no layout pass has run yet, so the list is read when it first lays out.
        adapter.items = datas;
        // Zero offset puts the selected voice at the leading edge; for example a match at index 4
        // makes the fifth voice the first one visible.
        layoutManager.scrollToPositionWithOffset(defaultIndex,0);

        timerView = root.findViewById(R.id.tvSpeakerTimer);
        timerLayout = root.findViewById(R.id.llSpeakerTimer);
        timerLayout.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 5));
        speedLayout = root.findViewById(R.id.llSpeakerSpeed);
        speedLayout.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 6));
        chapterListLayout = root.findViewById(R.id.llSpeakerChaList);
        chapterListLayout.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 7));
        bgmLayout = root.findViewById(R.id.llSpeakerBgm);
        bgmLayout.setOnClickListener(new SpeakerClickListener(SpeakerView.this, 8));
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * 设置是否已经订阅
     * @param isSubscribed 是否已经订阅
     */
    public void setSubscribed(boolean isSubscribed){
        // Text, selected state and icon are switched from the same flag so the three always agree;
        // setSelected lets any state-based colours in the text's resources follow the
        // subscription.
        subscribeText.setText(getResources().getString(isSubscribed ? R.string.book_subscribe_cancel : R.string.book_subscribe));
        subscribeText.setSelected(isSubscribed);
        subscribeIcon.setImageResource(isSubscribed ? R.mipmap.icon_subs_end : R.mipmap.icon_subs_before);
    }

    public void setPlaying(boolean playing){
        this.playing = playing;
        // The icon shows the action available next: the pause icon while playing and the play icon
        // while stopped.
        resumeButton.setImageResource(playing ? R.mipmap.icon_speaker_pause : R.mipmap.icon_study_play);
    }

    public FrameLayout getSpeakerNative() {
        return speakerNative;
    }
}
