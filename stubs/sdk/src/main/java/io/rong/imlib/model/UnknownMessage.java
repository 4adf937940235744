// Stand-in for RongCloud IMLib's io.rong.imlib.model.UnknownMessage (RongCloud IM can't be had
// here): a content of no known type.
package io.rong.imlib.model;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:UnknownMsg", flag = MessageTag.NONE)
public class UnknownMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
