/*
 * Coroutine body in Kotlin's SuspendLambda form that destroys the WebView held inside a
 * BridgeWebView. It never suspends and completes with Unit.
 */
package app.bridge;

import kotlin.ResultKt;

import com.live.darling.libs.js_bridge.web.BridgeWebView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * 在协程中销毁 BridgeWebView 内部的 WebView。
 */
public final class WebViewDestroyer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BridgeWebView webView;

    public WebViewDestroyer(BridgeWebView bridgeWebView, Continuation continuation) {
        super(2, continuation);
        this.webView = bridgeWebView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance that carries the same BridgeWebView.
        return (Continuation) new WebViewDestroyer(this.webView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body starts at once with Unit as its input.
        return ((WebViewDestroyer) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it and destroy is skipped.
        ResultKt.throwOnFailure(obj);
        // WebView.destroy must run on the thread that created the WebView, so the dispatcher used
        // to launch this matters.
        this.webView.getWebView().destroy();
        return Unit.INSTANCE;
    }
}
