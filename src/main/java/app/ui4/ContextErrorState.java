/*
 * UI state carrying a function that builds a Throwable from a Context, stored under a narrowed
 * type through an unchecked cast.
 */
package app.ui4;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextErrorState extends UiState {

    public final Function1<Context, Throwable> errorFactory;

    public ContextErrorState(Function1<? super Context, ? extends Throwable> errorFactory) {
        this.errorFactory = (Function1<Context, Throwable>) errorFactory;
    }
}
