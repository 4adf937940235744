/*
 * Maps the app's conversation type to the Rong enum with one switch; toRongMessage relies on it
 * when converting messages back.
 */
package app.im.mapping;

import com.live.darling.libs.im.core.model.ConversationType;

import io.rong.imlib.model.Conversation;

/**
 * 将IMLib会话类型转换为融云会话类型，其他类型按单聊处理。
 */
public final class RongConversationTypeMapper {

  public static final Conversation.ConversationType toRongConversationType(
          ConversationType type) {
    Conversation.ConversationType conversationType = null;
    // A null type throws NullPointerException; UNSUPPORTED and any other value fall to default and
    // become PRIVATE.
    switch (type) {
      case PRIVATE:
        conversationType = Conversation.ConversationType.PRIVATE;
        break;
      case SYSTEM:
        conversationType = Conversation.ConversationType.SYSTEM;
        break;
      default:
        conversationType = Conversation.ConversationType.PRIVATE;
        break;
    }
    return conversationType;
  }
}
