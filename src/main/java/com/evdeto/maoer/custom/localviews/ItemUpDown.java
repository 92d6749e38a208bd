/*
 * A two-line item view that inflates layout_updown and fills the lower line from the itemTitleText
 * string resource when it is built. The upper line is left for callers to set with setUpInfo.
 */
package com.evdeto.maoer.custom.localviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

/**
 * Describe:上下两行文字的条目控件
 */
public class ItemUpDown extends RelativeLayout {
    public TextView downInfoView, upInfoView;

    public ItemUpDown(Context context) {
        this(context, null);
    }

    public ItemUpDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemUpDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_updown, this);

        downInfoView = findViewById(R.id.tvInfoDown);
        upInfoView = findViewById(R.id.tvInfoUp);

        TypedArray typearray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAttribute,
                0, 0);
        //获取参数

        try {
            // Without itemTitleText the id defaults to 0 and getString throws. The catch prints
            // the error, the lower line keeps its inflated text, and finally still recycles the
            // array.
            String downInfo = context.getString(typearray.getResourceId(R.styleable.CustomAttribute_itemTitleText, 0));

            setDownInfo(downInfo);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typearray.recycle();
        }

    }

    /**
     * Takes literal text, so callers pass a resolved string here, whereas the constructor resolves
     * a resource id.
     */
    public void setDownInfo(String downInfo) {
        downInfoView.setText(downInfo);
    }

    /**
     * 修改数据
     */
    public void setUpInfo(String upInfo) {
        upInfoView.setText(upInfo);
    }
}
