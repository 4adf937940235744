/*
 * Logs each card index. While the stored flag is true, it offers the location permission dialog
 * once the user reaches the configured card without fine location granted.
 */
package app.discover

import androidx.compose.material3.o0_2
import app.config.call.LocalPermissionConfig
import app.logging.AppLogger
import app.di.ServiceLocator
import androidx.compose.material.v1_2
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import app.storage.DeviceCommonStore
import app.lifecycle.ActivityTracker

/**
 * 卡片位置引导 Lambda，重置首次加载标记
 */
object SwipeCardLocationGuide : (Int) -> Unit {
    override fun invoke(cardIndex: Int) {
        AppLogger.instance.info("SwipeCardData", "swipe Card Number:$cardIndex")
        val preferenceProvider = DeviceCommonStore
        val shouldShow = preferenceProvider.reader.getBoolean("show_swipe_card_location_guide", true)
        if (shouldShow) {
            val permissionIndexConfig = LocalPermissionConfig.localPermissionDialogShowIndex
            // Example: with localPermissionDialogShowIndex 3, reaching card 3 without
            // ACCESS_FINE_LOCATION shows the dialog. Card 2, or card 3 with the permission already
            // granted, leaves the flag true for later checks.
            if (cardIndex == permissionIndexConfig && ContextCompat.checkSelfPermission(o0_2.i, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                val fm = ActivityTracker.currentFragmentManager()
                if (fm == null) {
                    AppLogger.instance.error("RouteInit", "showDiscoverLocationPermissionDialog FragmentManager is null")
                } else {
                    v1_2.showDialog(fm, "discover_location_permission")
                }

                // The flag is cleared even when fm was null, so this path does not offer the
                // dialog again.
                preferenceProvider.sharedEditor.putBoolean("show_swipe_card_location_guide", false)
            }
        }
    }
}
