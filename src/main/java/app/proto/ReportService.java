/*
 * Declares the single submitReport call over a GetRechargeTypeCtrlReq. MessageStub implements it
 * by wrapping a GetRechargeTypeCtrlCoroutine in a Flow.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReportService extends Service {
  @NotNull
  Flow submitReport(@NotNull GetRechargeTypeCtrlReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
