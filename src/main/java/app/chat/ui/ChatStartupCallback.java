/*
 * Resolves a conversation type from a numeric id that a callback supplies and hands the result
 * back to that same callback. ChatStartupControl.resolveConversationType reads the id, matches it
 * against ConversationType, then calls exactly one of onTypeResolved or onUnsupported.
 */
package app.chat.ui;

import com.live.darling.libs.im.core.model.ConversationType;

import app.logging.AppLogger;

public interface ChatStartupCallback {

    int getConversationTypeId();

    void onTypeResolved(ConversationType conversationType);

    void onUnsupported();

    String getModelDescription();

    public final static class ChatStartupControl {

        public static void resolveConversationType(ChatStartupCallback callback) {
            // Look up the type by its public id; unknown ids fall back to UNSUPPORTED
            int typeId = callback.getConversationTypeId();
            ConversationType conversationType = null;
            // Linear scan in enum order; the first constant whose public id matches wins.
            for (ConversationType type : ConversationType.values()) {
                if (type.getPublicId() == typeId) {
                    conversationType = type;
                    break;
                }
            }
            if (conversationType == null) {
                conversationType = ConversationType.UNSUPPORTED;
            }
            // An id that matches UNSUPPORTED's own public id also lands here, so onTypeResolved
            // never receives UNSUPPORTED.
            if (conversationType == ConversationType.UNSUPPORTED) {
                AppLogger.instance.warn("ChatStartupControl",
                        "unsupported type of "
                                + callback.getConversationTypeId()
                                + ", "
                                + callback.getModelDescription());
                callback.onUnsupported();
            } else {
                callback.onTypeResolved(conversationType);
            }
        }

    }

}
