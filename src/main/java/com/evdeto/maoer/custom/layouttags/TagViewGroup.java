/*
 * Builds Tag views from a list of strings and places them in wrapping rows. onMeasure and onLayout
 * walk the children with the same wrap rule, so the measured size fits where the tags end up. The
 * click handlers read the listener at tap time, so a listener set after setTags still gets taps.
 * onTagChanged, though, fires only if a listener is already set during setTags.
 */
package com.evdeto.maoer.custom.layouttags;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new line when a tag no longer fits. A tap or long
 * press on a tag reaches the TagClickListener with the tag's position and text.
 */
public class TagViewGroup extends ViewGroup {

    /**
     * The same gap is used between tags on a line and between lines.
     */
    public final int spacing;
    public Tag.TagClickListener listener;

    public TagViewGroup(Context context) {
        this(context, null);
    }

    public TagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnTagClickListener(Tag.TagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the shown tags with texts, in their order.
     */
    public void setTags(List<String> texts) {
        removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final String text = texts.get(i);
            final int position = i;
            Tag tag = new Tag(getContext(), text);
            tag.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onTagLongClick(position, text);
                }
                // The long press is consumed only when there is a listener to take it.
                return listener != null;
            });
            addView(tag);
        }
        if (listener != null) {
            listener.onTagChanged(texts.size());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps and all tags stay on one line.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first tag of a line never wraps, so a tag wider than the space sits alone on its
            // line instead of leaving an empty line above it.
            if (x > 0 && x + w > available) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each tag, which is taken off here. Example: 200
            // px available, tags of 80, 80 and 60 px with a 16 px gap: x reaches 192, and 192 + 60
            // > 200 wraps the third tag, leaving widest at 176.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Wrapping adds only finished lines, so the last line's height is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge minus the right padding; since x starts at the left padding, the
        // limit matches the width onMeasure used.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > available) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
