/*
 * Runs one of two deferred jobs chosen by kind, with its four inputs held untyped in ref1 to ref4
 * and cast back inside run. Kind 0 finishes an FQS info fetch. With no SDK token URL it either
 * reports failure or refetches with an InitCallback one retry further on. With a URL it stores it
 * on the fragment and then starts network registration and init. Any other kind hands an event to
 * a registered transport backend and runs the resulting work under the scheduler's guard.
 */
package app.core;

import android.text.TextUtils;

import app.analytics.prediction.CheckBlackWordReq;

import app.dispatch.FakeCallEvent;

import fqsinfo.FqsInfoResult;

import java.util.logging.Logger;

import scheduling.EventScheduler;

import sudconfig.AuthStore;

import transportbackend.EventBackend;

import transportevent.AnimRenderer;
import transportevent.AskGiftComponent;
import transportevent.LifecycleTracker;

public final class GetInitInfoResponse implements Runnable {
    /**
     * Selects the branch in run: 0 means the FQS info result, and any other value means the event
     * scheduling path.
     */
    public final int kind;
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;

    public GetInitInfoResponse(Object ref1, Object ref2, Object ref3, Object ref4, int kind) {
        this.kind = kind;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CoinBarFragment coinBarFragment = (CoinBarFragment) this.ref1;
                FqsInfoResult result = (FqsInfoResult) this.ref2;
                String sdkTokenUrl = (String) this.ref3;
                // The callback is later cast to InitCallback, so kind 0 expects that
                // implementation; a null callback turns the whole branch into a no-op.
                CoinBarFragment.FqsInfoCallback callback = (CoinBarFragment.FqsInfoCallback) this.ref4;
                coinBarFragment.getClass();
                if (callback != null) {
                    if (TextUtils.isEmpty(sdkTokenUrl)) {
                        StringBuilder sb = new StringBuilder("getFQSInfo fail appId=");
                        sb.append(AuthStore.appId);
                        sb.append(" isTestEnv=");
                        sb.append(AuthStore.isTestEnv);
                        sb.append(" ");
                        sb.append(" ret_code=").append(result.retCode);
                        sb.append(" null == getSDKTokenUrl || getSDKTokenUrl.isEmpty(), Please contact SUD, Open production environment service");
                        // retMsg is appended straight after the fixed text with no separator, and
                        // skipped when null.
                        String str = result.retMsg;
                        if (str != null) {
                            sb.append(str);
                        }
                        int i = result.retCode;
                        String sb2 = sb.toString();
                        InitCallback initCallback = (InitCallback) callback;
                        // Retries stop when maxRetries is zero or less, or when the count has
                        // reached it. With maxRetries 3, counts 0, 1 and 2 refetch and count 3
                        // reports the failure with the server retCode.
                        if (initCallback.maxRetries <= 0 || initCallback.retryCount >= initCallback.maxRetries) {
                            initCallback.listener.onFailure(i, sb2);
                        } else {
                            initCallback.owner.fetchFqsInfo(initCallback.appId, initCallback.retryCount + 1, new InitCallback(initCallback.owner, initCallback.context, initCallback.appId, initCallback.token, initCallback.testEnv, initCallback.listener, initCallback.maxRetries, initCallback.retryCount + 1));
                        }
                    } else {
                        // The URL must be stored before registerNetworkAndConnect, which reads it
                        // back from the fragment to build the init task.
                        coinBarFragment.sdkTokenUrl = sdkTokenUrl;
                        ((InitCallback) callback).registerNetworkAndConnect();
                    }
                }
                break;
            default:
                EventScheduler scheduler = (EventScheduler) this.ref1;
                AskGiftComponent askGiftComponent = (AskGiftComponent) this.ref2;
                FakeCallEvent processUserCallback = (FakeCallEvent) this.ref3;
                LifecycleTracker event = (LifecycleTracker) this.ref4;
                Logger logger = EventScheduler.LOGGER;
                scheduler.getClass();
                Logger logger2 = EventScheduler.LOGGER;
                try {
                    // The backend is chosen by the component's backend name; an unknown name only
                    // logs a warning and schedules nothing.
                    EventBackend backend = scheduler.backendRegistry.get(askGiftComponent.backendName());
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", askGiftComponent.backendName());
                        logger2.warning(format);
                        new IllegalArgumentException(format);
                        processUserCallback.getClass();
                    } else {
                        AnimRenderer decorated = backend.decorate(event);
                        // The locked task receives the decorated event, not the original one.
                        scheduler.guard.runLocked(new CheckBlackWordReq(scheduler, askGiftComponent, decorated));
                        processUserCallback.getClass();
                    }
                } catch (Exception e) {
                    // Failures in lookup, decoration or locked scheduling are logged and swallowed
                    // here, so they do not propagate out of run.
                    logger2.warning("Error scheduling event " + e.getMessage());
                    processUserCallback.getClass();
                }
        }
    }
}
