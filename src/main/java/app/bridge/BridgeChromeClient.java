/*
 * Forwards WebView chrome events to listener functions held by the wrapping BridgeWebView.
 * Progress and title changes are passed on after the default handling, and a file-chooser request
 * triggers the photo-picking listener. Each listener is read when its event fires and is skipped
 * when null.
 */
package app.bridge;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.live.darling.libs.js_bridge.web.BridgeWebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BridgeChromeClient extends WebChromeClient {
    /**
     * Listeners are read from this field; the WebView argument each callback receives is not used.
     */
    public final BridgeWebView webView;

    public BridgeChromeClient(BridgeWebView bridgeWebView) {
        this.webView = bridgeWebView;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        Function1<Integer, Unit> progressChanged = this.webView.getOnProgressChanged();
        if (progressChanged != null) {
            // WebChromeClient reports progress as 0 to 100.
            progressChanged.invoke(i);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        Function1<String, Unit> titleChanged = this.webView.getOnTitleChanged();
        if (titleChanged != null) {
            titleChanged.invoke(str);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        Function0<Unit> onClickChoosePhoto = this.webView.getOnClickChoosePhoto();
        if (onClickChoosePhoto != null) {
            onClickChoosePhoto.invoke();
        }
        // The listener takes no callback, so no file result can be passed back here; answer
        // the request as cancelled so the page and later chooser requests are not left waiting.
        valueCallback.onReceiveValue(null);
        // Returning true claims the chooser request, which obliges exactly one onReceiveValue
        // call; that call is made just above.
        return true;
    }
}
