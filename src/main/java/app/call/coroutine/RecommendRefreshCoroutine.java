/*
 * Suspend block that puts a RecommendViewModel's recommendation screen back to its starting
 * values. These are an empty list, both call controls false, the refresh count from
 * CallTimeoutConfig, no countdown, a fresh Page and no timer. It runs in one pass without
 * suspending and returns Unit.
 */
package app.call.coroutine;

import android.os.CountDownTimer;

import app.config.call.CallTimeoutConfig;

import com.dalrarel.live.call.viewmodel.RecommendViewModel;
import com.live.darling.data.model.Page;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecommendRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecommendViewModel $viewModel;

    public RecommendRefreshCoroutine(RecommendViewModel recommendViewModel, Continuation<? super RecommendRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = recommendViewModel;
    }

    /**
     * Builds a fresh instance for each run so no state carries over between launches; the incoming
     * argument is ignored.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecommendRefreshCoroutine(this.$viewModel, (Continuation<? super RecommendRefreshCoroutine>) continuation);
    }

    /**
     * Creates a new instance and runs it at once with Unit as input.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RecommendRefreshCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value carries a failure, before any view-model state is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.getRecommendListState().setValue(EmptyList.INSTANCE);
        this.$viewModel.getBusyStatusState().setValue(new com.dalrarel.live.call.viewmodel.CallUiState.CallControls(false, false));
        // The configured count is written into the state as is, with no adjustment.
        Integer refreshTimes = CallTimeoutConfig.INSTANCE.getRecommendRefreshTimes();
        this.$viewModel.getRefreshCountState().setValue(refreshTimes);
        this.$viewModel.getCountdownSecondsState().setValue(null);
        // every constructor argument takes its default value
        this.$viewModel.setPage(new Page());
        // The timer is cancelled before its reference is dropped. Once the reference is null, a
        // timer still running could no longer be stopped and would keep ticking.
        CountDownTimer countDownTimer = this.$viewModel.getCountDownTimer();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.$viewModel.setCountDownTimer(null);
        return Unit.INSTANCE;
    }
}
