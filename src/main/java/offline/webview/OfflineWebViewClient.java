/*
 * Wraps another WebViewClient: each overridden callback goes to the wrapped client when one was
 * given, and to the platform default otherwise, so a null delegate is allowed. Separately,
 * recordNavigation stores a start time, URL and cache flag in public fields for other code to
 * read. No callback here reads or resets them.
 */
package offline.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The client OfflineWebView tracks: hands each callback to the wrapped client (if any) and keeps the recorded navigation. */
public class OfflineWebViewClient extends WebViewClient {
    public final WebViewClient delegate;
    public long navigationStart;
    public String navigationUrl;
    public boolean fromCache;

    public OfflineWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    /**
     * Sets all three fields together, so each call replaces the previous navigation's values.
     */
    public final void recordNavigation(long startMillis, String url, boolean fromCache) {
        this.navigationStart = startMillis;
        this.navigationUrl = url;
        this.fromCache = fromCache;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) delegate.onPageStarted(view, url, favicon);
        else super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) delegate.onPageFinished(view, url);
        else super.onPageFinished(view, url);
    }

    /**
     * With no delegate, the platform default handles the error, which cancels the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (delegate != null) delegate.onReceivedSslError(view, handler, error);
        else super.onReceivedSslError(view, handler, error);
    }

    /**
     * The deprecated String overload is still forwarded, because older platform versions call it
     * instead of the request overload.
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (delegate != null) delegate.onReceivedError(view, request, error);
        else super.onReceivedError(view, request, error);
    }
}
