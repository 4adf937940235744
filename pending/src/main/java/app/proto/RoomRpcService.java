package app.proto;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Every method takes its request, then a timeout, connection type, a boxed job id, a priority and
 * a category, and returns a u20.g0_2. Implementations must keep this parameter order.
 */
public interface RoomRpcService extends Service {
    u20.g0_2 getSudGameCode(GetSudGameCodeReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 operateSudGame(OperateSudGameReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getCasualGameList(GetCasualGameListReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 gameGuide(GameGuideReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 gameGuideExpose(GameGuideExposeReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 match(MatchReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 handleInvite(HandleInviteRequest2 req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getSudGameConfig(GetSudGameConfigReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    u20.g0_2 getFindFriendList(GetFindFriendListReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

}
