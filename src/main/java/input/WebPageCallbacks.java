/*
 * Holds one callback that receives a WebView and a String and returns Unit, kept in a final field.
 */
package input;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebPageCallbacks {
    public final Function2<WebView, String, Unit> onPageLoaded;

    public WebPageCallbacks(Function2<WebView, String, Unit> onPageLoaded) {
        this.onPageLoaded = onPageLoaded;
    }
}
