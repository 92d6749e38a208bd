/*
 * Lists a book's chapters for the reader. The chapter whose getCurrIndex equals currentIndex is
 * shown in red bold, and chapters without a cache are shown in a dim color. Taps go to a
 * ClickListener built from this adapter and the row position. ChapterSelectListener is the
 * callback type for chapter choices and takes two ints. No rows appear until both book and
 * chapters are set.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.epub.epubdata.ChapterInfo;
import com.evdeto.maoer.recyclerui.items.StudyCharHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.ClickListener;
import app.view.handlers.LayoutInflaters;

public class StudyCharAdapter extends RecyclerView.Adapter {

    public interface ChapterSelectListener {
        void onChapterClick(int go,int index);
    }

    public Context context;
    public MoerBook book;
    public List<ChapterInfo> chapters;
    public ChapterSelectListener listener;
    /**
     * Compared with each chapter's getCurrIndex, not with the adapter position, so the two can
     * differ.
     */
    public int currentIndex = 0;

    public int currentColor;
    public int normalColor;

    /**
     * Both colors are resolved once, here, so context must be non-null when the adapter is
     * constructed.
     */
    public StudyCharAdapter(ChapterSelectListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        this.currentColor = this.context.getResources().getColor(R.color.colorDB3F42);
        this.normalColor = this.context.getResources().getColor(R.color.color999999);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_study_char,parent,false);
        return new StudyCharHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        StudyCharHolder holder = (StudyCharHolder) holderIn;
        ChapterInfo info = this.chapters.get(i);
        // The color and typeface are set in both branches, so a recycled row never keeps the
        // highlight from a previous chapter.
        if (info.getCurrIndex() == currentIndex) {
            holder.tvStudyCharTitle.setTextColor(this.currentColor);
            holder.tvStudyCharTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvStudyCharTitle.setTextColor(this.normalColor);
            holder.tvStudyCharTitle.setTypeface(Typeface.DEFAULT);
        }
        holder.itemStudyChar.setOnClickListener(new ClickListener(this,i));
        holder.tvStudyCharTitle.setText(StringUtils.safeText(info.getDurChapterName()));
        // This check runs after the current-chapter styling. An uncached chapter therefore always
        // ends up with study_color_505155, even when it is the current one, though its bold
        // typeface stays.
        if (info.getHasCache()) {
            holder.tvStudyCharTitle.setSelected(true);
        } else {
            holder.tvStudyCharTitle.setTextColor(context.getResources().getColor(R.color.study_color_505155));
            holder.tvStudyCharTitle.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null book gives zero rows even when chapters is already filled.
        if (book == null) {
            return 0;
        } else {
            if (chapters == null) {
                return 0;
            } else {
                return this.chapters.size();
            }
        }
    }

}
