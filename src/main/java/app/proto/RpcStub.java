package app.proto;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Implements AccountService. Each method wraps a call object in a Flow and passes this stub as
 * the second argument, so the call object can read host, tag, path and connectionType.
 */
public final class RpcStub implements AccountService {

  public final String host;
  public final String tag;
  public final String path;
  public final ConnectionType connectionType;

  public RpcStub(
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

  /**
   * Forwards the connType argument, not the stored connectionType field. The call class follows
   * the request type, not the method name.
   */
  @Override
  public Flow fetchAccount(
      NearbyListRequest request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    return FlowKt.flow(
        new NearByListRequest(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }

  @Override
  public Flow fetchAccountSummary(
      ReportLocationReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride) {
    return FlowKt.flow(
        new ReportLocationCall(
            request,
            this,
            connType,
            priority,
            deadlineMs,
            prio,
            topicOverride));
  }
}
