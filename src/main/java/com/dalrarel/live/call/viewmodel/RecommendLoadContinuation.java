/*
 * Coroutine body, written in Kotlin's suspend-lambda form, that passes the list from a
 * RecommendLoaded event to RecommendViewModel.handleRecommendData. create builds a fresh instance
 * holding the same view model and event for each run. invoke runs that copy at once. invokeSuspend
 * does the work in one step and never returns the suspended marker.
 */
package com.dalrarel.live.call.viewmodel;

import com.live.darling.data.model.recommend.BusyRecommendListResp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecommendLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecommendViewModel viewModel;

    public final RecommendEvent event;

    public RecommendLoadContinuation(RecommendViewModel viewModel, RecommendEvent event, Continuation<? super RecommendLoadContinuation> completion) {
        // The arity of 2 matches the two Function2 arguments, the scope and the continuation.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.event = event;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecommendLoadContinuation(viewModel, event, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope is only cast and then dropped, because the body does not use it.
        return ((RecommendLoadContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the view model is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The event must be RecommendLoaded. Idle or failed events throw ClassCastException at
        // this cast.
        BusyRecommendListResp recommendList = ((RecommendEvent.RecommendLoaded) event).recommendList;
        this.viewModel.handleRecommendData(recommendList);
        return Unit.INSTANCE;
    }
}
