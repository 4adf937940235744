/*
 * Declares eight Flow-returning calls, each over its own request type and followed by an int
 * priority and a nullable connection type, deadlineMs, Priority and topic override. The Flow
 * element type is not declared, so collectors depend on the implementation for what they receive.
 * Unlike ContentService and HeartbeatService, this interface has no default-option helper class.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserService extends Service {
  @NotNull
  Flow fetchUserCard(@NotNull GetBandRelationReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserStats(@NotNull GetRyTokenReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserTags(@NotNull GetCallStrategyReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserBadges(@NotNull GetInLiveRoomFriendsReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  Flow fetchUserFollowers(@NotNull InviteSendGiftReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  Flow fetchUserFollowing(@NotNull JudgeUserHaveCallReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  /**
   * Takes a QuickReplyListRequest with the same nullable trailing options as its neighbours.
   */
  @NotNull
  Flow fetchUserSettings(@NotNull QuickReplyListRequest
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  /**
   * Adding a call here means implementing it in every concrete class that implements UserService.
   */
  @NotNull
  Flow fetchUserPrivacy(@NotNull GetHistoryVideoUsersReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);
}
