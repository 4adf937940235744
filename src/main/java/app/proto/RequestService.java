package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Each call takes the request, service id, connection type, packet timeout, priority and packet
 * id. The result is a Flow, not the response itself.
 */
public interface RequestService extends Service {
  Flow fetchBusyRecommendList(BusyRecommendListReq BusyRecommendListReq, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  Flow fetchHomeRecommendList(HomeRecommendListRequest HomeRecommendListRequest, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  Flow fetchSwipeRecommendList(SwipeRecommendListReq request, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  Flow reportSwipeExpose(ReportSwipeExposeReq ReportSwipeExposeReq, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);
}
