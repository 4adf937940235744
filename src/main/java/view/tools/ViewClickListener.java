/*
 * Holds a View-to-Unit function, narrowing the constructor's wildcard type with an unchecked cast.
 */
package view.tools;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ViewClickListener {

    public final Function1<View, Unit> onClick;

    public ViewClickListener(Function1<? super View, Unit> onClick) {
        this.onClick = (Function1<View, Unit>) onClick;
    }

}
