/*
 * Chat content that is also a NonActiveTransmissionMsg. Its isSignal, like the inherited
 * isCounted, delegates to ChatMessageContent's helpers, which give false and true.
 */
package com.live.darling.data.model.im;

public interface AgencyRechargeOption extends ChatMessageContent, NonActiveTransmissionMsg {

    @Override
    default boolean isSignal() {
        return DefaultImpls.isSignal(this);
    }

    final class DefaultImpls {
        public static boolean isCounted(AgencyRechargeOption option) {
            return ChatMessageContent.DefaultImpls.isCounted(option);
        }

        public static boolean isSignal(AgencyRechargeOption option) {
            return ChatMessageContent.DefaultImpls.isSignal(option);
        }
    }
}
