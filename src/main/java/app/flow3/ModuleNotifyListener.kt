/*
 * Listener that adds itself to SignalDispatcher.bizListeners when constructed, then hands itself
 * to a caller-supplied register function.
 */
package app.flow3

import app.proto.NotifyPayload
import app.proto.NotifyPushCenter
import signal.dispatch.SignalDispatcher

class ModuleNotifyListener<IN, OUT>(
    register: (NotifyPushCenter, ModuleNotifyListener<IN, OUT>) -> Unit,
    inputMapper: (NotifyPayload) -> IN?,
    outputMapper: (IN) -> OUT?
) : BaseEventFlow<NotifyPayload, IN, OUT>(
    0,
    inputMapper,
    outputMapper
) {
    /**
     * The register lambda receives ServiceClients.darlingApi and this listener only after the
     * listener has been added to the dispatcher.
     */
    init {
        SignalDispatcher.bizListeners.add(this)
        register(ServiceClients.darlingApi, this)
    }
}
