/*
 * Builds the view for a native ad: each render inflates a fresh layout and fills the SDK's
 * standard image, icon, title, text, button and sponsor views from whatever assets the ad carries.
 * It then registers those views with the base renderer as clickable, and registers the ad choices
 * frame as not clickable.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ioquulinstudio.maoer.R;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

public class NativeAdRenderer extends TPNativeAdRender {
    public final Activity activity;

    public NativeAdRenderer(AdManager adManager, Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewGroup createAdLayoutView() {
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        // Inflated without a parent, so the returned view is not attached anywhere.
        return (ViewGroup)inflater.inflate(R.layout.maoer_native_layout, null);
    }

    @Override
    public ViewGroup renderAdView(TPNativeAdView adView) {
        ViewGroup adLayoutView = this.createAdLayoutView();
        ImageView img = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_mopub_native_main_image);
        if (img != null) {
            // Assets are tried in order: media view, then drawable, then image URL; a media view
            // replaces the placeholder image in its parent and takes over its layout params.
            if (adView.getMediaView() != null) {
                ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                ViewParent parent = img.getParent();
                if (parent != null) {
                    ViewGroup user_container = (ViewGroup)parent;
                    user_container.removeView(img);
                    // addView without an index appends, so the media view goes to the end of the
                    // parent rather than to the placeholder's old position.
                    user_container.addView(adView.getMediaView(), layoutParams);
                }
            } else if (adView.getMainImage() != null) {
                img.setImageDrawable(adView.getMainImage());
            } else if (adView.getMainImageUrl() != null) {
                //使用自己的网络图片加载库或者使用TPImageLoader加载网路图片
                TPImageLoader.getInstance().loadImage(img, adView.getMainImageUrl());
            }
        }

        ImageView logo = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_native_icon_image);
        if (logo != null) {
            // The icon prefers a drawable over a URL; with neither, the layout's default image
            // stays.
            if (adView.getIconImage() != null) {
                logo.setImageDrawable(adView.getIconImage());
            } else if (adView.getIconImageUrl() != null) {
                TPImageLoader.getInstance().loadImage(logo, adView.getIconImageUrl());
            }
        }

        TextView titleTv =  adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_native_title);
        if (titleTv != null && adView.getTitle() != null) {
            titleTv.setText(adView.getTitle());
        }

        TextView descTv = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_native_text);
        if (descTv != null && adView.getSubTitle() != null) {
            descTv.setText(adView.getSubTitle());
        }

        Button callToActionBtn = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_native_cta_btn);
        // Each text view keeps its layout text when the view or the ad value is null.
        if (callToActionBtn != null && adView.getCallToAction() != null) {
            callToActionBtn.setText(adView.getCallToAction());
        }

        FrameLayout adChoicesContainer = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_ad_choices_container);
        TextView adSource = adLayoutView.findViewById(com.tradplus.ads.open.R.id.tp_native_ad_sponsored_label);
        if (adSource != null && adView.getAdSource() != null) {
            adSource.setText(adView.getAdSource());
        }

        //设置子View可以点击
        this.setImageView(img, true);
        this.setIconView(logo, true);
        this.setTitleView(titleTv, true);
        this.setSubTitleView(descTv, true);
        this.setCallToActionView(callToActionBtn, true);

        // Ad choices container is registered as not clickable
        this.setAdChoicesContainer(adChoicesContainer,false);
        return adLayoutView;
    }
}
