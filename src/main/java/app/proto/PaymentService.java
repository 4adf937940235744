/*
 * Declares four Flow-returning calls, each over its own request type and followed by an int
 * priority and four nullable options: connection type, deadlineMs, Priority and topic override.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentService extends Service {
  @NotNull
  Flow fetchOrder(@NotNull CallCancelReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes a CallTickReq. No helper here supplies default options, so callers pass all six
   * arguments.
   */
  @NotNull
  Flow fetchPaymentStatus(@NotNull CallTickReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow createOrder(@NotNull CallEndReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow cancelOrder(@NotNull CallStartReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
