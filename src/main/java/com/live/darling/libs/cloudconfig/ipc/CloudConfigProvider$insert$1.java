/*
 * Coroutine body that the provider's insert launches on the IO dispatcher; its steps match the
 * delete variant: wait for the shared ConfigManager to be ready, then refresh it. invoke calls
 * create for a new instance tied to the given continuation and runs invokeSuspend with Unit, so
 * the body takes no input.
 */
package com.live.darling.libs.cloudconfig.ipc;

import kotlin.ResultKt;

import app.global.InitConfigManager;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloudConfigProvider$insert$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    public CloudConfigProvider$insert$1(Continuation continuation) {
        super(2, continuation);
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new CloudConfigProvider$insert$1(completion);
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        return ((CloudConfigProvider$insert$1) (Object) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        InitConfigManager.configManager.readyCondition.block();
        InitConfigManager.configManager.refresh();
        return Unit.INSTANCE;
    }
}
