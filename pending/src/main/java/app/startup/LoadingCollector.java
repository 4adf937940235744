package app.startup;

import app.logging.AppLogger;

/**
 * Sets up the logger whenever the collected flag or the fixed allLoaded flag is true.
 */
public final class LoadingCollector extends y10.i_2 implements g20.p_2 {
    public boolean value;
    public final boolean $allLoaded;

    public LoadingCollector(boolean z, w10.d_2<? super LoadingCollector> continuation) {
        super(2, (w10.d_2) continuation);
        this.$allLoaded = z;
    }

    @Override
    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        LoadingCollector loadingCollector = new LoadingCollector(this.$allLoaded, (w10.d_2) continuation);
        // Each emission gets a fresh instance holding that emitted boolean.
        loadingCollector.value = ((Boolean) obj).booleanValue();
        return (w10.d_2<t10.n_2>) (w10.d_2) loadingCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final boolean booleanValue = ((Boolean) obj).booleanValue();
        return ((LoadingCollector) (Object) create(Boolean.valueOf(booleanValue), (w10.d_2) obj2)).invokeSuspend(t10.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a0.c_2.i0(obj);
        boolean z = this.value;
        AppLogger appLogger = AppLogger.instance;
        boolean z2 = this.$allLoaded;
        // Either flag being true is enough, e.g. false emitted with allLoaded true still passes
        // true.
        appLogger.setup(z || z2);
        return t10.n_2.a;
    }
}
