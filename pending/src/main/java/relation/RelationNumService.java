package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import app.sharing.GiftCall;

/**
 * RelationStreamFactory implements this service and builds a GetUserRelationCoroutine for each
 * request.
 */
public interface RelationNumService extends Service {
   GiftCall newCall(GetUserRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
