/*
 * Drives the host GameComponent's countdown and status texts from a flow of remaining seconds,
 * collected through a nested FlowCollector until the flow ends.
 */
package app.live.game

import android.view.View
import androidx.compose.material3.o0_2
import app.helpers.CommonHelper
import com.live.darling.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时监听器
 */
class CountdownWatcher(
    private val countdownFlow: Flow<Long>,
    private val host: GameComponent
) {
    
    suspend fun watch() {
        countdownFlow.collect(CountdownCollector(host))
    }
    
    private class CountdownCollector(
        private val host: GameComponent
    ) : FlowCollector<Long> {
        override suspend fun emit(sec: Long) {
            // A negative value hides the countdown text and sets the status from ng, e.g. -1 hides
            // it.
            if (sec < 0) {
                CommonHelper.hideView(host.binding.countdownText)
                host.binding.statusText.setText(R.string.ng)
            } else {
                // Above ten seconds the status uses ng, from ten down to zero it uses nf: 11 gives
                // ng, 10 gives nf.
                if (sec > 10) {
                    host.binding.statusText.setText(o0_2.i.getString(R.string.ng))
                } else {
                    host.binding.statusText.setText(o0_2.i.getString(R.string.nf))
                }
                // Visibility is restored because an earlier negative value may have hidden the
                // text.
                host.binding.countdownText.visibility = View.VISIBLE
                host.binding.countdownText.setText(o0_2.i.getString(R.string.v7, sec))
            }
        }
    }
}
