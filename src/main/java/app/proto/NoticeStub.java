/*
 * Implements two interfaces on one stub: NoticeService's calls and the ExtraRpcService calls from
 * the account2 package. Each method builds a call object from the request, this stub and the
 * caller's options, then returns it wrapped in a Flow that runs the object when collected. All
 * four calls share the host, tag, path and connectionType set in the constructor.
 */
package app.proto;

import account2.GetInitInfoReq;
import account2.ExtraRpcService;
import account2.GetInitInfoCall;
import account2.GetRandomNicknameReq;
import account2.RandomNicknameRequest;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

public final class NoticeStub implements NoticeService, ExtraRpcService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  /**
   * The arguments are stored without checks, so any of the four may be null.
   */
  public NoticeStub(String host, String tag, String path, ConnectionType
      connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  /**
   * An ExtraRpcService call. Its request and call classes come from account2, yet the call object
   * receives this app.proto stub.
   */
  @Override
  public Flow requestRoomStatus(
      GetInitInfoReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new GetInitInfoCall(request, this, connType, priority,
            deadlineMs, prio, topicOverride));
  }

  /**
   * Also an ExtraRpcService call: it takes a GetRandomNicknameReq and wraps it in a
   * RandomNicknameRequest.
   */
  @Override
  public Flow requestRoomMembers(
      GetRandomNicknameReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new RandomNicknameRequest(request, this, connType, priority,
            deadlineMs, prio, topicOverride));
  }

  @Override
  public Flow fetchNotices(
      GetUploadInfoReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    // A NoticeService call. Its options reach the call object unchanged, with connType placed
    // before priority.
    return FlowKt.flow(
        new GetUploadInfoCoroutine(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }

  @Override
  public Flow fetchNoticeDetail(
      ConfirmUploadInfoReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return FlowKt.flow(
        new ConfirmUploadInfoCall(request, this, connType,
            priority, deadlineMs, prio, topicOverride));
  }
}
