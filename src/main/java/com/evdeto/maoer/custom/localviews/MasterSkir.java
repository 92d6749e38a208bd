/*
 * A title-plus-image layout that inflates master_skir and fills its title and picture from
 * itemTitleText and itemPicture. It uses the same guarded setters that callers can invoke later.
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
 * Describe:带标题和图片的布局控件
 */
public class MasterSkir extends RelativeLayout {
    public TextView titleView;
    public ImageView imageView;

    public MasterSkir(Context context) {
        this(context, null);
    }

    public MasterSkir(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MasterSkir(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.master_skir, this);

        titleView = findViewById(R.id.tvMasterTitle);
        imageView = findViewById(R.id.ivMasterImage);

        // Both attributes default to 0 here, so when either one is missing its setter returns
        // early and the inflated layout's own text or image stays. Errors are printed, and the
        // TypedArray is recycled in finally.
        TypedArray typearray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAttribute,
                0, 0);
        //获取参数
        try {
            int titleResId = typearray.getResourceId(R.styleable.CustomAttribute_itemTitleText, 0);
            int imageResId = typearray.getResourceId(R.styleable.CustomAttribute_itemPicture, 0);

            setMasterTitle(titleResId);
            setMasterImageRes(imageResId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typearray.recycle();
        }
    }

    /**
     * Takes a string resource id, not text. An id of 0 is treated as unset and skipped.
     */
    public void setMasterTitle(@StringRes int resId) {
        if (resId == 0) {
            return;
        }
        titleView.setText(resId);
    }

    /**
     * An id of 0 means no change, so this method cannot clear the image.
     */
    public void setMasterImageRes(int resId) {
        if (resId == 0) {
            return;
        }
        imageView.setImageResource(resId);
    }
}
