/*
 * Declares four calls that each take a request plus the same options and return a Flow.
 * CommentStub implements them by wrapping a per-call object in a Flow. Every method shares one
 * option list after the request: an int priority, then a nullable connection type, deadlineMs,
 * Priority and topic override.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import com.squareup.wire.Service;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommentService extends Service {
  @NotNull
  Flow fetchComments(@NotNull BatchGetUserPrivilegeReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  /**
   * Takes a BatchGetBrgNobilityTagReq, which CommentStub answers with a
   * BatchGetBrgNobilityTagRequest call object.
   */
  @NotNull
  Flow fetchReplies(@NotNull BatchGetBrgNobilityTagReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride);

  /**
   * Takes a JudgeRenewalWinReq, and CommentStub builds a JudgeRenewalWinRequest for it.
   */
  @NotNull
  Flow postComment(@NotNull JudgeRenewalWinReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);

  /**
   * Takes a RechargeNobilityReq, which CommentStub wraps in a RechargeNobilityCall.
   */
  @NotNull
  Flow deleteComment(@NotNull RechargeNobilityReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride);
}
