/*
 * Parcelable pair of image and video pick limits. It is written to a parcel as the image fields
 * followed by the video fields.
 */
package com.live.darling.data.file.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class BothPickConfig implements Parcelable {

    public static final Creator<BothPickConfig> CREATOR = new Creator<BothPickConfig>() {

        public BothPickConfig createFromParcel(Parcel in) {
            // Reads in the same order writeToParcel writes, image fields first and then video
            // fields, each through that class's own CREATOR.
            return new BothPickConfig(ImagePickConfig.CREATOR.createFromParcel(in), VideoPickConfig.CREATOR.createFromParcel(in));
        }

        public BothPickConfig[] newArray(int size) {
            return new BothPickConfig[size];
        }
    };
    private final ImagePickConfig image;
    private final VideoPickConfig video;

    public BothPickConfig(ImagePickConfig image, VideoPickConfig video) {
        this.image = image;
        this.video = video;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final ImagePickConfig getImage() {
        return this.image;
    }

    public final VideoPickConfig getVideo() {
        return this.video;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel; a null part throws here, since each one is
        // dereferenced.
        this.image.writeToParcel(dest, flags);
        this.video.writeToParcel(dest, flags);
    }
}
