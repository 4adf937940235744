/*
 * Media content that is also general content. Its own isSignal default, through DefaultImpls,
 * returns false.
 */
package com.live.darling.data.model.im;

import com.live.darling.libs.im.core.model.IMMediaMessageContent;

public interface MediaUploadContent extends IMMediaMessageContent, GeneralMessageContent {
    @Override
    default boolean isSignal() {
        return DefaultImpls.isSignal(this);
    }

    final class DefaultImpls {
        public static boolean isSignal(MediaUploadContent content) {
            return false;
        }
    }
}
