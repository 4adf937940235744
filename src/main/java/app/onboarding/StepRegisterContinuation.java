/*
 * A coroutine body that builds a NewUser from its StepStoreViewModel and saves it through
 * InitUserRepository's companion. It then writes the index of the view model's current StepInfo
 * into UserStore's shared editor. create makes a fresh copy bound to the same view model, and
 * invoke runs that copy's invokeSuspend directly. invokeSuspend never suspends and returns Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.storage.UserStore;
import app.user2.InitUserRepository;

import com.live.darling.data.model.user.NewUser;
import com.live.darling.login.info2.StepStoreViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Saves the new user and the index of the current register step. */
public final class StepRegisterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StepStoreViewModel viewModel;

    public StepRegisterContinuation(StepStoreViewModel stepStoreViewModel, Continuation<? super StepRegisterContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = stepStoreViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StepRegisterContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StepRegisterContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any user data is
        // touched.
        ResultKt.throwOnFailure(obj);
        StepStoreViewModel stepStoreViewModel = this.viewModel;
        NewUser newUser = stepStoreViewModel.buildNewUser();
        InitUserRepository initUserRepository = stepStoreViewModel.getUserRepository();
        // Throws NullPointerException when the view model has no repository; the save itself goes
        // through the static companion, not this instance.
        initUserRepository.getClass();
        InitUserRepository.Companion.saveNewUser(newUser);
        StepStateHolder stepStateHolder = stepStoreViewModel.getState();
        if (stepStateHolder == null) {
            stepStateHolder = null;
        }
        // Reads the flow's current value, so the stored index is whatever step the holder holds at
        // this moment.
        int index = ((StepInfo) stepStateHolder.stepState.getValue()).index;
        initUserRepository.getClass();
        // The index is written only after saveNewUser returns, so an exception from the save
        // leaves the stored index untouched.
        UserStore.INSTANCE.getSharedEditor().putInt(index, "new_user_register_step_v1.10.0");
        return Unit.INSTANCE;
    }
}
