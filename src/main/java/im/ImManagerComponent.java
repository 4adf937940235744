/*
 * IM manager contract that joins event, conversation and listener-registry interfaces and adds
 * registration of connection status listeners.
 */
package im;

import app.im.ImConversationService;
import app.im.ImEventListener;
import app.im.ImListenerRegistry;

public interface ImManagerComponent<Module extends ImModuleBase>
    extends
    ImEventListener,
    ImConversationService,
    ImListenerRegistry {
    void addConnectionStatusListener(ConnectionStatusListener listener);
}
