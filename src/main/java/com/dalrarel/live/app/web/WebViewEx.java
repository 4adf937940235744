/*
 * Extends the bridge web view so that it creates an OfflineWebView and routes page events through
 * an OfflineWebViewClient wrapping its own client. That client logs page start and finish, and
 * reports start, finish and load errors through settable callbacks. It cancels on SSL errors and
 * decides for each URL whether to load http(s) links itself, defer to the default, or hand other
 * schemes to a callback. The pageStarted flag, set on start, gates the finish callback.
 */
package com.dalrarel.live.app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.darling.libs.js_bridge.web.BridgeWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.logging.AppLogger;

import offline.webview.OfflineWebView;
import offline.webview.OfflineWebViewClient;

public final class WebViewEx extends BridgeWebView {

    /**
     * Becomes true at the first onPageStarted; nothing in this class sets it back to false.
     */
    public boolean pageStarted;
    public Function2<? super WebView, ? super String, Unit> onPageLoadStart;
    public Function2<? super WebView, ? super String, Unit> onLoadSchemeUri;
    public Function2<? super WebView, ? super String, Unit> onPageError;
    /**
     * Asked about each network URL; returning true makes this view load that URL itself.
     */
    public Function2<? super WebView, ? super String, Boolean> onLoading;

    public WebViewEx(
            final Context context,
            final AttributeSet attrs
    ) {
        super(context, attrs, 0);
    }

    @Override
    public final WebView newWebView(final Context context, final AttributeSet attrs) {
        return new OfflineWebView(context, attrs);
    }

    @Override
    public WebViewClient getRealWebViewClient() {
        // Each call builds a new OfflineWebViewClient around a new inner client, but all of them
        // share this view's callback fields and pageStarted.
        return this.getOfflineWebViewClient();
    }

    private final OfflineWebViewClient getOfflineWebViewClient() {
        return new OfflineWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facIcon) {
                AppLogger.instance.d("WebViewEx", "onPageStarted: " + url);
                super.onPageStarted(view, url, facIcon);
                // The start callback runs before pageStarted is set, so during that callback the
                // flag still holds its previous value.
                Function2<WebView, String, Unit> started = getOnPageLoadStart();
                if (started != null) {
                    started.invoke(view, url);
                }
                pageStarted = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AppLogger.instance.d("WebViewEx", "onPageFinished: " + url);
                super.onPageFinished(view, url);
                // Until a start has been seen, a finish is logged but not reported.
                if (pageStarted) {
                    Function0<Unit> finish = getOnPageLoadFinish();
                    if (finish != null) {
                        finish.invoke();
                    }
                }
            }

            @Override
            public void onReceivedSslError(
                    WebView view,
                    SslErrorHandler handler,
                    SslError error
            ) {
                // cancel tells the WebView to stop talking to the server whose certificate failed.
                // A null handler is skipped.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            @Deprecated
            public final boolean shouldOverrideUrlLoading(
                    final WebView webView,
                    final String url
            ) {
                // Only http and https URLs count as network URLs here, as decided by
                // URLUtil.isNetworkUrl.
                boolean isNetworkUrl = URLUtil.isNetworkUrl(url);
                boolean handled = true;
                if (isNetworkUrl) {
                    Function2<WebView, String, Boolean> requestOutside = getOnLoading();
                    // A missing onLoading callback counts as false. When the callback returns
                    // true, the view loads the URL itself and true is returned, so WebView does
                    // not load it a second time. Otherwise the default WebViewClient answer,
                    // false, lets WebView load it.
                    if (requestOutside != null ? requestOutside.invoke(webView, url) : false) {
                        webView.loadUrl(url);
                    } else {
                        handled = super.shouldOverrideUrlLoading(webView, url);
                    }
                } else {
                    // Any other scheme is always reported as handled, so WebView never tries to
                    // load it. The URL goes to onLoadSchemeUri, and an exception thrown there is
                    // printed and swallowed.
                    try {
                        Function2<WebView, String, Unit> schemeHandler = getOnLoadSchemeUri();
                        if (schemeHandler != null) {
                            schemeHandler.invoke(webView, url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return handled;
            }

            @Override
            public boolean shouldOverrideUrlLoading(
                    final WebView view,
                    final WebResourceRequest request
            ) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Function2<WebView, String, Unit> errorOccur = getOnPageError();
                if (errorOccur != null) {
                    Uri requestUrl;
                    // The callback gets getWebView() rather than the view argument. It also gets
                    // the request URL as a string, or null when the request or its URL is null.
                    errorOccur.invoke(getWebView(), request != null && (requestUrl = request.getUrl()) != null ? requestUrl.toString() : null);
                }
                super.onReceivedError(view, request, error);
            }
        });
    }

    public final Function2<WebView, String, Unit> getOnPageError() {
        return (Function2<WebView, String, Unit>) this.onPageError;
    }

    public final void setOnPageError(Function2<? super WebView, ? super String, Unit> function2) {
        this.onPageError = function2;
    }

    public final Function2<WebView, String, Unit> getOnPageLoadStart() {
        return (Function2<WebView, String, Unit>) this.onPageLoadStart;
    }

    public final void setOnPageLoadStart(Function2<? super WebView, ? super String, Unit> function2) {
        this.onPageLoadStart = function2;
    }

    public final Function2<WebView, String, Unit> getOnLoadSchemeUri() {
        return (Function2<WebView, String, Unit>) this.onLoadSchemeUri;
    }

    public final Function2<WebView, String, Boolean> getOnLoading() {
        return (Function2<WebView, String, Boolean>) this.onLoading;
    }

    public final void setOnLoadSchemeUri(Function2<? super WebView, ? super String, Unit> function2) {
        this.onLoadSchemeUri = function2;
    }

    public final void setOnLoading(Function2<? super WebView, ? super String, Boolean> function2) {
        this.onLoading = function2;
    }
}
