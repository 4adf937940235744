/*
 * Parcelable video-pick limits: minimum duration, maximum duration and maximum size. They are
 * written and read as three longs in that order.
 */
package com.live.darling.data.file.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoPickConfig implements Parcelable {
    public static final Creator<VideoPickConfig> CREATOR = new Creator<VideoPickConfig>() {

        public VideoPickConfig createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill minDuration,
            // maxDuration and maxSize in the order writeToParcel wrote them.
            return new VideoPickConfig(in.readLong(), in.readLong(), in.readLong());
        }

        public VideoPickConfig[] newArray(int size) {
            return new VideoPickConfig[size];
        }
    };
    private final long maxDuration;
    private final long maxSize;
    private final long minDuration;

    public VideoPickConfig() {
        // 7 sets all bits: minDuration becomes Long.MIN_VALUE and maxDuration and maxSize
        // Long.MAX_VALUE, so the 0L passed here is not used.
        this(0L, 7);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final long getMaxDuration() {
        return this.maxDuration;
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

    public final long getMinDuration() {
        return this.minDuration;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.minDuration);
        dest.writeLong(this.maxDuration);
        dest.writeLong(this.maxSize);
    }

    public VideoPickConfig(long minDuration, long maxDuration, long maxSize) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.maxSize = maxSize;
    }

    // Bits of i select defaults: 1 = no minimum duration, 2 = no maximum duration, 4 = no size limit.
    public VideoPickConfig(long maxDuration, int i) {
        // For example, i = 2 gives minDuration 0, maxDuration Long.MAX_VALUE and maxSize 0.
        this(((i & 1) != 0 ? Long.MIN_VALUE : 0L), (((i & 2) != 0 ? Long.MAX_VALUE : maxDuration)), (i & 4) != 0 ? Long.MAX_VALUE : 0L);
    }
}
