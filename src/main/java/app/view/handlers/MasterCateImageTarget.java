/*
 * Glide target that takes a loaded cover bitmap and starts a BitmapCropper crop task on it, using
 * a context from the holder's cover view and executing the task against the holder's blurred
 * backdrop view.
 */
package app.view.handlers;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evdeto.maoer.recyclerui.adapter.MasterCateAdapter;
import com.evdeto.maoer.recyclerui.items.MasterCateHolder;

import image.BitmapCropper;
import image.BitmapTarget;

public class MasterCateImageTarget extends SimpleTarget<Bitmap> {
    public final MasterCateHolder holder;

    public MasterCateImageTarget(MasterCateAdapter adapter, MasterCateHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        MasterCateHolder holder = this.holder;
        Context context = holder.ivMasterCateCover.getContext();
        // The cover view only supplies the context; the crop result is tied to holder.totalCateBlur.
        new BitmapCropper.CropTask(context, resource, new BitmapTarget(), false).execute(holder.totalCateBlur);
    }
}
