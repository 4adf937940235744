// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent (RongCloud IM can't be had
// here): the base of every message content; subclasses encode themselves.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private String extra;

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
