/*
 * Shows subscribed books in an editable list, where each row has a checkbox driven by the book's
 * check flag. checkAllBooks and getCheckedCount let the screen select every book at once and count
 * the selection. Row taps go to an ItemClickListener built from this adapter, the position and the
 * book.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.SubscribeModifyListener;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.SubscribeModifyHolder;
import com.evdeto.maoer.remotes.MoerBook;
import com.ioquulinstudio.maoer.R;

import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;

import app.ui.listener.ItemClickListener;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.LayoutInflaters;

public class SubscribeModifyAdapter extends RecyclerView.Adapter {

    public List<MoerBook> books;
    public SubscribeModifyListener listener;

    public SubscribeModifyAdapter(SubscribeModifyListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_item_subscribe_modify,parent,false);
        return new SubscribeModifyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        SubscribeModifyHolder holder = (SubscribeModifyHolder) holderIn;
        MoerBook book = this.books.get(i);
        // A null entry returns before the checkbox is updated, so a recycled row keeps its
        // previous checked state.
        if (book == null) {
            return;
        }
        holder.tvTitleToBk.setText(StringUtils.safeText(book.bkName));
        ImageLoader.load(book.bkImg,holder.ivCover);
        holder.itemSubModify.setOnClickListener(new ItemClickListener(this,i,book));
        // The checkbox is shown through the selected state instead of a checked state, taken
        // straight from book.check.
        holder.checkboxToBk.setSelected(book.check);
        // The chapter count is joined directly to the book_speak_length string with no separator.
        // A count of 12 gives "12" followed by that text.
        holder.tvChapterCount.setText(book.chaptersCount + BaseApp.getResString(R.string.book_speak_length));
        holder.tvContentToBk.setText(StringUtils.safeText(book.bkIntro));
        // bkIndex is formatted by JsonAssetLoader.formatScore and then followed by the score
        // string. amount is formatted as a count on the next line.
        holder.tvScoreToBk.setText(JsonAssetLoader.formatScore(book.bkIndex) + BaseApp.getResString(R.string.score));
        holder.tvReadPersons.setText(JsonAssetLoader.formatCount(book.amount));
    }

    @Override
    public int getItemCount() {
        return this.books == null ? 0 : this.books.size();
    }

    /**
     * Checks or unchecks every book and redraws the list.
     */
    public void checkAllBooks(boolean checked) {
        // A null list returns without a refresh, so nothing is redrawn.
        if (books == null) {
            return;
        }
        for (MoerBook book : books) {
            book.check = checked;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts by scanning every book's check flag. For example, five books with two checked give 2.
     * A null list gives 0, and each entry is dereferenced, so entries must be non-null.
     */
    public int getCheckedCount() {
        if (books == null) {
            return 0;
        } else {
            int checkedCount = 0;
            for (int i = 0;i < books.size();i++) {
                MoerBook book = books.get(i);
                if (book.check) {
                    ++ checkedCount;
                }
            }
            return checkedCount;
        }
    }

}
