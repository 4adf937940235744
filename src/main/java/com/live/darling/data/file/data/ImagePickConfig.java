/*
 * Parcelable image-pick limits: the list of allowed image types and a maximum size. The parcel
 * holds the type count, then each type's enum name, then the size. CREATOR reads them back in that
 * same order.
 */
package com.live.darling.data.file.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


public final class ImagePickConfig implements Parcelable {

    public static final Creator<ImagePickConfig> CREATOR = new Creator<ImagePickConfig>() {

        public ImagePickConfig createFromParcel(Parcel in) {
            int count = in.readInt();
            // Rebuilds the list by enum name; a name with no matching ImageType makes valueOf
            // throw.
            List list = new ArrayList(count);
            for (int i = 0; i != count; i++) {
                list.add(ImageType.valueOf(in.readString()));
            }
            // maxSize is read after the list, matching the order in writeToParcel.
            return new ImagePickConfig(list, in.readLong());
        }

        public ImagePickConfig[] newArray(int size) {
            return new ImagePickConfig[size];
        }
    };
    private final List<ImageType> available;
    private final long maxSize;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

    public ImagePickConfig(List<? extends ImageType> available, long maxSize) {
        // Stores the passed list itself, so later changes the caller makes to it show up here.
        this.available = (List<ImageType>) available;
        this.maxSize = maxSize;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        List<ImageType> list = this.available;
        // The count goes first so the reader knows how many names follow.
        dest.writeInt(list.size());
        for (ImageType imageType : list) {
            dest.writeString(imageType.name());
        }
        dest.writeLong(this.maxSize);
    }

    public ImagePickConfig() {
        // Flags 3 set both bits: the list becomes the static group and maxSize becomes 10 MB, so
        // the 0L passed here is not used.
        this(0L, 3);
    }

    // Bits of i select defaults: 1 = static image types, 2 = 10 MB size limit.
    public ImagePickConfig(long maxSize, int i) {
        // For example, i = 3 gives JPEG, PNG, WEBP and 10485760 bytes, while i = 1 gives the same
        // list with maxSize taken from the argument.
        this(((i & 1) != 0 ? kotlin.collections.ArraysKt.toList(ImageType.StaticGroup) : null), (i & 2 ) != 0 ? 10 * 1024 * 1024 : maxSize);
    }
}
