/*
 * Parcelable head-wear bag item: a default Asset plus per-language Assets. Each Asset holds a
 * name, a brief and optional thumb, image and animation AssetInfo. The parcel layout is a 0/1 flag
 * with the optional default Asset, the map size, then each language key followed by its Asset, and
 * the Creator reads it back in that order into a LinkedHashMap. getAsset(String), inherited from
 * BagResource, returns the asset for a language or the default one, through the getters overridden
 * here.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HeadWear extends BagResource<HeadWear.Asset> {
    /**
     * Passes the values to BagResource and keeps its own copies of the references, which the
     * overriding getters and writeToParcel use.
     */
    public HeadWear(Asset asset, Map<String, Asset> assets) {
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
     *
     * @see #getAsset(String)
     */
    private final Map<String, Asset> assets;

    /**
     * Overridden so BagResource.getAsset(String) searches this map.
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
            // Writes flag 0 for a null default asset, or flag 1 followed by its data. The Creator
            // checks the same flag.
            HeadWear.Asset v = this.asset;
            if (v == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                v.writeToParcel(out, flags);
            }
        }
        // writes the map size and returns its entries
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(this.assets, out);
        // Each entry is a key string then the Asset's layout; values carry no presence flag, so
        // they must be non-null.
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            out.writeString((String) e.getKey());
            ((HeadWear.Asset) e.getValue()).writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<HeadWear> {
        @Override
        public HeadWear createFromParcel(Parcel in) {
            // Flag 0 gives a null default asset and nothing more is read for it.
            HeadWear.Asset asset = in.readInt() == 0 ? null : HeadWear.Asset.CREATOR.createFromParcel(in);
            // The count is the size written before the entries. For example, 3 means three
            // key/Asset pairs follow.
            int count = in.readInt();
            // LinkedHashMap preserves the written entry order.
            Map<String, HeadWear.Asset> assets = new LinkedHashMap<String, HeadWear.Asset>(count);
            // Reads the key before the Asset in each pass, matching writeToParcel's order.
            for (int i = 0; i != count; ++i)
                assets.put(in.readString(), HeadWear.Asset.CREATOR.createFromParcel(in));
            return new HeadWear(asset, assets);
        }
        @Override
        public HeadWear[] newArray(int size) {
            return new HeadWear[size];
        }
    }
    /**
     * Android looks up this static CREATOR field to rebuild HeadWear instances.
     */
    public static final Parcelable.Creator<HeadWear> CREATOR = new Creator();

    /**
     * 头饰
     */
    public static final class Asset implements Parcelable {

        /**
         * Any of the three AssetInfo parts may be null; the parcel layout records which ones are
         * present.
         */
        public Asset(String name, String brief, AssetInfo thumb, AssetInfo image, AssetInfo animation) {
            this.name = name;
            this.brief = brief;
            this.thumb = thumb;
            this.image = image;
            this.animation = animation;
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

        private final AssetInfo thumb;
        public final AssetInfo getThumb() {
            return this.thumb;
        }

        private final AssetInfo image;
        public final AssetInfo getImage() {
            return this.image;
        }

        private final AssetInfo animation;
        public final AssetInfo getAnimation() {
            return this.animation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Layout: name and brief, then thumb, image and animation, each as a 0/1 flag plus an
            // optional AssetInfo. The Creator reads in this order.
            out.writeString(this.name);
            out.writeString(this.brief);
            {
                // 0 marks a null thumb; 1 is followed by the AssetInfo's data.
                AssetInfo v = this.thumb;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                // Same flag scheme for the image, written after the thumb.
                AssetInfo v = this.image;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                // The animation comes last, with the same flag scheme.
                AssetInfo v = this.animation;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
        }

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                // Left-to-right argument evaluation reads name, brief, then each flag just before
                // its AssetInfo, so the order matches the writer. Changing the parameter order
                // would misread the parcel.
                return new Asset(
                        in.readString(),
                        in.readString(),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in),
                        in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in)
                );
            }
            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
        /**
         * Used by the outer Creator for the default asset and every map value.
         */
        public static final Parcelable.Creator<Asset> CREATOR = new Creator();
    }
}
