/*
 * A selectable welcome-screen card that inflates layout_welcom and styles it from CustomAttribute
 * values: title and mode strings, two images, two text colors and a background drawable.
 * Construction applies the background, the colors, the images and then the texts, all inside one
 * try block. A failure at any step therefore skips every step after it, and the error is only
 * printed. setWelcomChecked later changes only the title's selected state.
 */
package com.evdeto.maoer.custom.localviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ioquulinstudio.maoer.R;

/**
 * Describe:带标题、模式文字和两张图片的欢迎页选择控件
 */
public class ItemWelcom extends RelativeLayout {
    public TextView titleView, modeView;
    public ImageView imageOne, imageTwo;

    public ItemWelcom(Context context) {
        this(context, null);
    }

    public ItemWelcom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemWelcom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_welcom, this);

        titleView = findViewById(R.id.tvWelcomSex);
        modeView = findViewById(R.id.tvBookMode);
        imageOne = findViewById(R.id.ivWelcomOne);
        imageTwo = findViewById(R.id.ivWelcomTwo);

        View bgView = findViewById(R.id.viewWelcomBg);

        TypedArray typearray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAttribute,
                0, 0);
        //获取参数

        try {
            int typeResource = typearray.getResourceId(R.styleable.CustomAttribute_itemTitleText, 0);
            int modeResource = typearray.getResourceId(R.styleable.CustomAttribute_itemContent, 0);
            // Missing image attributes fall back to the icon_splash_boy_1 and icon_splash_boy_2
            // mipmaps. Missing text ids give 0, which setTitle and setWelcomMode ignore.
            int imageOneResource = typearray.getResourceId(R.styleable.CustomAttribute_itemImage, R.mipmap.icon_splash_boy_1);
            int imageTwoResource = typearray.getResourceId(R.styleable.CustomAttribute_itemImageTwo, R.mipmap.icon_splash_boy_2);
            // Both colors default to colorPrimary. That default is resolved before the attribute
            // is checked, so it is read even when the attribute is present.
            int titleColor = typearray.getColor(R.styleable.CustomAttribute_itemTitleColor, this.getResources().getColor(R.color.colorPrimary));
            int modeColor = typearray.getColor(R.styleable.CustomAttribute_itemModeColor, this.getResources().getColor(R.color.colorPrimary));
            // The background is set on the separate viewWelcomBg child rather than on this layout,
            // and defaults to back_welcom.
            bgView.setBackgroundResource(typearray.getResourceId(R.styleable.CustomAttribute_itemPicture, R.drawable.back_welcom));
            //设置文字颜色
            titleView.setTextColor(titleColor);
            modeView.setTextColor(modeColor);
            //设置图片
            setWelcomImage(imageOneResource, imageTwoResource);
            setTitle(typeResource);
            setWelcomMode(modeResource);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typearray.recycle();
        }

    }

    /**
     * 设置选择控件的值
     */
    public void setTitle(@StringRes int resId) {
        if (resId == 0) {
            return;
        }
        titleView.setText(resId);
    }

    /**
     * Sets only the title's selected flag; the images and the mode text are not touched.
     */
    public void setWelcomChecked(boolean isCheck){
        titleView.setSelected(isCheck);
    }

    /**
     * Unlike the text setters, this method has no zero check, so both images are replaced on every
     * call.
     */
    public void setWelcomImage(@DrawableRes int defaultId, int checkedId) {
        imageOne.setImageResource(defaultId);
        imageTwo.setImageResource(checkedId);
    }

    public void setWelcomMode(@StringRes int rId) {
        if (rId == 0) {
            return;
        }
        modeView.setText(rId);
    }
}
