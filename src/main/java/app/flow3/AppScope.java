/*
 * Holds one application-wide main-dispatcher coroutine scope, which event emitters launch on.
 */
package app.flow3;


public final class AppScope {
    public static final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
}
