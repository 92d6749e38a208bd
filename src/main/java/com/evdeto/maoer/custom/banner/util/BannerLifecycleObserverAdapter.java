package com.evdeto.maoer.custom.banner.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.evdeto.maoer.custom.banner.Banner;

/**
 * Ties a banner's auto-play to its owner: it turns while the owner is started, stops when the owner
 * stops, and the observer leaves the owner's lifecycle when the owner is destroyed.
 */
public class BannerLifecycleObserverAdapter implements LifecycleEventObserver {
    public final LifecycleOwner owner;
    public final Banner banner;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, Banner banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                banner.start();
                break;
            case ON_STOP:
                banner.stop();
                break;
            case ON_DESTROY:
                banner.stop();
                owner.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
