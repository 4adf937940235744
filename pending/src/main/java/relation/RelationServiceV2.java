package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import app.sharing.GiftCall;

/**
 * Wire service with three newCall overloads told apart only by request type.
 * RelationRequestFactory implements all three.
 */
public interface RelationServiceV2 extends Service {
   GiftCall newCall(FollowUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   GiftCall newCall(CheckIsFollowReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   GiftCall newCall(FansUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
