/*
 * Holds the host, tag, path and connectionType for its single call and passes itself to the call
 * object it creates, so those values travel with the request.
 */
package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Implements ReportService, which has one call. submitReport wraps a GetRechargeTypeCtrlCoroutine
 * in a Flow and forwards every option unchanged.
 */
public final class MessageStub implements ReportService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  /**
   * Nothing is validated here; null values are stored and later seen by the call object.
   */
  public MessageStub(String host, String tag, String path,
      ConnectionType connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  @Override
  public Flow submitReport(
      GetRechargeTypeCtrlReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    // The Flow is cold: FlowKt.flow stores the call object, and the object does nothing until the
    // Flow is collected.
    return FlowKt.flow(
        new GetRechargeTypeCtrlCoroutine(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }
}
