/*
 * Runs one startup step as a suspend lambda. It first builds the network log config from
 * LogReportConfig's debug flag and hands it to NetworkInfoManager. It then passes the three
 * constructor values to WithdrawCancelRequest.configure. Every run finishes without suspending.
 */
package app.startup;

import android.app.Application;

import app.cache.CacheConfig;
import app.device.info.NetworkInfoManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Rebuilds the network log config from the flag cached by AppInitializer.initHighPriority, then
 * applies the constructor settings to WithdrawCancelRequest.
 */
public final class ConfigSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final CacheConfig config;
    public final Application application;

    public ConfigSyncTask(boolean enabled, CacheConfig cacheConfig, Application application, Continuation<? super ConfigSyncTask> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
        this.config = cacheConfig;
        this.application = application;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CacheConfig config = this.config;
        Application application = this.application;
        // The incoming argument is ignored, so each created copy carries exactly the flag, config
        // and application captured by this instance.
        return (Continuation<Unit>) (Continuation) new ConfigSyncTask(this.enabled, config, application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean or the cast throws ClassCastException. The boxed
        // value only feeds create and is dropped there, so the run always uses the constructor's
        // enabled flag.
        return ((ConfigSyncTask) (Continuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Null means nothing has assigned the flag yet, as initHighPriority does: the notNull
        // delegate then throws "Property debugEvn should be initialized before get.".
        boolean booleanValue = LogReportConfig.INSTANCE.getDebugEvn();
        // This finishes before configure is reached, so an exception from getDebugEvn or
        // initConfig leaves WithdrawCancelRequest unconfigured.
        NetworkInfoManager.INSTANCE.initConfig(LogReportConfig.buildLogConfig(booleanValue));
        CacheConfig config = this.config;
        Application application = this.application;
        WithdrawCancelRequest.configure(enabled, config, application);
        return Unit.INSTANCE;
    }
}
