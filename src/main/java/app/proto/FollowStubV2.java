/*
 * Implements the three FeedService calls and the PublishService request call in one stub, turning
 * each into a Flow around a per-call object. Every call object receives this stub, so both
 * interfaces share the same host, tag, path and connectionType. Collecting the returned Flow, not
 * calling the method, is what runs the call object.
 */
package app.proto;

import app.gift4.BalanceCall;
import app.gift4.GetBalanceRequest;
import app.gift4.PublishService;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serves both FeedService and PublishService from one host, tag, path and connectionType. Each
 * method wraps its own call class in a Flow.
 */
public final class FollowStubV2 implements FeedService, PublishService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  public FollowStubV2(@NotNull String host, @Nullable String tag,
      @Nullable String path, @Nullable ConnectionType connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  @Override
  @NotNull
  public Flow fetchFeed(@NotNull FakeCallTickReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // Options reach the call object in its own order: connType, priority, deadlineMs, prio,
    // topicOverride.
    FakeCallTickCall call = new FakeCallTickCall(request, this,
                connType, priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow fetchFeedPage(@NotNull VideoGuideExposeReq
      request, int priority, @Nullable ConnectionType connType,
      @Nullable Long deadlineMs, @Nullable Priority prio, @Nullable
      String topicOverride) {
    VideoGuideExposeRequest call = new
      VideoGuideExposeRequest(request, this, connType,
                priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  @Override
  @NotNull
  public Flow fetchFeedItems(@NotNull FakeCallEndReq request,
      int priority, @Nullable ConnectionType connType, @Nullable
      Long deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    FakeCallEndCall call = new FakeCallEndCall(request, this,
                connType, priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }

  /**
   * The only PublishService method here. Its request and call classes come from app.gift4, yet the
   * call object receives this app.proto stub as its owner.
   */
  @Override
  @NotNull
  public Flow request(@NotNull GetBalanceRequest request, int
      priority, @Nullable ConnectionType connType, @Nullable Long
      deadlineMs, @Nullable Priority prio, @Nullable String
      topicOverride) {
    // A null connType is passed through as null; the stored connectionType is not put in its
    // place.
    BalanceCall call = new BalanceCall(request, this, connType,
                priority, deadlineMs, prio, topicOverride);
    return FlowKt.flow(call);
  }
}
