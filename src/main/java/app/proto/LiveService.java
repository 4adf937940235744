/*
 * Declares two Flow-returning calls: startLive over a SearchRoomReq and stopLive over a
 * SearchUserReq, each followed by an int priority and four nullable options.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveService extends Service {
  @NotNull
  Flow startLive(@NotNull SearchRoomReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * No default-option helper exists here, so callers pass every option.
   */
  @NotNull
  Flow stopLive(@NotNull SearchUserReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
