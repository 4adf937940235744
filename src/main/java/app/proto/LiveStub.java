/*
 * Implements StreamService by wrapping a per-call object in a Flow for each of its two calls. Each
 * call object receives the request, this stub and the caller's options, so it can see the stub's
 * public fields.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

public final class LiveStub implements StreamService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  /**
   * The values are stored as given, with no null checks.
   */
  public LiveStub(String host, String tag, String path, ConnectionType
      connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  /**
   * Forwards the caller's connType. The stored connectionType field is not read.
   */
  @Override
  public Flow fetchStream(
      ListFeedbackCategoryReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new ListFeedbackCategorySuspend(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }

  @Override
  public Flow fetchStreamHistory(
      CreateFeedbackReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    // Uses the same argument order as fetchStream: connType comes before priority in the call
    // constructor.
    return FlowKt.flow(
        new CreateFeedbackCoroutine(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }
}
