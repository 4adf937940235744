/*
 * Holds one static MainScope, whose coroutines run on the main dispatcher.
 */
package app.toast;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ToastScope {

    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();
}
