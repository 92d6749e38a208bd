/*
 * A row view that inflates layout_self into itself, then reads title, right-side text and end-icon
 * resources from the CustomAttribute XML attributes. It applies them through the same setters that
 * callers use later. The three child views are looked up once and held in public fields, so the
 * setters work at any time after construction.
 */
package com.evdeto.maoer.custom.localviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ioquulinstudio.maoer.R;

/**
 * Describe:带标题、右侧文字和末尾图标的条目控件
 */
public class ItemSelf extends RelativeLayout {

    public TextView titleView, rightTextView;
    public ImageView endImage;

    public ItemSelf(Context context) {
        this(context, null);
    }

    public ItemSelf(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelf(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_self, this);

        titleView = findViewById(R.id.title);
        rightTextView = findViewById(R.id.tvSelfRight);
        endImage = findViewById(R.id.ivSelfEnd);

        // Any failure while reading or applying the attributes is printed and swallowed, and the
        // inflated defaults stay. recycle runs in finally, so the TypedArray is released either
        // way.
        TypedArray typearray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAttribute,
                0, 0);
        //获取参数

        try {
            int titleResource = typearray.getResourceId(R.styleable.CustomAttribute_itemTitleText, 0);
            int rightTextResource = typearray.getResourceId(R.styleable.CustomAttribute_itemContent, 0);
            // A missing itemImage falls back to the icon_arrow_end mipmap. Missing text attributes
            // give 0, which the setters below treat as "leave unchanged".
            int endImageResource = typearray.getResourceId(R.styleable.CustomAttribute_itemImage, R.mipmap.icon_arrow_end);


            setSelfName(titleResource);
            setSelfRightTv(rightTextResource);

            setEndImage(endImageResource);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typearray.recycle();
        }

    }

    /**
     * Takes a color value, not a color resource id, because setTextColor expects a packed ARGB
     * int.
     */
    public void setContentColor(int colorId) {
        rightTextView.setTextColor(colorId);
    }

    public void setEndImage(int imgId) {
        if (imgId == 0) {
            return;
        }
        endImage.setImageResource(imgId);
    }

    public void setSelfName(@StringRes int nameId) {
        if (nameId == 0) {
            return;
        }
        titleView.setText(nameId);
    }

    public void setSelfRightTv(@StringRes int rightId) {
        if (rightId == 0) {
            return;
        }
        rightTextView.setText(rightId);
    }

    /**
     * Unlike the resource-id overload, this one has no guard, so an empty string clears the
     * right-hand text.
     */
    public void setSelfRightTv(String rightText) {
        rightTextView.setText(rightText);
    }


}
