/*
 * Wire Service for room listing, hot-room exposure and room categories; each call takes a request
 * plus svcId, connection type, timeout, priority and packet id, and returns an untyped Flow.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

public interface QueryService extends Service {
  /**
   * packetTimeout is a boxed Long and may be null.
   */
  Flow listRoomCard(ListRoomCardReq request, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  Flow exposeHotRoom(HotRoomExposeRequest HotRoomExposeRequest, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  Flow listRoomCategory(ListRoomCategoryReq ListRoomCategoryReq, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);
}
