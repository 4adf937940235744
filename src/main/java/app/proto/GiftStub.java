/*
 * Implements the four RequestService calls, each returning a Flow that wraps a distinct call
 * object. The stub passes itself and the caller's options to each call object, so the host, tag,
 * path and connectionType set in the constructor travel with every call. The work inside the call
 * object runs when the Flow is collected.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Implements RequestService. Each of the four methods wraps a different call class in a Flow.
 */
public final class GiftStub implements RequestService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  /**
   * No argument is checked; each one, null included, is stored as given.
   */
  public GiftStub(String host, String tag, String path, ConnectionType
      connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  /**
   * Options are forwarded as given. The connectionType field is not used as a fallback.
   */
  @Override
  public Flow fetchSwipeRecommendList(
      SwipeRecommendListReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new SwipeRecommendListCoroutine(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }

  @Override
  public Flow reportSwipeExpose(
      ReportSwipeExposeReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    // Uses the same forwarding order as the other methods: request, this stub, connType, priority,
    // deadlineMs, prio, topicOverride.
    return FlowKt.flow(
        new ReportSwipeExposeRefresher(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }

  @Override
  public Flow fetchHomeRecommendList(
      HomeRecommendListRequest request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new HomeRecommendListCoroutine(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }

    @Override
    public Flow fetchBusyRecommendList(BusyRecommendListReq request, int priority, ConnectionType connType, Long deadlineMs, Priority prio, String topicOverride) {
        // A new call object is made on each call, so concurrent collections do not share one
        // BusyRecommendFetcher.
        return FlowKt.flow(
                new BusyRecommendFetcher(request, this, connType,
                        priority, deadlineMs, prio, topicOverride));
    }
}
