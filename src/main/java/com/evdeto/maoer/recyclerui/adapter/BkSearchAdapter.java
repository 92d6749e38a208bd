/*
 * Shows BkEvery search results from the search-book layout, highlighting the keyword in the book
 * name, the author and the intro. The keyword is a public field read on every bind. A new keyword
 * therefore shows only in rows bound after it is set. Rows are inflated with the SearchActivity
 * given to the constructor rather than the parent's context, and each row's tap handler is built
 * from this adapter, the book and its position.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.ui.listener.ItemClickListener;

import callback.BkSearchCallback;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.BkSearchHolder;
import com.evdeto.maoer.remotes.BkEvery;
import com.evdeto.maoer.view.activity.SearchActivity;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class BkSearchAdapter extends RecyclerView.Adapter  {

    public List<BkEvery> items;
    public BkSearchCallback listener;
    public SearchActivity activity;
    public String keyword;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BkSearchHolder itemHolder = (BkSearchHolder) holder;
        // Any exception thrown while binding, such as from an out-of-range position, is caught and
        // dropped. The row then keeps whatever was set before the throw.
        try {
            BkEvery data = items.get(position);
            if (data!=null) {
                itemHolder.tvSearchBkName.setText(JsonAssetLoader.highlight(StringUtils.safeText(data.bkName),keyword));
                // The formatted count and minSort are joined with " | " into one line.
                itemHolder.tvSearchTextCount.setText(JsonAssetLoader.formatCount(data.amount) + " | " + data.minSort);
                itemHolder.tvSearchToAuthor.setText(JsonAssetLoader.highlight(StringUtils.safeText(data.bkAuthor),keyword));
                ImageLoader.load(data.bkImg, itemHolder.ivCover);
                // A null or empty intro leaves the intro view untouched. A non-empty one is
                // trimmed before highlighting, so surrounding whitespace is not shown.
                if (!TextUtils.isEmpty(data.bkIntro)) {
                    itemHolder.tvContentToBk.setText(JsonAssetLoader.highlight(StringUtils.safeText(data.bkIntro.trim()),keyword));
                }

                itemHolder.tvScoreToSearchBk.setText(JsonAssetLoader.formatScore(data.bkIndex) + BaseApp.getResString(R.string.score));

                itemHolder.itemSearchBk.setOnClickListener(new ItemClickListener(this, data, position));

            }

        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the activity field, so the constructor must be given a non-null activity.
        return new BkSearchHolder(LayoutInflater.from(activity).inflate(R.layout.custom_item_search_bk, parent, false));
    }


    public BkSearchAdapter(SearchActivity activity, BkSearchCallback listener) {
        this.listener = listener;
        this.activity= activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
