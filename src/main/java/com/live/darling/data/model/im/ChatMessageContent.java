/*
 * Chat content interface whose defaults mark every message as counted and as not a signal. Both
 * defaults go through static DefaultImpls helpers that subtypes such as AgencyRechargeOption
 * reuse.
 */
package com.live.darling.data.model.im;

import com.live.darling.libs.im.core.model.IMMessageContent;

public interface ChatMessageContent extends IMMessageContent {

    default boolean isCounted() {
        return DefaultImpls.isCounted(this);
    }

    @Override
    default boolean isSignal() {
        return DefaultImpls.isSignal(this);
    }

    final class DefaultImpls {
        public static boolean isCounted(ChatMessageContent content) {
            return true;
        }

        public static boolean isSignal(ChatMessageContent content) {
            return false;
        }
    }
}
