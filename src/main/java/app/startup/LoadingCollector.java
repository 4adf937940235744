/*
 * Suspend lambda run for each Boolean from the upload log flow, switching the app logger on or
 * off. $allLoaded holds the debug flag from initHighPriority, so in debug builds logging stays on;
 * otherwise each emitted value decides. There are no suspension points, so each value is handled
 * in one step.
 */
package app.startup;

import app.logging.AppLogger;

public final class LoadingCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean value;
    public final boolean $allLoaded;

    public LoadingCollector(boolean z, kotlin.coroutines.Continuation<? super LoadingCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$allLoaded = z;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        LoadingCollector loadingCollector = new LoadingCollector(this.$allLoaded, (kotlin.coroutines.Continuation) continuation);
        // create copies the captured flag and stores the emitted Boolean in value, so each
        // emission runs on its own instance.
        loadingCollector.value = ((Boolean) obj).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) loadingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((LoadingCollector) (Object) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.value;
        AppLogger appLogger = AppLogger.instance;
        boolean z2 = this.$allLoaded;
        // Example: with debug false, an emitted false gives setup(false); an emitted true, or
        // debug true, gives setup(true).
        appLogger.setup(z || z2);
        return kotlin.Unit.INSTANCE;
    }
}
