/*
 * Parcelable holder of one optional string, form, which is written and read as a single parcel
 * string.
 */
package com.live.darling.data.file.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraCompatConfig implements Parcelable {

    public static final Creator<CameraCompatConfig> CREATOR = new Creator<CameraCompatConfig>() {

        public CameraCompatConfig createFromParcel(Parcel in) {
            // Reads back the one string written by writeToParcel, null included.
            return new CameraCompatConfig(in.readString());
        }

        public CameraCompatConfig[] newArray(int size) {
            return new CameraCompatConfig[size];
        }
    };
    private final String form;

    /**
     * Leaves form null; Parcel.writeString accepts null and readString returns it as null.
     */
    public CameraCompatConfig() {
        this(null);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.form);
    }

    public CameraCompatConfig(String form) {
        this.form = form;
    }
}
