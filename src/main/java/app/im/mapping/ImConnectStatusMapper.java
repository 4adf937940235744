/*
 * Converts one Rong connection status into the app's IMConnectionStatus through a single switch,
 * then wraps the chosen type with the raw code and message.
 */
package app.im.mapping;

import com.live.darling.libs.im.core.model.IMConnectStatusType;

import im.status.IMConnectionStatus;

import io.rong.imlib.IRongCoreListener;

import kotlin.NoWhenBranchMatchedException;

/**
 * 本文件将融云SDK的连接状态映射到IMLib连接状态，
 * 并保留额外的错误码和消息信息。
 */
public final class ImConnectStatusMapper {

  public static final IMConnectionStatus toImConnectStatus(
          IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
    IMConnectStatusType type;
    // A null status makes this switch throw NullPointerException.
    switch (status) {
      case CONNECTED:
        type = IMConnectStatusType.CONNECTED;
        break;
      case CONNECTING:
        type = IMConnectStatusType.CONNECTING;
        break;
      case UNCONNECTED:
        type = IMConnectStatusType.UNCONNECTED;
        break;
      case NETWORK_UNAVAILABLE:
        type = IMConnectStatusType.NETWORK_ERROR;
        break;
      case TIMEOUT:
        type = IMConnectStatusType.TIME_OUT;
        break;
      case CONN_USER_BLOCKED:
        type = IMConnectStatusType.BLOCKED;
        break;
      case SIGN_OUT:
        type = IMConnectStatusType.SING_OUT;
        break;
      case TOKEN_INCORRECT:
        type = IMConnectStatusType.TOKEN_INCORRECT;
        break;
      case KICKED_OFFLINE_BY_OTHER_CLIENT:
        type = IMConnectStatusType.KICKED;
        break;

      // These three statuses all become Other; the raw value passed below still tells them apart.
      case SUSPEND:
      case CONNECTION_STATUS_PROXY_UNAVAILABLE:
      case USER_ABANDON:
        type = IMConnectStatusType.Other;
        break;
      // Any constant not listed above throws NoWhenBranchMatchedException instead of being mapped.
      default:
        throw new NoWhenBranchMatchedException();
    }

    // For example, TIMEOUT yields type TIME_OUT together with TIMEOUT's own value and message.
    return new IMConnectionStatus(type, status.getValue(), status.getMessage());
  }
}
