/*
 * Conversation operations: register read listeners, clear one conversation by type and target id,
 * and count unread messages across several types as a suspend call.
 */
package app.im;

import com.live.darling.libs.im.core.model.ConversationType;

import app.im.listener.ConversationReadListener;

import kotlin.coroutines.Continuation;

public interface ImConversationService {
  void addListener(ConversationReadListener listener);

  void clearConversation(ConversationType type, String targetId);

  Object getUnreadCount(ConversationType[] types, Continuation<? super Integer> continuation);
}
