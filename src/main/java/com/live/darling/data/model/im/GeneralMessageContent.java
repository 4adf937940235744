/*
 * IM content interface whose default isSignal returns false. The value comes from a static
 * DefaultImpls helper that implementers such as UndefinedMessageContent call directly.
 */
package com.live.darling.data.model.im;

import com.live.darling.libs.im.core.model.IMMessageContent;

public interface GeneralMessageContent extends IMMessageContent {
    @Override
    default boolean isSignal() {
        return DefaultImpls.isSignal(this);
    }

    final class DefaultImpls {
        public static boolean isSignal(GeneralMessageContent content) {
            return false;
        }
    }
}
