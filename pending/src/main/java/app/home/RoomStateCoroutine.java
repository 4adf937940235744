/*
 * Coroutine body launched from RoomStateListener.onStart that hides the overlay view of the
 * fragment's binding. invoke builds a fresh instance through create, keeping the same fragment,
 * and runs its body at once with Unit as the resumed value.
 */
package app.home;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.binding.AnimHost;
import app.coroutines.CoroutineHost;
import app.helpers.CommonHelper;
import coroutines.base.ContinuationLambdaBase;
import coroutines.core.ContinuationRef;
import functions.TwoArgFunction;
import runtime.UnitValue;
import support.Checks;

public final class RoomStateCoroutine extends ContinuationLambdaBase implements TwoArgFunction {
    public final UserProfileFragment fragment;

    public RoomStateCoroutine(UserProfileFragment userProfileFragment, ContinuationRef<? super RoomStateCoroutine> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (ContinuationRef) continuation);
        this.fragment = userProfileFragment;
    }

    @Override
    public final ContinuationRef<UnitValue> create(Object value, ContinuationRef<?> continuation) {
        return (ContinuationRef<UnitValue>) (ContinuationRef) new RoomStateCoroutine(this.fragment, (ContinuationRef) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomStateCoroutine) (Object) this.create((CoroutineHost) scope, (ContinuationRef) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);

        // The body has no suspension point, so it finishes in this single call and returns Unit.
        CommonHelper.hideView(((AnimHost) this.fragment.getBinding()).overlayView);
        return UnitValue.INSTANCE;
    }
}
