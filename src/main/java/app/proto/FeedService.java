/*
 * Declares three Flow-returning calls, each keyed by its own request type and followed by the
 * shared priority and nullable option list. FollowStubV2 implements this interface together with
 * PublishService.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedService extends Service {
  @NotNull
  Flow fetchFeed(@NotNull FakeCallTickReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes a VideoGuideExposeReq, which FollowStubV2 wraps in a VideoGuideExposeRequest.
   */
  @NotNull
  Flow fetchFeedPage(@NotNull VideoGuideExposeReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchFeedItems(@NotNull FakeCallEndReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
