/*
 * Shows background choices as image swatches and draws an outer ring around each entry whose
 * selected flag is set. A tap reaches an ItemClickListener built from this adapter, the position
 * and the data. selectPosition then moves the selection to one entry and redraws the whole list.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdeto.maoer.epub.epubdata.BackData;
import com.evdeto.maoer.recyclerui.items.StudyBackHolder;
import com.ioquulinstudio.maoer.R;

import app.ui.listener.ItemClickListener;

import java.util.List;

import app.view.handlers.LayoutInflaters;

public class StudyBackAdapter extends RecyclerView.Adapter {

    public interface BackSelectListener {
    }

    public List<BackData> backs;
    public BackSelectListener listener;

    public StudyBackAdapter(BackSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_study_back,parent,false);
        return new StudyBackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        StudyBackHolder holder = (StudyBackHolder) holderIn;
        BackData back = this.backs.get(i);
        if (back == null) {
            return;
        }
        // GONE removes the ring entirely when an entry is not selected, instead of just hiding it.
        holder.ivOvalOutside.setVisibility(back.selected ? View.VISIBLE : View.GONE);
        holder.ivStudyBack.setImageResource(back.resHolder);
        holder.itemStudyBack.setOnClickListener(new ItemClickListener(this,i,back));
    }

    /**
     * Sets selected to true only for the entry at position and to false for all others. For
     * example, position 2 among five entries leaves only index 2 set, and a position outside the
     * list clears every entry. backs must be non-null here, unlike in getItemCount.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < this.backs.size();i++) {
            BackData back = this.backs.get(i);
            back.selected = i == position;
        }
        // A full refresh is used because both the previously selected row and the new one change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.backs == null ? 0 : this.backs.size();
    }

}
