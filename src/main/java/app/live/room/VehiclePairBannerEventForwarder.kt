/*
 * A suspend function object that hands each banner event to the controller's loadVehiclePair
 * inside a coroutineScope and returns its Boolean result.
 */
package app.live.room

import kotlinx.coroutines.coroutineScope

class VehiclePairBannerEventForwarder(private val controller: VehiclePairController) : suspend (VehiclePairBannerEvent) -> Boolean {

    override suspend operator fun invoke(event: VehiclePairBannerEvent) = handleEvent(event)

    private suspend fun handleEvent(event: VehiclePairBannerEvent)= coroutineScope {

        controller.loadVehiclePair(event)
    }
}
