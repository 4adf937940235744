/*
 * A WebView that routes both loadUrl overloads through loadOfflineUrl. On the first call it logs a
 * no-cache warning, records the navigation and its start time on the OfflineWebViewClient, loads
 * the page and reports an fl_web_open event. Later calls only load. Recording always goes to the
 * most recently set OfflineWebViewClient, held in the client field.
 */
package offline.webview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.material.p3_2;
import androidx.compose.material3.o0_2;

import app.init.AppInitializer;
import app.logging.Logger2;

import kotlin.Pair;

import java.util.Map;

public final class OfflineWebView extends WebView {
    public final p3_2 webState;
    public OfflineWebViewClient client;
    public boolean firstLoad;

    public OfflineWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int defaultCode = AppInitializer.defaultCode;
        p3_2 state = new p3_2();
        this.webState = state;
        // A client is installed during construction, so loadOfflineUrl always has a non-null
        // client to record to.
        OfflineWebViewClient offlineWebViewClient = new OfflineWebViewClient(null);
        this.client = offlineWebViewClient;
        this.firstLoad = true;
        // This calls super directly because client has already been assigned above.
        super.setWebViewClient(offlineWebViewClient);
    }

    // Only the first load is recorded and reported; later loads go straight through.
    public final void loadOfflineUrl(String url, Map<String, String> headers) {
        if (!this.firstLoad) {
            if (headers == null) {
                super.loadUrl(url);
                return;
            } else {
                super.loadUrl(url, headers);
                return;
            }
        }
        this.firstLoad = false;
        // The timestamp is taken before the load starts, so the recorded time marks when loading
        // began.
        long currentTimeMillis = System.currentTimeMillis();
        Uri.parse(url);
        int defaultCode = AppInitializer.defaultCode;
        Logger2.instance.w("offline-webview:OfflineWebView", "loadUrl, it is no cache for url:" + url);
        this.client.recordNavigation(currentTimeMillis, url, false);
        if (headers == null) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, headers);
        }
        // The event is sent only on the first load, after loadUrl has been called, with state 0
        // and the url as referer.
        o0_2.reportEvent("fl_web_open", new Pair<>("state", "0"), new Pair<>("referer", url));
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadOfflineUrl(url, additionalHttpHeaders);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // Clients of other types are still installed on the WebView, but client keeps pointing at
        // the last OfflineWebViewClient set.
        if (webViewClient instanceof OfflineWebViewClient) {
            this.client = (OfflineWebViewClient) webViewClient;
        }
        super.setWebViewClient(webViewClient);
    }

    @Override
    public final void loadUrl(String url) {
        // Passing null headers makes loadOfflineUrl call the one-argument super.loadUrl.
        loadOfflineUrl(url, null);
    }
}
