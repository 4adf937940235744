/*
 * Declares three RPCs under the one name newCall, each taking a different room-follow request type
 * and returning a Flow; Java picks the overload by the request's static type.
 */
package relation;

import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface RelationServiceV1 extends Service {
   Flow newCall(UnFollowRoomRequest request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   Flow newCall(GetRoomFansIDsReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);

   Flow newCall(FollowRoomReq request, int option, ConnectionType type, Long timeout, Priority priority, String tag);
}
