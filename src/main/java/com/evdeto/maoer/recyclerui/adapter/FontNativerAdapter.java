/*
 * Lists FontSelect entries from the font layout. Each row takes one of three looks: checked shows
 * the selected background and the check icon; downloaded but unchecked is plain; not downloaded
 * shows the size text and a progress bar. isChecked is tested before isDownload, so a checked
 * entry uses the checked look whatever its download flag. selectPosition sets the checked flags
 * for all entries and redraws the list, and each row's tap handler is built from this adapter, the
 * position and the entry.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StringUtils;
import app.ui.listener.ItemClickListener;
import app.view.handlers.LayoutInflaters;

import callback.FontListener;

import com.evdeto.maoer.recyclerui.items.FontNativerHolder;
import com.evdeto.maoer.remotefont.FontSelect;
import com.ioquulinstudio.maoer.R;

import java.util.List;

public class FontNativerAdapter extends RecyclerView.Adapter {

    public List<FontSelect> items;
    public FontListener listener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontNativerHolder fontHolder = (FontNativerHolder) holder;
        FontSelect data = items.get(position);
        fontHolder.tvFontItem.setOnClickListener(new ItemClickListener(this, position, data));

        fontHolder.tvFontTitle.setText(data.ShowName);
        // Every branch sets all four views, since a reused holder may come from a row in any of
        // the other states.
        if (data.isChecked) {
            fontHolder.tvFontItem.setSelected(true);
            fontHolder.ivSelectFont.setVisibility(View.VISIBLE);
            fontHolder.tvFontNativer.setVisibility(View.GONE);
            fontHolder.pgOfFont.setVisibility(View.GONE);
        } else {
            if (data.isDownload) {
                fontHolder.tvFontItem.setSelected(false);
                fontHolder.ivSelectFont.setVisibility(View.GONE);
                fontHolder.tvFontNativer.setVisibility(View.GONE);
                fontHolder.pgOfFont.setVisibility(View.GONE);
            } else {
                fontHolder.tvFontItem.setSelected(false);
                fontHolder.ivSelectFont.setVisibility(View.GONE);
                fontHolder.tvFontNativer.setVisibility(View.VISIBLE);
                fontHolder.pgOfFont.setVisibility(View.VISIBLE);
            }
        }
        // Size text and progress are written in every state, even when hidden, so they are current
        // when those views reappear.
        fontHolder.tvFontNativer.setText(data.fontSize);
        fontHolder.tvFontTitle.setText(StringUtils.safeText(data.ShowName));
        fontHolder.pgOfFont.setProgress(data.percent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontNativerHolder(LayoutInflaters.inflate(parent, R.layout.custom_item_font, parent, false));
    }

    public FontNativerAdapter(FontListener listener) {
        this.listener = listener;
    }

    /**
     * Marks exactly the entry at the given position as checked and clears every other one. With 4
     * items and position 2, the flags become false, false, true, false. A position outside the
     * list clears them all. A null list returns without redrawing.
     */
    public void selectPosition(int position) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i = i + 1) {
            boolean checked = position == i;
            items.get(i).isChecked = checked;
        }
        // A full refresh is used because any row may have lost its check, not only the newly
        // chosen one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
