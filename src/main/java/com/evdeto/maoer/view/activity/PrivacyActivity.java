/*
 * Shows the privacy policy as a web page inside the viewPolicy container, and closes when the back
 * view is tapped. initViews builds an AgentWeb from a configured builder, takes its
 * WebRequestHandler and the handler's WebStorageCache, gets or creates the header map cached for
 * the policy URL, and loads the URL with that map. It then shows a LoadingDialog if one is
 * attached. viewPolicy has to be bound before initViews runs, because the builder is handed that
 * container. No presenter is created and initData does nothing.
 */
package com.evdeto.maoer.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdeto.maoer.base.BaseActivity;
import com.ioquulinstudio.maoer.R;
import com.just.agentweb.AgentWeb;

import app.storage.WebStorageCache;

import webui.AgentDialogHolder;

import java.util.Map;
import java.util.Objects;

import web.LoadingDialog;
import web.WebRequestHandler;

import mvp.BasePresenter;

public class PrivacyActivity extends BaseActivity {

    public final static int defaultValue = 0;

    @BindView(R.id.viewPolicy)
    public LinearLayout viewPolicy;


    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initViews() {
        // The builder is given the viewPolicy container, match-parent layout params, the value
        // true, and the item_error layout with its tvRetry view id before the AgentWeb is built
        // from it.
        AgentWeb.AgentBuilder baseIndicatorView = new AgentWeb.AgentBuilder(this);
        baseIndicatorView.b = viewPolicy;
        baseIndicatorView.d = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        baseIndicatorView.c = true;
        baseIndicatorView.h = R.layout.item_error;
        baseIndicatorView.i = R.id.tvRetry;
        // A null container throws a NullPointerException with this message, but only when the
        // builder's j equals 1.
        if (baseIndicatorView.j == 1) {
            Objects.requireNonNull(baseIndicatorView.b, "ViewGroup is null,Please check your parameters .");
        }
        AgentWeb.PreAgentWeb preAgentWeb = new AgentWeb.PreAgentWeb(new AgentWeb(baseIndicatorView, null));
        preAgentWeb.a();
        if (!preAgentWeb.b) {
            preAgentWeb.a();
        }
        AgentWeb agentWeb = preAgentWeb.a;
        // The cast requires the AgentWeb's n member to hold a WebRequestHandler; any other type
        // throws ClassCastException here.
        WebRequestHandler requestHandler = (WebRequestHandler) agentWeb.n;
        WebStorageCache storageCache = requestHandler.cache;
        String cacheKey = storageCache.keyOf("https://policy.example/privacy");
        // Reuse the header map cached for this URL, creating it on first use
        Map headers;
        if (((Map) storageCache.entries).get(cacheKey) == null) {
            headers = new ArrayMap<>();
            ((Map) storageCache.entries).put(cacheKey, headers);
        } else {
            headers = (Map) ((Map) storageCache.entries).get(cacheKey);
        }
        // The map passed here is the same object stored in the cache under the URL's key, so the
        // cache and this load share one header map.
        requestHandler.loadUrl("https://policy.example/privacy", headers);
        if (!TextUtils.isEmpty("https://policy.example/privacy")) {
            AgentDialogHolder dialogHolder = agentWeb.f;
            // The dialog is shown only when both the holder and its LoadingDialog exist; if either
            // is null the call is skipped.
            if (dialogHolder != null) {
                LoadingDialog dialog = (LoadingDialog) dialogHolder.dialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Returns null because this screen has no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back view is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.back})
    public void clickItem(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }
}
