/*
 * Holds a callback that takes a WebView and a String and answers with a Boolean decision.
 */
package input;

import android.webkit.WebView;

import kotlin.jvm.functions.Function2;

public final class WebUrlCallbacks {
    public final Function2<WebView, String, Boolean> onShouldOverride;

    public WebUrlCallbacks(Function2<WebView, String, Boolean> onShouldOverride) {
        this.onShouldOverride = onShouldOverride;
    }
}
