/*
 * WebView that still passes touches and clicks to WebView's own handling but returns false for
 * both, so none is reported as consumed. It is built with no AttributeSet.
 */
package app.text;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class ClickBlockingWebView extends WebView {
    public ClickBlockingWebView(Context context) {
        super(context, null);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
