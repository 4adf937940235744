package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * loadProfile requires a request and an int priority. Connection type, deadline, Priority and
 * topic override may each be null.
 */
public interface ProfileService extends Service {
  @NotNull
  Flow loadProfile(@NotNull GetBannersReq request, int
      priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  final class ProfileServiceCalls {
    /**
     * The result is typed Flow, so Flow must be assignable to it. Fixed defaults are null
     * connection type, null deadline, MIDDLE priority and an empty topic override.
     */
    public static Flow loadProfileDefault(@NotNull
        ProfileService service, @NotNull GetBannersReq request, int
        priority) {
      return service.loadProfile(request, priority, null, null,
          Priority.MIDDLE, "");
    }
  }
}
