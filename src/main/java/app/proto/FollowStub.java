/*
 * Implements nine methods by building one call object per invocation and returning it wrapped in
 * FlowKt.flow. The stub passes itself to each call object, and that is how the host, tag, path and
 * connectionType stored here reach the request code. Nothing is sent when a method returns; the
 * work is deferred until the Flow is collected.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements RoomRpcService. Every method builds one call object from the request, this stub and
 * the per-call options, then wraps it in a Flow.
 */
public final class FollowStub implements RoomRpcService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  public FollowStub(@NotNull String host, @Nullable String tag, @Nullable
      String path, @Nullable ConnectionType connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  @Override
  @NotNull
  public Flow getSudGameConfig(@NotNull GetSudGameConfigReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // Call object constructors take connType before priority, the reverse of this method's
    // parameter order, so keep that order when adding calls.
    GameConfigRequest call = new GameConfigRequest(request, this,
                connType, priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow match(@NotNull MatchReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // A fresh GameMatchCoroutine is built on each invocation, so separate calls never share state
    // held in the object.
    GameMatchCoroutine call = new GameMatchCoroutine(request, this,
                connType, priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow getFindFriendList(@NotNull GetFindFriendListReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // Follows the same pattern as the other methods: the request, then this stub, then the
    // caller's options unchanged.
    GetFindFriendListCall call = new GetFindFriendListCall(request,
                this, connType, priority, deadlineMs, prio,
                topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow getSudGameCode(@NotNull GetSudGameCodeReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // No option is defaulted here, so a null deadline or Priority is forwarded as null.
    GetSudGameCodeCall call = new GetSudGameCodeCall(request, this,
                connType, priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow operateSudGame(@NotNull OperateSudGameReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    OperateSudGameRequest call = new OperateSudGameRequest(request,
                this, connType, priority, deadlineMs, prio,
                topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow getCasualGameList(@NotNull GetCasualGameListReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    GetCasualGameListRequest call = new
      GetCasualGameListRequest(request, this, connType,
                priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow gameGuide(@NotNull GameGuideReq request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    GameGuideCall call = new GameGuideCall(request, this, connType,
                priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow handleInvite(@NotNull HandleInviteRequest2 request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // The request type is HandleInviteRequest2 and the call class is HandleInviteRequest; the two
    // are different types and must not be swapped.
    HandleInviteRequest call = new HandleInviteRequest(request,
                this, connType, priority, deadlineMs, prio,
                topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow gameGuideExpose(@NotNull GameGuideExposeRequest request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    GameGuideExposeCall call = new GameGuideExposeCall(request,
                this, connType, priority, deadlineMs, prio,
                topicOverride);
    return FlowKt.flow(call);
  }
}
