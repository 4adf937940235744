package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;

/**
 * Each call takes the request, service id, connection type, packet timeout, priority and packet
 * id. The result is a GiftCall, not the response itself.
 */
public interface RequestService extends Service {
  GiftCall busyRecommendList(BusyRecommendListReq BusyRecommendListReq, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  GiftCall homeRecommendList(HomeRecommendListRequest HomeRecommendListRequest, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  GiftCall requestRecommend(RecommendReq request, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);

  GiftCall reportSwipeExpose(ReportSwipeExposeReq ReportSwipeExposeReq, int svcId,
      ConnectionType connectionType, Long packetTimeout, Priority priority, String packetId);
}
