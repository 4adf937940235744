/*
 * Clears the stored easter egg settings, then emits false on the APM log upload flow, the same
 * value a failed open check emits.
 */
package easteregg

import app.pagecache.NotifyFlows
import app.storage.DeviceEasterEggStore
import com.live.darling.design.viewmodel.EasterEggViewModel

class EasterEggResetCoroutine(
    private val viewModel: EasterEggViewModel
) {
    suspend operator fun invoke() {
        DeviceEasterEggStore.clearEasterEggSettings()
        NotifyFlows.ApmUploadLogFlows.apmUploadLogFlow.emit(false)
    }
}
