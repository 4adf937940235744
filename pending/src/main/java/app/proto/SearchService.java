package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Five calls, each taking a different request type, so the parameter type alone identifies the
 * call. Unlike ProfileService, there is no helper with defaults, so callers supply every option.
 */
public interface SearchService extends Service {
  @NotNull
  GiftCall searchUsers(@NotNull TickReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  @NotNull
  GiftCall searchTopics(@NotNull GetMatchResourceRequest request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall searchVideos(@NotNull CancelReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  @NotNull
  GiftCall searchTags(@NotNull JoinReq request, int priority,
      @Nullable ConnectionType connType, @Nullable Long deadlineMs,
      @Nullable Priority prio, @Nullable String topicOverride);

  @NotNull
  GiftCall searchPosts(@NotNull CancelGlobalMatchInviteReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
