package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserInfoService extends Service {
  @NotNull
  GiftCall fetchUserInfo(@NotNull FollowReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserAvatar(@NotNull FollowRoomListRequest request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes GetVisitorNumReq, the same type that GetVisitorNumRequest serializes for
   * "Follow.GetVisitorNum".
   */
  @NotNull
  GiftCall fetchVisitorNum(@NotNull GetVisitorNumReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * fetchUserLevel takes an UnFollowReq. The request type, not the method name, fixes the payload.
   */
  @NotNull
  GiftCall fetchUserLevel(@NotNull UnFollowReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserNickname(@NotNull GetBrowseRoomListReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  GiftCall fetchUserBio(@NotNull GetVisitorListReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserCover(@NotNull GetRedPointInfoReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
