/*
 * Declares two more service calls, each returning a Flow and taking a request message plus the
 * same timeout, connection type, param, priority and tags arguments as RpcService.
 */
package account2;

import kotlinx.coroutines.flow.Flow;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface ExtraRpcService extends Service
{
    Flow requestRoomMembers( GetRandomNicknameReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );

    Flow requestRoomStatus( GetInitInfoReq request, int timeoutMs, ConnectionType connectionType, Long param, Priority priority, String tags );
}
