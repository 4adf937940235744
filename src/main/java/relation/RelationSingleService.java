/*
 * Declares one RPC, in which a GetFriendUIDsReq plus per-call connection options becomes a Flow.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface RelationSingleService extends Service {
   Flow newCall(GetFriendUIDsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
