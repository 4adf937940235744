/*
 * Declares nine calls of a second service as a Wire Service. It holds no state and sets no call
 * order, and each method returns a raw Flow, so collectors must cast the values it emits.
 */
package app.proto;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Every method takes its request, then a timeout, connection type, a boxed job id, a priority and
 * a category, and returns a kotlinx.coroutines.flow.Flow. Implementations must keep this parameter order.
 */
public interface RoomRpcService extends Service {
    /**
     * getSudGameCode and getSudGameConfig take separate request types, GetSudGameCodeReq and
     * GetSudGameConfigReq.
     */
    kotlinx.coroutines.flow.Flow getSudGameCode(GetSudGameCodeReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow operateSudGame(OperateSudGameReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow getCasualGameList(GetCasualGameListReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow gameGuide(GameGuideReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * gameGuideExpose takes GameGuideExposeRequest, a different type from gameGuide's
     * GameGuideReq.
     */
    kotlinx.coroutines.flow.Flow gameGuideExpose(GameGuideExposeRequest req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * match takes MatchReq; every parameter here is named req, which does not bind
     * implementations.
     */
    kotlinx.coroutines.flow.Flow match(MatchReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    /**
     * handleInvite takes HandleInviteRequest2, so callers must build that exact type.
     */
    kotlinx.coroutines.flow.Flow handleInvite(HandleInviteRequest2 req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow getSudGameConfig(GetSudGameConfigReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

    kotlinx.coroutines.flow.Flow getFindFriendList(GetFindFriendListReq req, int timeout, ConnectionType connectionType, Long jobId, Priority priority, String category);

}
