package com.evdeto.maoer.custom.layouttags;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One tag of a TagViewGroup: a short single-line text on a rounded grey background.
 */
public class Tag extends TextView {

    public Tag(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(14 * density);
        setBackground(background);
    }

    /**
     * Taps on the tags of a TagViewGroup. Screens override what they use; removal and count
     * changes are optional.
     */
    public interface TagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        default void onTagRemoved(int position) {
        }

        /**
         * Called after setTags with the number of tags now shown.
         */
        default void onTagChanged(int tagCount) {
        }
    }
}
