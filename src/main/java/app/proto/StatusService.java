package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Has a single call with the shared per-call parameters. The result is wrapped in a Flow.
 */
public interface StatusService extends Service {

    Flow sendRoomMessage(SendRoomMessageReq sendRoomMessageReq, int svcId, ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

}
