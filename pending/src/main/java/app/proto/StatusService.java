package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Has a single call with the shared per-call parameters. The result is wrapped in a GiftCall.
 */
public interface StatusService extends Service {

    GiftCall sendRoomMessage(SendRoomMessageReq sendRoomMessageReq, int svcId, ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

}
