/*
 * Binds a list of category beans to rounded cover tiles, each with a title, and reports taps
 * through a BookAdapterClickListener built from this adapter and the tapped bean. The caller fills
 * cates and then notifies the adapter. Until that happens the row count is zero. Each bind can
 * request the cover twice. The first request loads straight into the ImageView, and only when a
 * network is reported. The second is a bitmap request that always runs and hands its result to
 * MasterCateImageTarget, together with this adapter and the holder.
 */
package com.evdeto.maoer.recyclerui.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.CateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evdeto.maoer.base.BaseApp;
import com.evdeto.maoer.recyclerui.items.MasterCateHolder;
import com.evdeto.maoer.remotes.mastercate.MasterCateBean;
import com.ioquulinstudio.maoer.R;

import app.storage.AdTiming;
import app.storage.JsonAssetLoader;

import app.ui.listener.BookAdapterClickListener;

import java.util.List;

import app.common.StringUtils;

import app.view.handlers.MasterCateImageTarget;
import app.view.handlers.LayoutInflaters;

public class MasterCateAdapter extends RecyclerView.Adapter {

    /**
     * Set from outside the adapter. A null list counts as empty, and a null entry is skipped when
     * its row is bound.
     */
    public List<MasterCateBean> cates;
    public CateListener listener;

    public MasterCateAdapter(CateListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaters.inflate(parent,R.layout.custom_master_cate,parent,false);
        return new MasterCateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int i) {
        MasterCateHolder holder = (MasterCateHolder) holderIn;
        MasterCateBean cate = cates.get(i);
        // Returning early leaves a recycled holder showing whatever it last displayed, since
        // nothing is cleared here.
        if (cate == null){
            return;
        }
        String imgUri = cate.cateImage;
        ImageView imageView = holder.ivMasterCateCover;
        // On Wi-Fi or another connection, the cover is also loaded straight into the ImageView. Only this
        // load uses the rewritten URL.
        if (AdTiming.isWifi() || StringUtils.isNetworkAvailable()) {
            //21以下改用http加载
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) imgUri = imgUri.replace("https", "http");
            Glide.with(BaseApp.app).load(imgUri).placeholder(R.mipmap.icon_bk_init)
                    .transform(new CenterCrop(), new RoundedCorners(JsonAssetLoader.dpToPx(8)))
                    .error(R.mipmap.icon_bk_init).into(imageView);
        }
        // This request runs whatever the network state, shows a grey color placeholder instead of
        // the icon, and delivers its bitmap to MasterCateImageTarget instead of setting the
        // ImageView itself. Both requests use the same 8 dp rounded center crop.
        Glide.with(BaseApp.app).asBitmap()
                .load(cate.cateImage)
                .placeholder(R.color.study_color_D8D8D8)
                //圆角数值处理
                .transform(new CenterCrop(), new RoundedCorners(JsonAssetLoader.dpToPx(8)))
                .error(R.mipmap.icon_bk_init)
                .into(new MasterCateImageTarget(this,holder));
        holder.tvMasterTagTitle.setText(StringUtils.safeText(cate.cateTitle));
        // A new listener is attached on every bind, so a recycled row always reports the bean now
        // at this position and not the one it showed before.
        holder.itemMasterCate.setOnClickListener(new BookAdapterClickListener(this,cate));
    }

    @Override
    public int getItemCount() {
        return this.cates == null ? 0 : this.cates.size();
    }
}
