/*
 * Converts between Rong SDK conversations and messages and the app's IM model types.
 * toImConversation and toImMessage read a Rong object field by field and ask the shared
 * BaseImManager client, cast to RongCloudConfigImpl, to convert message content; toRongMessage
 * goes the other way and uses RongConversationTypeMapper for the type. PRIVATE and SYSTEM
 * conversation types survive both directions; other types become UNSUPPORTED on the way in and
 * PRIVATE on the way out.
 */
package app.im.mapping;

import androidx.annotation.Nullable;

import app.rongcloud.RongCloudConfigImpl;

import com.live.darling.libs.im.core.model.ConversationType;
import com.live.darling.libs.im.core.model.IMConversation;
import com.live.darling.libs.im.core.model.IMMessage;
import com.live.darling.libs.im.core.model.IMMessageContent;
import com.live.darling.libs.im.core.model.IMMsgDirection;
import com.live.darling.libs.im.core.model.IMPushConfig;
import com.live.darling.libs.im.core.model.IMReceiveStatus;
import com.live.darling.libs.im.core.model.IMSentStatus;
import com.live.darling.libs.im.core.model.NotificationStatus;

import im.BaseImManager;

import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.ReceivedProfile;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ImMessageMapper {

  public static final IMConversation toImConversation(Conversation conversation) {
    String targetId = conversation.getTargetId();
    ConversationType convType;
    switch (conversation.getConversationType()) {
      case PRIVATE:
        convType = ConversationType.PRIVATE;
        break;
      case SYSTEM:
        convType = ConversationType.SYSTEM;
        break;
      default:
        convType = ConversationType.UNSUPPORTED;
    }
    int unreadCount = conversation.getUnreadMessageCount();

    BaseImManager manager = BaseImManager.instance;
    // Content conversion needs the client to be a RongCloudConfigImpl, otherwise this cast throws
    // ClassCastException; null is passed as the message argument and only the latest content is
    // given.
    IMMessageContent latest = ((RongCloudConfigImpl) manager.getClient()).contentConvertor
            .fromRongMessage(null, conversation.getLatestMessage());

    long timestamp = conversation.getSentTime();
    int statusValue = conversation.getNotificationStatus().getValue();
    // Unknown codes map to no status.
    NotificationStatus status = NotificationStatus.DO_NOT_DISTURB;
    // DO_NOT_DISTURB's code is checked first, then NOTIFY's: a raw value equal to NOTIFY's code
    // fails the first test, passes the second and gives NOTIFY.
    if (statusValue != status.getCode()) {
      status = NotificationStatus.NOTIFY;
      if (statusValue != status.getCode()) {
        status = null;
      }
    }

    return new IMConversation(targetId, convType, unreadCount, latest, timestamp, status);
  }

  public static final IMMessage toImMessage(
          io.rong.imlib.model.Message message, @Nullable ReceivedProfile profile) {
    // A null object name and, below, a null sender id become empty strings; target id and uid pass
    // through as they are.
    String objectName = message.getObjectName() != null ? message.getObjectName() : "";
    int messageId = message.getMessageId();
    String messageUid = message.getUId();
    ConversationType type;
    switch (message.getConversationType()) {
      case PRIVATE:
        type = ConversationType.PRIVATE;
        break;
      case SYSTEM:
        type = ConversationType.SYSTEM;
        break;
      default:
        type = ConversationType.UNSUPPORTED;
    }
    String targetId = message.getTargetId();
    String senderUserId = message.getSenderUserId() != null ? message.getSenderUserId() : "";
    IMMsgDirection direction;
    // Only SEND and RECEIVE are mapped; any other direction throws NoWhenBranchMatchedException,
    // as does any sent status not listed below.
    switch (message.getMessageDirection()) {
      case SEND:
        direction = IMMsgDirection.SEND;
        break;
      case RECEIVE:
        direction = IMMsgDirection.RECEIVE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    BaseImManager manager = BaseImManager.instance;
    IMMessageContent content_ = ((RongCloudConfigImpl) manager.getClient()).contentConvertor
            .fromRongMessage(message, message.getContent());
    IMSentStatus sentStatus;
    switch (message.getSentStatus()) {
      case SENT:
        sentStatus = IMSentStatus.SENT;
        break;
      case SENDING:
        sentStatus = IMSentStatus.SENDING;
        break;
      case READ:
        sentStatus = IMSentStatus.READ;
        break;
      case RECEIVED:
        sentStatus = IMSentStatus.RECEIVED;
        break;
      case CANCELED:
        sentStatus = IMSentStatus.CANCELED;
        break;
      case FAILED:
        sentStatus = IMSentStatus.FAILED;
        break;
      case DESTROYED:
        sentStatus = IMSentStatus.DESTROYED;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    // Only the read flag of the received status is kept.
    IMReceiveStatus receiveStatus = new IMReceiveStatus(message.getReceivedStatus().isRead());
    long timestamp = message.getSentTime();
    IMPushConfig pushConfig = null;
    MessagePushConfig config = message.getMessagePushConfig();
    // A push config is built only when the message has one; the FCM image URL is filled only if an
    // Android config is also present, otherwise it is null.
    if (config != null) {
      AndroidConfig androidConfig = config.getAndroidConfig();
      pushConfig =
              new IMPushConfig(
                      config.getPushTitle(),
                      config.getPushContent(),
                      androidConfig != null
                              ? androidConfig.getImageUrlFCM()
                              : null);
    }
    Map<String, String> messageExpansion = message.getExpansion();
    // A given received profile decides the offline flag; without one the message's own flag is
    // used.
    boolean isOffline = profile != null ? profile.isOffline() : message.isOffline();
    String extra = message.getExtra();
    return new IMMessage(
            objectName,
            messageId,
            messageUid,
            type,
            targetId,
            senderUserId,
            direction,
            content_,
            sentStatus,
            receiveStatus,
            timestamp,
            isOffline,
            pushConfig,
            messageExpansion,
            extra);
  }

  /**
   * Only the fields set below are written: sent status, received status, push config, object name
   * and offline flag are not set on the Rong message here.
   */
  public static final Message toRongMessage(IMMessage message) {
    BaseImManager manager = BaseImManager.instance;
    MessageContent messageContent = ((RongCloudConfigImpl) manager.getClient()).contentConvertor
            .toRongContent(message.getContent());
    // The conversation type goes through RongConversationTypeMapper, so an UNSUPPORTED type comes
    // back as PRIVATE.
    Message rongMessage =
            Message.obtain(
                    message.getTargetId(),
                    RongConversationTypeMapper.toRongConversationType(message.getConversationType()),
                    messageContent);
    rongMessage.setUId(message.getUId());
    rongMessage.setSenderUserId(message.getSenderUserId());
    Message.MessageDirection direction;
    switch (message.getDirection()) {
      case SEND:
        direction = Message.MessageDirection.SEND;
        break;
      case RECEIVE:
        direction = Message.MessageDirection.RECEIVE;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }
    rongMessage.setMessageDirection(direction);
    rongMessage.setMessageId(message.getMessageId());
    rongMessage.setSentTime(message.getSentTime());
    Map<String, String> expansion = message.getExpansion();
    // The expansion is copied into a new HashMap so the Rong message gets its own map; a null
    // expansion leaves the Rong field unset.
    if (expansion != null) {
      rongMessage.setExpansion(new HashMap<>(expansion));
    }
    rongMessage.setExtra(message.getExtra());
    return rongMessage;
  }
}
