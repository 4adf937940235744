package input;

import android.webkit.WebView;

import functions.Function2;

import base.Unit;

public final class WebPageCallbacks {
    public final Function2<WebView, String, Unit> onPageLoaded;

    /**
     * Wraps a callback that takes a WebView and a String.
     */
    public WebPageCallbacks(Function2<WebView, String, Unit> onPageLoaded) {
        this.onPageLoaded = onPageLoaded;
    }
}
