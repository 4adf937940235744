package account2;

import app.sharing.GiftCall;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Same calling convention as RpcService, for two further requests.
 */
public interface ExtraRpcService extends Service
{
    GiftCall requestRoomMembers( GetRandomNicknameReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    GiftCall requestRoomStatus( EventBuilder request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );
}
