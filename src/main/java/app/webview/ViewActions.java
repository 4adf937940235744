/*
 * Static view helpers: one sets a container's margins from a width through AuthUtils, the other
 * attaches a click listener that forwards to a holder's callback.
 */
package app.webview;

import android.view.View;
import android.view.ViewGroup;

import app.click.ActionClickListener;
import app.security.AuthUtils;

import kotlin.jvm.functions.Function1;

import input.ViewClickHolder;

import kotlin.Unit;

public final class ViewActions {

    public static final void showInGroup(int containerWidth, ViewGroup container) {
        AuthUtils.setMargins(container, containerWidth, null);
    }

    public static final void setClickAction(View view, ViewClickHolder clickHolder) {
        Function1<View, Unit> clickCallback = clickHolder.onViewClick;
        // A null view is ignored, but the holder is read first, so a null holder throws.
        if (view != null) {
            view.setOnClickListener(new ActionClickListener(clickCallback));
        }
    }

}
