package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implemented by RpcStub. fetchAccount takes a NearbyListRequest and fetchAccountSummary takes an
 * ReportLocationReq. Every option after priority may be null.
 */
public interface AccountService extends Service {
  @NotNull
  Flow fetchAccount(@NotNull NearbyListRequest request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchAccountSummary(@NotNull ReportLocationReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
