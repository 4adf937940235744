/*
 * Parcelable chat bubble bag item: a default Asset plus per-language Assets. Each Asset holds a
 * name, a brief, AssetInfo parts for image, bg and the four corners, and a text color. Writing and
 * reading mirror each other: a 0/1 presence flag and the optional default Asset, the map size,
 * then each language key followed by its Asset. Inside an Asset, strings are written directly and
 * each AssetInfo gets its own 0/1 flag. getAsset(String), inherited from BagResource, resolves a
 * language through the getters overridden here.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 聊天气泡
 */
public final class Bubble extends BagResource<Bubble.Asset> {

    /**
     * Hands the values to BagResource and also keeps them in this class's own fields, which the
     * overriding getters and writeToParcel read.
     */
    public Bubble(Bubble.Asset asset, Map<String, Bubble.Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    private final Asset asset;

    /**
     * Overrides the base getter, so BagResource.getAsset(String) falls back to this field.
     */
    @Override
    public Asset getAsset() {
        return this.asset;
    }

    /**
     * 多语言标识
     * @see #getAsset(String)
     */
    private final Map<String, Asset> assets;

    /**
     * Overridden so BagResource.getAsset(String) looks languages up in this map.
     */
    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        {
            // Writes 0 for a missing default asset, or 1 followed by the asset. The Creator reads
            // this flag before deciding whether to read an Asset.
            Asset v = this.asset;
            if (v == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                v.writeToParcel(out, flags);
            }
        }
        // writes the map size and returns its entries
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(this.assets, out);
        // Each entry is a key string followed by the Asset's own layout. No presence flag is
        // written for map values, so they must be non-null.
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            out.writeString((String) e.getKey());
            ((Asset) e.getValue()).writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<Bubble> {
        @Override
        public Bubble createFromParcel(Parcel in) {
            // Reads the presence flag for the default asset. On 0 the asset is null and nothing
            // more is consumed for it.
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            // The entry count is the size written just before the map entries.
            int count = in.readInt();
            // LinkedHashMap keeps the written order, so keys written as en then ar come back as en
            // then ar.
            Map<String, Asset> assets = new LinkedHashMap<String, Asset>(count);
            // Each pass consumes one key string then one full Asset, matching the writer; the loop
            // ends when i reaches count.
            for (int i = 0; i != count; ++i)
                assets.put(in.readString(), Asset.CREATOR.createFromParcel(in));
            return new Bubble(asset, assets);
        }
        @Override
        public Bubble[] newArray(int size) {
            return new Bubble[size];
        }
    }
    /**
     * Android looks up this static CREATOR field to rebuild Bubble instances from a parcel.
     */
    public static final Parcelable.Creator<Bubble> CREATOR = new Creator();

    /**
     * Look of one bubble variant, all fields immutable: name, brief, AssetInfo parts for image,
     * background and the four corners, and a text color string. Any AssetInfo may be null.
     */
    public static final class Asset implements Parcelable {

        public Asset(String name, String brief, AssetInfo image, AssetInfo bg, AssetInfo topLeft, AssetInfo bottomLeft, AssetInfo topRight, AssetInfo bottomRight, String textColor) {
            this.name = name;
            this.brief = brief;
            this.image = image;
            this.bg = bg;
            this.topLeft = topLeft;
            this.bottomLeft = bottomLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.textColor = textColor;
        }

        /**
         * 名称
         */
        private final String name;
        public final String getName() {
            return this.name;
        }

        private final String brief;
        public final String getBrief() {
            return this.brief;
        }

        private final AssetInfo image;
        public final AssetInfo getImage() {
            return this.image;
        }

        private final AssetInfo bg;
        public final AssetInfo getBg() {
            return this.bg;
        }

        private final AssetInfo topLeft;
        public final AssetInfo getTopLeft() {
            return this.topLeft;
        }

        private final AssetInfo bottomLeft;
        public final AssetInfo getBottomLeft() {
            return this.bottomLeft;
        }

        private final AssetInfo topRight;
        public final AssetInfo getTopRight() {
            return this.topRight;
        }

        private final AssetInfo bottomRight;
        public final AssetInfo getBottomRight() {
            return this.bottomRight;
        }

        private final String textColor;
        public final String getTextColor() {
            return this.textColor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Layout: name and brief, then image, bg, topLeft, bottomLeft, topRight and
            // bottomRight, each as a flag plus an optional AssetInfo, then textColor. The Creator
            // reads them in this order.
            out.writeString(this.name);
            out.writeString(this.brief);
            {
                // 0 marks a null image; 1 is followed by the AssetInfo's own data.
                AssetInfo v = this.image;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                // The background uses the same flag scheme.
                AssetInfo v = this.bg;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                // The four corner parts follow in the order top-left, bottom-left, top-right,
                // bottom-right, and the reader must keep that order.
                AssetInfo v = this.topLeft;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                AssetInfo v = this.bottomLeft;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                AssetInfo v = this.topRight;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                AssetInfo v = this.bottomRight;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            // textColor is written last and read last by the Creator.
            out.writeString(this.textColor);
        }

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so each readInt flag is read just before
                // its AssetInfo, matching the writer. Reordering the constructor's parameters
                // would misalign decoding.
                return new Asset(
                        in.readString(),
                        in.readString(),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readString()
                );
            }
            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
        /**
         * Used by Bubble's Creator for both the default asset and each map value.
         */
        public static final Parcelable.Creator<Asset> CREATOR = new Creator();
    }
}
