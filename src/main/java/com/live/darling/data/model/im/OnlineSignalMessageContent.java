/*
 * Signal content that holds one payload string. Parceling writes just that string, and the Creator
 * reads it back to build a fresh instance.
 */
package com.live.darling.data.model.im;

import android.os.Parcel;
import android.os.Parcelable;

public final class OnlineSignalMessageContent extends SignalMessageContent {
    /**
     * The public static CREATOR field is what Android uses to recreate this type from a Parcel.
     */
    public static final Parcelable.Creator<OnlineSignalMessageContent> CREATOR = new Creator();
    private final String payloadData;

    public OnlineSignalMessageContent(String payloadData) {
        // payloadData is the only state this class holds.
        super();
        this.payloadData = payloadData;
    }

    @Override
    public String getPayloadData() {
        return payloadData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, so createFromParcel must read exactly one string. A null payload
        // comes back as null.
        dest.writeString(payloadData);
    }

    public static final class Creator implements Parcelable.Creator<OnlineSignalMessageContent> {
        @Override
        public OnlineSignalMessageContent createFromParcel(Parcel in) {
            // Goes through the constructor.
            return new OnlineSignalMessageContent(in.readString());
        }

        @Override
        public OnlineSignalMessageContent[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for typed-array
            // unparceling.
            return new OnlineSignalMessageContent[size];
        }
    }
}
