/*
 * Singleton for general content with no defined type. It is not a signal, and parceling writes one
 * int so that unparceling returns the shared INSTANCE.
 */
package com.live.darling.data.model.im;

import android.os.Parcel;
import android.os.Parcelable;

public final class UndefinedMessageContent implements GeneralMessageContent {
    public static final UndefinedMessageContent INSTANCE = new UndefinedMessageContent();
    public static final Parcelable.Creator<UndefinedMessageContent> CREATOR = new Creator();

    @Override
    public boolean isSignal() {
        // Calls the GeneralMessageContent helper directly, so the result is false.
        return GeneralMessageContent.DefaultImpls.isSignal(this);
    }

    private UndefinedMessageContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Creator reads this int back before returning INSTANCE. No instance state is carried,
        // because the class has none.
        dest.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<UndefinedMessageContent> {
        @Override
        public UndefinedMessageContent createFromParcel(Parcel in) {
            in.readInt();
            return INSTANCE;
        }

        @Override
        public UndefinedMessageContent[] newArray(int size) {
            return new UndefinedMessageContent[size];
        }
    }
}
