/*
 * Declares the one RPC of the relation-number service, which turns a GetUserRelationReq plus
 * per-call connection type, timeout, priority and tag into a Flow.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface RelationNumService extends Service {
   Flow newCall(GetUserRelationReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
