/*
 * Declares three newCall overloads for follow and fan lookups, told apart only by request type, so
 * a null request without a cast cannot be resolved at compile time.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface RelationServiceV2 extends Service {
   Flow newCall(FollowUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   Flow newCall(CheckIsFollowReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   Flow newCall(FansUidsRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
