/*
 * Singleton empty share content. Parceling writes one int, and unparceling reads it back and
 * returns INSTANCE, so identity survives a round trip.
 */
package com.live.darling.data.model.im;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyShareMessageContent extends ShareMessageContent {
    public static final EmptyShareMessageContent INSTANCE = new EmptyShareMessageContent();

    public static final Parcelable.Creator<EmptyShareMessageContent> CREATOR = new Creator();

    private EmptyShareMessageContent() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads this int back, which keeps the parcel's read position in step
        // with what was written.
        dest.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<EmptyShareMessageContent> {
        @Override
        public EmptyShareMessageContent createFromParcel(Parcel in) {
            in.readInt();
            return INSTANCE;
        }

        @Override
        public EmptyShareMessageContent[] newArray(int size) {
            return new EmptyShareMessageContent[size];
        }
    }
}
