package app.proto;

import account2.EventBuilder;
import account2.ExtraRpcService;
import account2.GetInitInfoCall;
import account2.GetRandomNicknameReq;
import account2.RandomNicknameRequest;
import app.sharing.GiftCall;
import com.live.darling.libs.raynet.base.publish.ConnectionType;
import com.live.darling.libs.raynet.base.publish.Priority;

/**
 * Serves NoticeService and ExtraRpcService from one host, tag, path and connectionType. Every
 * method forwards the caller's options and never reads the stored connectionType.
 */
public final class NoticeStub implements NoticeService, ExtraRpcService {
  public final String host;

  public final String tag;

  public final String path;

  public final ConnectionType connectionType;

  public NoticeStub(String host, String tag, String path, ConnectionType
      connType) {
    this.host = host;
    this.tag = tag;
    this.path = path;
    this.connectionType = connType;
  }

  /**
   * Comes from ExtraRpcService. It takes an EventBuilder as the request and builds a
   * GetInitInfoCall; the method name does not describe the payload.
   */
  @Override
  public GiftCall requestRoomStatus(
      EventBuilder request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return new GiftCall(
        new GetInitInfoCall(request, this, connType, priority,
            deadlineMs, prio, topicOverride, null));
  }

  /**
   * Also comes from ExtraRpcService and builds a RandomNicknameRequest. Options are forwarded
   * unchanged, and null is passed as the last constructor argument.
   */
  @Override
  public GiftCall requestRoomMembers(
      GetRandomNicknameReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return new GiftCall(
        new RandomNicknameRequest(request, this, connType, priority,
            deadlineMs, prio, topicOverride, null));
  }

  /**
   * The NoticeService calls use the same constructor argument order as the ExtraRpcService calls
   * above.
   */
  @Override
  public GiftCall fetchNotices(
      GetUploadInfoReq request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return new GiftCall(
        new GetUploadInfoCoroutine(request, this, connType,
            priority, deadlineMs, prio, topicOverride, null));
  }

  @Override
  public GiftCall fetchNoticeDetail(
      ConfirmUploadInfoRequest request,
      int priority,
      ConnectionType connType,
      Long deadlineMs,
      Priority prio,
      String topicOverride
  ) {
    return new GiftCall(
        new ConfirmUploadInfoCall(request, this, connType,
            priority, deadlineMs, prio, topicOverride, null));
  }
}
