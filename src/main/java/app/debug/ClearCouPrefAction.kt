/*
 * Resets the custom network country: it empties the bound text, nulls the store field, writes null
 * under "custom_network_cou" and shows a confirmation toast.
 */
package app.debug

import androidx.compose.runtime.MutableState
import app.storage.DeviceEasterEggStore

internal class ClearCouPrefAction(
    private val valueState: MutableState<String>,
    private val screen: EasterEggFragment
) : () -> Unit {
    override fun invoke() {
        valueState.value = ""
        DeviceEasterEggStore.customNetworkCountry = null
        DeviceEasterEggStore.sharedEditor.putString("custom_network_cou", null)
        androidx.compose.material3.o0_2.showToast("already clean cou")
    }
}
