package app.im;

import com.live.darling.libs.im.core.model.ConversationType;

import app.im.listener.ConversationReadListener;

import w10.d_2;

public interface ImConversationService {
  void addListener(ConversationReadListener listener);

  void clearConversation(ConversationType type, String targetId);

  /**
   * A single Integer result covers every conversation type passed in the array.
   */
  Object getUnreadCount(ConversationType[] types, d_2<? super Integer> continuation);
}
