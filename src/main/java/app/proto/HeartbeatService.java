/*
 * Declares four calls whose Flows are typed by the ApiResult of each response type, so collectors
 * receive a typed result. The nested HeartbeatServiceCalls class supplies fixed options for
 * sendHeartbeat only.
 */
package app.proto;

import app.rpc.ApiResult;
import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HeartbeatService extends Service {
  @NotNull
  Flow<ApiResult<HeartbeatResp>> sendHeartbeat(@NotNull HeartbeatReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow<ApiResult<ReportUserChaRsp>> sendAttribution(@NotNull ReportUserChaReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes one AppStateReq and returns a Flow of ApiResult<AppStateResp>. The signature does not
   * say how many items the Flow emits.
   */
  @NotNull
  Flow<ApiResult<AppStateResp>> stream(@NotNull AppStateReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow<ApiResult<HeartTickRsp>> sendRoomMetrics(@NotNull HeartTickRequest request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  final class HeartbeatServiceCalls {
    /**
     * Unlike the typed interface method, this helper returns a raw Flow. It forwards the call with
     * a null connection type, a null deadline, Priority.MIDDLE and an empty topic override.
     */
    public static Flow sendHeartbeatDefault(@NotNull
        HeartbeatService service, @NotNull HeartbeatReq request, int
        priority) {
      return service.sendHeartbeat(request, priority, null, null,
          Priority.MIDDLE, "");
    }
  }
}
