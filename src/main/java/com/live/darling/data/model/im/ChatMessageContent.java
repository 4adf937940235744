package com.live.darling.data.model.im;

import com.live.darling.libs.im.core.model.IMMessageContent;

public interface ChatMessageContent extends IMMessageContent {

    boolean isCounted();

    @Override
    boolean isSignal();

    /**
     * Defaults for implementers: messages are counted and are not signals.
     */
    final class DefaultImpls {
        public static boolean isCounted(ChatMessageContent content) {
            return true;
        }

        public static boolean isSignal(ChatMessageContent content) {
            return false;
        }
    }
}
