/*
 * Stores one callback that takes a View, narrowing its ? super View type to View with an unchecked
 * cast.
 */
package input;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ViewClickHolder {
    public final Function1<View, Unit> onViewClick;

    public ViewClickHolder(Function1<? super View, Unit> onViewClick) {
        this.onViewClick = (Function1<View, Unit>) onViewClick;
    }
}
