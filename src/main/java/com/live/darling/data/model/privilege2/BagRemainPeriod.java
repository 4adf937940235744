/*
 * Parcelable value for a bag item's remaining countdown in seconds, with a default label and
 * labels keyed by language. writeToParcel and the Creator share one layout: the seconds as a long,
 * the default label, the map size, then each key and value string in iteration order.
 * getShowText(String) looks up a language key and falls back to the default label.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 背包商品的剩余时间
 */
public final class BagRemainPeriod implements Parcelable {

    public BagRemainPeriod(long periodSecs, String showText, Map<String, String> showTexts) {
        this.periodSecs = periodSecs;
        this.showText = showText;
        this.showTexts = showTexts;
    }

    /**
     * 倒计时多少秒
     */
    private final long periodSecs;
    public final long getPeriodSecs() {
        return this.periodSecs;
    }

    /**
     * 展示的小标签, 默认语言
     */
    private final String showText;
    public final String getShowText() {
        return this.showText;
    }

    /**
     * 展示的小标签
     *
     * @see #getShowText(String)
     */
    private final Map<String, String> showTexts;
    public final Map<String, String> getShowTexts() {
        return this.showTexts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel holds no field names, so this order must match createFromParcel exactly.
        out.writeLong(this.periodSecs);
        out.writeString(this.showText);
        // writes the map size and returns its entries
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(this.getShowTexts(), out);
        // Each entry adds two strings, key then value. Two labels therefore add four strings after
        // the size.
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            out.writeString((String) e.getKey());
            out.writeString((String) e.getValue());
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<BagRemainPeriod> {
        @Override
        public BagRemainPeriod createFromParcel(Parcel in) {
            long periodSecs = in.readLong();
            String showText = in.readString();
            // This size is the one written before the entries, and it tells how many key/value
            // pairs follow.
            int count = in.readInt();
            // LinkedHashMap keeps entries in the order they were written, so iteration order
            // survives the round trip.
            Map<String, String> showTexts = new LinkedHashMap<String, String>(count);
            for (int i = 0; i != count; ++i)
                showTexts.put(in.readString(), in.readString());
            return new BagRemainPeriod(periodSecs, showText, showTexts);
        }
        @Override
        public BagRemainPeriod[] newArray(int size) {
            return new BagRemainPeriod[size];
        }
    }
    public static final Parcelable.Creator<BagRemainPeriod> CREATOR = new Creator();

    /**
     * 根据语言取 display text，取不到取默认的
     */
    public final String getShowText(String handle) {
        // A null from the map, whether the key is absent or maps to null, falls back to the
        // default label.
        String text = this.getShowTexts().get(handle);
        if (text == null)
            text = this.getShowText();

        return text;
    }
}
