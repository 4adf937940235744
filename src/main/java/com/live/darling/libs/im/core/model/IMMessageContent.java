/*
 * Message content that can be parcelled and says whether it is a signal.
 */
package com.live.darling.libs.im.core.model;

import android.os.Parcelable;

public interface IMMessageContent extends Parcelable {
   boolean isSignal();
}
