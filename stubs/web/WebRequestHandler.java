/*
 * Stand-in for AgentWeb's URL loader: loads a page into its WebView with the headers that the
 * cache keeps for the page's site.
 */
package web;

import android.webkit.WebView;

import app.storage.WebStorageCache;

import java.util.Map;

public class WebRequestHandler {

    public final WebView webView;

    public final WebStorageCache cache = new WebStorageCache();

    public WebRequestHandler(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }
}
