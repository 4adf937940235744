/*
 * Runs the easter egg check on the IO dispatcher, sends a text action when it passes, and emits
 * the result to the APM log upload flow either way.
 */
package easteregg

import app.easteregg.EasterEggCheckJob
import app.pagecache.NotifyFlows
import app.storage.DeviceEasterEggStore
import com.live.darling.design.viewmodel.EasterEggViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EasterEggOpenCoroutine(
    private val viewModel: EasterEggViewModel
) {
    suspend operator fun invoke() {
        val isEnabled = withContext(Dispatchers.IO) {
            EasterEggCheckJob().check()
        }
        if (isEnabled) {
            viewModel.sendTextAction("Easter Opened!")
        }
        NotifyFlows.ApmUploadLogFlows.apmUploadLogFlow.emit(isEnabled)
    }
}
