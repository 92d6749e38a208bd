/*
 * A FrameLayout that keeps one content child and switches between it and loading, empty and error
 * layouts, which are inflated only when first needed. The constructor reads images, texts, colors,
 * sizes and layout ids from the ViewLoading attributes. onFinishInflate then registers the first
 * XML child as content and shows the loading layout. All these views live in layoutViews, keyed by
 * layout or view id, and showLayout hides each entry before making the requested one visible. Taps
 * on the retry button reach clickListener through internalClickListener.
 */
package com.evdeto.maoer.custom.localviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:在内容、加载中、空数据和错误布局之间切换的容器
 */
public class ViewLoading extends FrameLayout {

    public LayoutInflater inflater;
    public View.OnClickListener clickListener;
    /**
     * The retry button holds this fixed listener, so clickListener can be set or replaced after
     * the button has been wired. A null clickListener makes taps do nothing.
     */
    public View.OnClickListener internalClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    };


    /**
     * The three layout ids get their real values in the constructor. contentId stays -1 when the
     * content child has no id.
     */
    public int emptyLayoutId = -1;
    public int loadingLayoutId = -1;
    public int errorLayoutId = -1;
    public int contentId = -1;
    public int emptyImageRes;
    public CharSequence emptyText;
    public int errorImageRes;
    public CharSequence errorText;
    public CharSequence retryText;
    public int textColor;
    public int textSize;
    public int retryTextColor;
    public int retryTextSize;
    public Drawable retryBackground;

    public ViewLoading(Context context) {
        this(context, null, 0);
    }

    public ViewLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ViewLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);

        // Values missing from the XML come from the defStyle attribute or from
        // CustomLoadItem_Style, and only after that from the fallbacks given in each call below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewLoading, defStyle, R.style
                .CustomLoadItem_Style);

        emptyImageRes = typedArray.getResourceId(R.styleable.ViewLoading_loadEmptyImage, R.mipmap.icon_load_null);
        emptyText = typedArray.getString(R.styleable.ViewLoading_loadEmptyText);

        errorImageRes = typedArray.getResourceId(R.styleable.ViewLoading_loadErrorImage, R.mipmap.icon_load_error);
        errorText = typedArray.getString(R.styleable.ViewLoading_loadErrorText);

        retryText = typedArray.getString(R.styleable.ViewLoading_loadRetryText);

        textColor = typedArray.getColor(R.styleable.ViewLoading_loadTextColor, 0xFF999999); // 默认灰色


        // The fallback converts 16 dp to pixels with the screen density, e.g. 16 * 3.0 = 48 px.
        // The cast drops any fractional part.
        textSize = typedArray.getDimensionPixelSize(R.styleable.ViewLoading_loadTextSize, (int) (getResources()
                .getDisplayMetrics().density * 16)); // 默认16dp

        retryTextColor = typedArray.getColor(R.styleable.ViewLoading_loadButtonTextColor, 0xFF999999); //默认灰色

        retryTextSize = typedArray.getDimensionPixelSize(R.styleable.ViewLoading_loadButtonTextSize, (int) (getResources
                ().getDisplayMetrics().density * 16)); // 默认16dp

        retryBackground = typedArray.getDrawable(R.styleable.ViewLoading_loadButtonBackground);

        emptyLayoutId = typedArray.getResourceId(R.styleable.ViewLoading_loadEmptyLayout, R.layout.item_empty);
        loadingLayoutId = typedArray.getResourceId(R.styleable.ViewLoading_loadLoadingLayout, R.layout.item_loading);
        errorLayoutId = typedArray.getResourceId(R.styleable.ViewLoading_loadErrorLayout, R.layout.item_error);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // With no XML child there is no content and showLayout is not called here, so nothing is
        // shown until a caller invokes it.
        if (getChildCount() == 0) {
            return;
        }

        // Only the first child is kept as content. With three children, for example, the ones at
        // indexes 1 and 2 are removed.
        if (getChildCount() > 1) {
            this.removeViews(1, getChildCount() - 1);
        }
        setContentView(this.getChildAt(0));

        showLayout(loadingLayoutId);
    }

    public Map<Integer, View> layoutViews = new HashMap<>();

    /**
     * 设置空视图显示的文字
     */
    public ViewLoading setEmptyText(String emptyText) {
        this.emptyText = emptyText;

        // Changes the live text only if the empty layout has already been inflated. Otherwise the
        // stored emptyText is applied when showLayout first inflates it. Returns this so calls can
        // be chained.
        int layoutId = emptyLayoutId;
        if (layoutViews.containsKey(layoutId)) {
            View layoutView = layoutViews.get(layoutId);
            TextView tvEmptyText = layoutView.findViewById(R.id.tvEmptyText);
            if (tvEmptyText != null) {
                tvEmptyText.setText(emptyText);
            }
        }

        return this;
    }

    /**
     * 显示指定布局
     */
    public final void showLayout(int layoutId) {
        // Hides every registered view, the content included, before the target is shown.
        for (View otherView : layoutViews.values()) {
            otherView.setVisibility(GONE);
        }

        View layoutView;
        if (layoutViews.containsKey(layoutId)) {
            layoutView = layoutViews.get(layoutId);
        } else {
            // Inflated with this as the parent for layout params but not attached, then added
            // hidden and cached. Each layout id is therefore inflated at most once and styled only
            // on that first pass.
            layoutView = inflater.inflate(layoutId, this, false);
            layoutView.setVisibility(View.GONE);
            addView(layoutView);
            layoutViews.put(layoutId, layoutView);

            if (layoutId == emptyLayoutId) {
                ImageView ivEmpty = layoutView.findViewById(R.id.ivEmpty);
                if (ivEmpty != null) {
                    ivEmpty.setImageResource(emptyImageRes);
                }
                TextView tvEmptyText = layoutView.findViewById(R.id.tvEmptyText);
                if (tvEmptyText != null) {
                    //设置文字
                    tvEmptyText.setText(emptyText);
                    tvEmptyText.setTextColor(textColor);
                    tvEmptyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

            } else if (layoutId == errorLayoutId) {
                ImageView ivError = layoutView.findViewById(R.id.error_image);
                if (ivError != null) {
                    ivError.setImageResource(errorImageRes);
                }

                TextView tvError = layoutView.findViewById(R.id.tvError);
                if (tvError != null) {
                    //设置文字
                    tvError.setText(errorText);
                    tvError.setTextColor(textColor);
                    tvError.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

                TextView tvRetry = layoutView.findViewById(R.id.tvRetry);
                if (tvRetry != null) {
                    tvRetry.setText(retryText);
                    tvRetry.setTextColor(retryTextColor);
                    tvRetry.setTextSize(TypedValue.COMPLEX_UNIT_PX, retryTextSize);
                    tvRetry.setBackground(retryBackground);
                    tvRetry.setOnClickListener(internalClickListener);
                }

            } else { // 加载中
                // Any other id not yet cached ends up here. If loadingImage holds a frame
                // animation, it is started; any other drawable type is skipped by the empty catch.
                ImageView ivLoading = layoutView.findViewById(R.id.loadingImage);
                if (ivLoading != null) {
                    try {
                        final AnimationDrawable frameAnim = (AnimationDrawable) ivLoading.getDrawable();
                        frameAnim.start();
                    } catch (Exception e) {

                    }
                }
            }
        }
        // On a repeat call the cached view is only made visible; the styling and the animation
        // start are not run again.
        layoutView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置内容视图
     */
    private void setContentView(View view) {
        // The content child is stored under its own view id, so showLayout(contentId) brings the
        // content back.
        contentId = view.getId();
        layoutViews.put(contentId, view);
    }

}
