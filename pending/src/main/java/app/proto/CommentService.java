package app.proto;

import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommentService extends Service {
  @NotNull
  GiftCall fetchComments(@NotNull BatchGetUserPrivilegeReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  @NotNull
  GiftCall fetchReplies(@NotNull BatchGetBrgNobilityTagReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  /**
   * Takes a PostCommentRequest, and CommentStub builds a JudgeRenewalWinRequest for it.
   */
  @NotNull
  GiftCall postComment(@NotNull PostCommentRequest request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  @NotNull
  GiftCall deleteComment(@NotNull RechargeNobilityReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
