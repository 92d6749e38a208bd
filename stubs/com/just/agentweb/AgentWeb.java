/*
 * Stand-in for the AgentWeb library, which can't be had here: only the members that
 * PrivacyActivity calls. It puts a WebView into the given parent; WebRequestHandler loads the
 * URL with the given headers. When the page fails, the given error layout replaces the WebView
 * and its retry view loads the page again.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import web.WebRequestHandler;
import webui.AgentDialogHolder;

public class AgentWeb {

    /** Default flag read by callers; no option is set. */
    public static int t = 0;

    /** The URL loader of this page. */
    public Object n;

    /** Holder of the loading dialog; this stand-in shows none. */
    public AgentDialogHolder f = new AgentDialogHolder();

    public AgentWeb(AgentBuilder builder, Object unused) {
        WebView webView = new WebView(builder.a);
        ViewGroup parent = builder.b;
        parent.addView(webView, builder.d);
        n = new WebRequestHandler(webView);
        if (builder.h != 0) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    View errorView = View.inflate(builder.a, builder.h, null);
                    parent.removeView(webView);
                    parent.addView(errorView, builder.d);
                    View retry = builder.i == 0 ? errorView : errorView.findViewById(builder.i);
                    retry.setOnClickListener(v -> {
                        parent.removeView(errorView);
                        parent.addView(webView, builder.d);
                        webView.reload();
                    });
                }
            });
        }
    }

    /** Builder: a activity, b parent, c default indicator, d layout params, h error layout, i retry id, j parent mode. */
    public static class AgentBuilder {
        public Activity a;
        public ViewGroup b;
        public boolean c;
        public ViewGroup.LayoutParams d = new LinearLayout.LayoutParams(-1, -1);
        public int h;
        public int i;
        public int j = 1;

        public AgentBuilder(Activity activity) {
            a = activity;
        }
    }

    /** The page before it is shown: a() makes it ready once. */
    public static class PreAgentWeb {
        public AgentWeb a;
        public boolean b;

        public PreAgentWeb(AgentWeb agentWeb) {
            a = agentWeb;
        }

        public PreAgentWeb a() {
            b = true;
            return this;
        }
    }
}
