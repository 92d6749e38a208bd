/*
 * Binds MasterBk entries to book rows showing title, chapter count, summary, cover, score and
 * viewer count. setBooks swaps the list and triggers a full rebind. getItemCount treats a null
 * list as empty, so binding only happens once a list is set. Each bound row gets a
 * BookAdapterClickListener that holds this adapter and its book.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import callback.TagListCallback;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterBkHolder;
import com.evdeto.maoer.remotes.master.MasterBk;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class WholeBkAdapter extends RecyclerView.Adapter{
	public TagListCallback listener;
    public List<MasterBk> books;

	public WholeBkAdapter(TagListCallback tagListCallback) {
		listener = tagListCallback;
	}

	/**
	 * Shows the given books in place of the current ones.
	 */
	public void setBooks(List<MasterBk> books) {
		// Keeps the caller's list reference rather than a copy, so later changes to that list
		// appear only after another notify.
		this.books = books;
		// Rebinds every visible row, since no per-item change information is given.
		notifyDataSetChanged();
	}

	@Override
    public int getItemCount(){
    	return books==null?0:books.size();
    }
    
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new MasterBkHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_classbk, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		MasterBkHolder bookHolder = (MasterBkHolder)holder;
		final MasterBk book = books.get(position);
        if(book==null)
        {
            return;
        }
		bookHolder.tvNameToBk.setText(StringUtils.safeText(book.maoBookTitle));					// 书名
		// The count is joined to a string resource by string concatenation. For example, a
		// chapterNum of 12 becomes "12" followed by that resource's text.
		bookHolder.tvChapterCount.setText(book.chapterNum + BaseApp.getResString(R.string.book_speak_length));	// 有声字数
		// trim drops leading and trailing whitespace from whatever safeText returns.
		bookHolder.tvContentToBk.setText(StringUtils.safeText(book.maoBookDetail).trim());					// 简介
		ImageLoader.load( book.maoBookImage, bookHolder.ivCover);
		bookHolder.tvScoreToBk.setText(JsonAssetLoader.formatScore(book.maoBookScore)+BaseApp.getResString(R.string.score));	// 评分
		bookHolder.tvReadPersons.setText(JsonAssetLoader.formatCount(book.maoBookViewer));

		// A new listener is set on every bind. It replaces the one a recycled row held for its
		// previous book.
		bookHolder.itemBk.setOnClickListener(new BookAdapterClickListener(this, book));
	}

}
