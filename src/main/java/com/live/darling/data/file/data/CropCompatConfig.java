/*
 * Parcelable wrapper around a single Uri, passed through the parcel with writeParcelable.
 */
package com.live.darling.data.file.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropCompatConfig implements Parcelable {

    public static final Creator<CropCompatConfig> CREATOR = new Creator<CropCompatConfig>() {

        public CropCompatConfig createFromParcel(Parcel in) {
            // Uses this class's class loader to rebuild the Uri; a null Uri written by
            // writeParcelable reads back as null.
            return new CropCompatConfig((Uri) in.readParcelable(CropCompatConfig.class.getClassLoader()));
        }

        public CropCompatConfig[] newArray(int size) {
            return new CropCompatConfig[size];
        }
    };
    private final Uri uri;

    public CropCompatConfig(Uri uri) {
        this.uri = uri;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on, so the Uri writes itself with the same parcel flags.
        dest.writeParcelable(this.uri, flags);
    }
}
