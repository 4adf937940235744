/*
 * Declares seven Flow-returning calls, each over its own request type and followed by an int
 * priority and four nullable options. The Flows declare no element type, so what they emit is set
 * by the implementation and call object that serve each request.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserInfoService extends Service {
  @NotNull
  Flow fetchUserInfo(@NotNull FollowReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserAvatar(@NotNull FollowRoomListRequest request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * GetVisitorNumReq is the payload that GetVisitorNumRequest serializes, and that request decodes
   * its reply as a GetVisitorNumResponse.
   */
  @NotNull
  Flow fetchVisitorNum(@NotNull GetVisitorNumReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes an UnFollowReq with the same trailing options as the other calls.
   */
  @NotNull
  Flow fetchUserLevel(@NotNull UnFollowReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserNickname(@NotNull GetBrowseRoomListRequest
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  Flow fetchUserBio(@NotNull GetVisitorListReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserCover(@NotNull GetRedPointInfoReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
