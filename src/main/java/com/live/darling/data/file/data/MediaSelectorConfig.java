/*
 * Parcelable choice of what to pick (image, video or both), together with image and video limits.
 * The parcel holds the type's enum name, then the image fields, then the video fields. The
 * defaults constructor fills in each part whose flag bit is set.
 */
package com.live.darling.data.file.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSelectorConfig implements Parcelable {

    public static final Creator<MediaSelectorConfig> CREATOR = new Creator<MediaSelectorConfig>() {

        public MediaSelectorConfig createFromParcel(Parcel in) {
            // Order matches writeToParcel: type name, then image, then video; an unknown name
            // makes valueOf throw.
            return new MediaSelectorConfig(PickMediaType.valueOf(in.readString()), ImagePickConfig.CREATOR.createFromParcel(in), VideoPickConfig.CREATOR.createFromParcel(in));
        }

        public MediaSelectorConfig[] newArray(int size) {
            return new MediaSelectorConfig[size];
        }
    };
    private final ImagePickConfig image;
    private final PickMediaType type;
    private final VideoPickConfig video;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final ImagePickConfig getImage() {
        return this.image;
    }

    public final PickMediaType getType() {
        return this.type;
    }

    public final VideoPickConfig getVideo() {
        return this.video;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // type must be non-null; its name() is what createFromParcel later passes to valueOf.
        dest.writeString(this.type.name());
        this.image.writeToParcel(dest, flags);
        this.video.writeToParcel(dest, flags);
    }

    public MediaSelectorConfig() {
        // 7 sets all three bits, so the nulls are replaced by IMAGE, ImagePickConfig(0L, 3) and
        // VideoPickConfig(0L, 7).
        this(null, null, null, 7);
    }

    public MediaSelectorConfig(PickMediaType pickMediaType, ImagePickConfig imagePickConfig, VideoPickConfig videoPickConfig, int i) {
        // Bit 1 picks IMAGE, bit 2 a default image config and bit 4 a default video config; for
        // example, i = 4 keeps the given type and image and defaults only the video.
        this((i & 1) != 0 ? PickMediaType.IMAGE : pickMediaType, (i & 2) != 0 ? new ImagePickConfig(0L, 3) : imagePickConfig, (i & 4) != 0 ? new VideoPickConfig(0L, 7) : videoPickConfig);
    }

    public MediaSelectorConfig(PickMediaType type, ImagePickConfig image, VideoPickConfig video) {
        this.type = type;
        this.image = image;
        this.video = video;
    }
}
