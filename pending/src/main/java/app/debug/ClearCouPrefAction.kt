package app.debug

import androidx.compose.runtime.MutableState
import app.log.AppLogger
import app.storage.DeviceEasterEggStore

private class ClearCouPrefAction(
    private val valueState: MutableState<String>,
    private val screen: EasterEggFragment
) : () -> Unit {
    override fun invoke() {
        // Clears the field, the store property and the saved key together, so none keeps the old
        // value.
        valueState.value = ""
        DeviceEasterEggStore.customNetworkCountry = null
        DeviceEasterEggStore.sharedEditor.putString("custom_network_cou", null)
        AppLogger.showToast(screen, "already clean cou")
    }
}
