/*
 * Declares five Flow-returning calls, each taking its own request type followed by the shared int
 * priority and the nullable connection type, deadlineMs, Priority and topic override.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchService extends Service {
  @NotNull
  Flow chatMatchTick(@NotNull TickReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  @NotNull
  Flow getMatchResource(@NotNull GetMatchResourceRequest request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * cancelChatMatch takes a CancelReq, a separate type from the CancelGlobalMatchInviteReq used by
   * cancelGlobalMatchInvite.
   */
  @NotNull
  Flow cancelChatMatch(@NotNull CancelReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  /**
   * Takes a JoinReq. The returned Flow has no element type, so the collector must know what it
   * carries.
   */
  @NotNull
  Flow chatMatchJoin(@NotNull JoinReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  @NotNull
  Flow cancelGlobalMatchInvite(@NotNull CancelGlobalMatchInviteReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
