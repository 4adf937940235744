/*
 * Opens app settings through SettingsNavigator with the fragment's activity; throws if the
 * fragment is detached.
 */
package app.discover

import settings.SettingsNavigator

class OpenSettingsAction(
    private val fragment: NearbyFragment
) : () -> Unit {

    override fun invoke() {
        SettingsNavigator.openAppSettings(fragment.requireActivity())
    }

}
