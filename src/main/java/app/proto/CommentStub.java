/*
 * Implements CommentService by turning each call into a Flow built around its own call object.
 * Each method hands that object's constructor the request, this stub and the caller's options, so
 * the call object can reach the stub's public host, tag, path and connectionType. FlowKt.flow only
 * stores the block it receives, so no work happens until the returned Flow is collected.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

public final class CommentStub implements CommentService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  /**
   * The four values are stored as given, with no null checks, so a null host reaches the call
   * objects unchanged.
   */
  public CommentStub(
      String host,
      String tag,
      String path,
      ConnectionType connType
  ) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  @Override
  public Flow fetchComments(
      BatchGetUserPrivilegeReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    // The call object's constructor takes connType before priority, which is the reverse of this
    // method's own parameter order.
    return FlowKt.flow(
        new BatchGetUserPrivilegeCall(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }

  @Override
  public Flow fetchReplies(
      BatchGetBrgNobilityTagReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    // Same shape as fetchComments. Only the call class and the request type differ.
    return FlowKt.flow(
        new BatchGetBrgNobilityTagRequest(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }

  @Override
  public Flow postComment(
      JudgeRenewalWinReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    return FlowKt.flow(
        new JudgeRenewalWinRequest(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }

  @Override
  public Flow deleteComment(
      RechargeNobilityReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    // A new call object is made on each invocation, so two calls never share one.
    return FlowKt.flow(
        new RechargeNobilityCall(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }
}
