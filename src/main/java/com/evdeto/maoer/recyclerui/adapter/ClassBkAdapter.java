/*
 * Shows ClassBook entries in the class-book layout through MasterBkHolder, filling the same views
 * the same way as the tag-book list. Each row gets the name, the trimmed intro or a label line, a
 * cover, a score with a suffix, the author, the preferred sort name and a tap handler built from
 * this adapter and the book. The list is supplied from outside through items. The listener from
 * the constructor sits in a public field.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.storage.ImageLoader;
import app.storage.JsonAssetLoader;
import app.ui.listener.BookAdapterClickListener;
import app.view.handlers.LayoutInflaters;

import callback.ClassListener;

import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterBkHolder;
import com.evdeto.maoer.remotes.mastercate.ClassBook;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class ClassBkAdapter extends RecyclerView.Adapter {

    public List<ClassBook> items;
    public ClassListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MasterBkHolder itemholder = (MasterBkHolder) holder;
        ClassBook data = items.get(position);
        if (data != null) {

            itemholder.tvNameToBk.setText(StringUtils.safeText(data.bkName));
            // A non-empty intro wins. Otherwise labels are joined. If both the intro and the
            // labels are missing, the content view keeps its earlier text.
            if (!TextUtils.isEmpty(data.bkIntro)) {
                itemholder.tvContentToBk.setText(StringUtils.safeText(data.bkIntro.trim()));
            } else {
                if (data.label != null && !data.label.isEmpty()) {
                    String text = "";
                    // Each label except the last is followed by " | ": two labels [A, B] give "A |
                    // B", and one label [A] gives "A".
                    for (int i = 0; i < data.label.size(); i++) {

                        if (i < (data.label.size() - 1)) {
                            text = text + data.label.get(i) + " | ";
                        } else {
                            text = text + data.label.get(i);
                        }
                    }
                    itemholder.tvContentToBk.setText(text);
                }
            }

            ImageLoader.load(data.bkImg, itemholder.ivCover);


            itemholder.tvScoreToBk.setText(JsonAssetLoader.formatScore(data.bkIndex) + BaseApp.getResString(R.string.score));

            // The minor sort is used if present, else the major sort. For example, minSort "M"
            // with larSort "L" shows "M", and minSort null shows "L".
            String larSort = TextUtils.isEmpty(data.minSort)? data.larSort:data.minSort;
            // The read-persons view holds the author and the chapter-count view holds the sort
            // name in this layout.
            itemholder.tvReadPersons.setText(StringUtils.safeText(data.bkAuthor));
            itemholder.tvChapterCount.setText(StringUtils.safeText(larSort));
            itemholder.itemBk.setOnClickListener(new BookAdapterClickListener(this,data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MasterBkHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_classbk, parent, false));
    }

    public ClassBkAdapter(ClassListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
