/*
 * Passes a shown broadcast config to every listener registered on the container, in list order.
 */
package app.broadcast

class CompleteShowForwarder(
    private val broadcastContainer: BroadcastContainer
) : (BaseBroadcastConfig) -> Unit {

    override fun invoke(event: BaseBroadcastConfig) {
        val listeners = broadcastContainer.listeners
        // Iterates a snapshot, so a listener added during the loop is not called this round.
        for (listener in listeners) {
            listener(event)
        }
    }
}
