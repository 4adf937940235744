/*
 * Marks the controller started, awaits both concurrent fetches, and stores the number of loaded
 * items in retryCount; when nothing loaded it resets retryCount and started instead of calling the
 * listener.
 */
package app.live.room

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Loads the vehicle and the banner in parallel; returns true when neither could be loaded.
internal suspend fun VehiclePairController.loadVehiclePair(item: VehiclePairBannerEvent): Boolean = coroutineScope {
    started = true
    // A missing field and a failed fetch both give null, so each counts as not loaded.
    val vehicleDeferred = async { item.vehicle?.let { fetch(it).getOrNull() } }
    val bannerDeferred = async { item.banner?.let { fetch(it).getOrNull() } }
    val vehicle = vehicleDeferred.await()
    val banner = bannerDeferred.await()
    var successCount = 0
    if (vehicle != null) {
        successCount++
    }
    if (banner != null) {
        successCount++
    }
    retryCount = successCount
    if (successCount == 0) {
        retryCount = 0
        started = false
        return@coroutineScope true
    }
    retryCount = successCount
    listener.invoke(vehicle, banner)
    started = true
    return@coroutineScope false
}
