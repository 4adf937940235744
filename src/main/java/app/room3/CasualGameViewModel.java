/*
 * Keeps the latest game wait count-down and restarts a timer coroutine whenever a newer one
 * arrives. countDownState holds the accepted count-down and starts from a default instance.
 * countDownTs starts at -1 and is exposed read-only as countDownFlow.
 */
package app.room3;

import androidx.compose.material3.o0_2;

import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.game.GameWaitCountDown;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ui.viewmodel.BaseViewModel;

public final class CasualGameViewModel extends BaseViewModel {

    public final MutableStateFlow countDownState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new GameWaitCountDown());
    public final MutableStateFlow<Long> countDownTs = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(-1L);

    public final StateFlow<Long> countDownFlow;
    public boolean countDownActive;
    public Job countDownJob;
    public CasualGameType gameType;

    public CasualGameViewModel() {
        this.countDownFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.countDownTs);
    }

    public final void updateCountDown(GameWaitCountDown gameWaitCountDown) {
        // Only a newer count-down replaces the current one and restarts the timer.
        if (gameWaitCountDown.getNowTs() > ((GameWaitCountDown) this.countDownState.getValue()).getNowTs()) {
            this.countDownState.setValue(gameWaitCountDown);
            Job job = this.countDownJob;
            // The previous timer job is cancelled before the launch, so only the newest count-down
            // keeps a referenced job.
            if (job != null) {
                job.cancel(null);
            }
            this.countDownJob = kotlinx.coroutines.BuildersKt.launch(o0_2.r2(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallTimeUpdate(this, null));
        }
    }
}
