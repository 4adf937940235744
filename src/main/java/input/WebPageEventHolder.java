/*
 * Stores a single callback invoked with a WebView and a String; it returns only Unit.
 */
package input;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebPageEventHolder {
    public final Function2<WebView, String, Unit> onPageEvent;

    public WebPageEventHolder(Function2<WebView, String, Unit> onPageEvent) {
        this.onPageEvent = onPageEvent;
    }
}
