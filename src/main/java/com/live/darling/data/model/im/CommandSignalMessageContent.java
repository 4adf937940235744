/*
 * Signal message content that carries a single payload string. It is made Parcelable by writing
 * that string alone and rebuilding an instance from it.
 */
package com.live.darling.data.model.im;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommandSignalMessageContent extends SignalMessageContent {
    /**
     * CREATOR is the static field Android looks up when unparceling this type; it must stay public
     * and named CREATOR.
     */
    public static final Parcelable.Creator<CommandSignalMessageContent> CREATOR = new Creator();
    private final String payloadData;

    public CommandSignalMessageContent(String payloadData) {
        // This class keeps only payloadData.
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
        // Writes only payloadData, which createFromParcel reads back as its sole value. A null
        // payload round-trips as null, since writeString and readString accept null.
        dest.writeString(payloadData);
    }

    public static final class Creator implements Parcelable.Creator<CommandSignalMessageContent> {
        @Override
        public CommandSignalMessageContent createFromParcel(Parcel in) {
            // Rebuilds through the constructor.
            return new CommandSignalMessageContent(in.readString());
        }

        @Override
        public CommandSignalMessageContent[] newArray(int size) {
            // Allocates an array of nulls of the requested size, as Parcelable.Creator requires
            // for typed arrays.
            return new CommandSignalMessageContent[size];
        }
    }
}
