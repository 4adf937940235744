/*
 * Calling this object forwards to the held fragment's onWearClick handler.
 */
package app.bag.detail

class WearClickReference(private val receiver: BagPropDetailFragment) {
    operator fun invoke() {
        receiver.onWearClick()
    }
}
