package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserService extends Service {
  @NotNull
  GiftCall fetchUserCard(@NotNull GetBandRelationReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserStats(@NotNull GetRyTokenReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserTags(@NotNull GetCallStrategyReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserBadges(@NotNull GetInLiveRoomFriendsReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  GiftCall fetchUserFollowers(@NotNull InviteSendGiftReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall fetchUserFollowing(@NotNull JudgeUserHaveCallReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  GiftCall fetchUserSettings(@NotNull GetQuickReplyListReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  GiftCall fetchUserPrivacy(@NotNull GetHistoryVideoUsersReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
