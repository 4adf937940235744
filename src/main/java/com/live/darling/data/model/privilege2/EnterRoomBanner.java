/*
 * Parcelable room-entry banner bag item: a default Asset plus per-language Assets, each Asset
 * holding a name and optional image and animation AssetInfo. The parcel layout is a 0/1 flag with
 * the optional default Asset, the map size, then each language key followed by its Asset. The
 * Creator reads the same sequence back into a LinkedHashMap. getAsset(String), inherited from
 * BagResource, resolves a language through the getters overridden here, falling back to the
 * default asset.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 进房横幅
 */
public final class EnterRoomBanner extends BagResource<EnterRoomBanner.Asset> {
    /**
     * Stores the values both in BagResource and in this class's own fields, which the overriding
     * getters and writeToParcel read.
     */
    public EnterRoomBanner(Asset asset, Map<String, Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    private final EnterRoomBanner.Asset asset;

    /**
     * Overrides the base getter, so BagResource.getAsset(String) falls back to this field.
     */
    @Override
    public EnterRoomBanner.Asset getAsset() {
        return this.asset;
    }

    /**
     * 多语言标识
     *
     * @see #getAsset(String)
     */
    private final Map<String, EnterRoomBanner.Asset> assets;

    /**
     * Overridden so the base class's language lookup reads this map.
     */
    @Override
    public Map<String, EnterRoomBanner.Asset> getAssets() {
        return this.assets;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        {
            // A 0 flag stands for a null default asset, a 1 flag precedes its data. The Creator
            // mirrors this check.
            EnterRoomBanner.Asset v = this.asset;
            if (v == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                v.writeToParcel(out, flags);
            }
        }
        // writes the map size and returns its entries
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(this.assets, out);
        // Each entry writes its key then the Asset layout with no presence flag, so map values
        // must be non-null.
        while (iterator.hasNext()) {
            Map.Entry e = (Map.Entry) iterator.next();
            out.writeString((String) e.getKey());
            ((EnterRoomBanner.Asset) e.getValue()).writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<EnterRoomBanner> {
        @Override
        public EnterRoomBanner createFromParcel(Parcel in) {
            // Flag 0 yields a null default asset without consuming more data.
            EnterRoomBanner.Asset asset = in.readInt() == 0 ? null : EnterRoomBanner.Asset.CREATOR.createFromParcel(in);
            // This count drives how many key/Asset pairs follow. With count 0 the map stays empty.
            int count = in.readInt();
            // LinkedHashMap keeps the entries in the order they were written.
            Map<String, EnterRoomBanner.Asset> assets = new LinkedHashMap<String, EnterRoomBanner.Asset>(count);
            // Each pass reads the key first, then the Asset, mirroring writeToParcel.
            for (int i = 0; i != count; ++i)
                assets.put(in.readString(), EnterRoomBanner.Asset.CREATOR.createFromParcel(in));
            return new EnterRoomBanner(asset, assets);
        }
        @Override
        public EnterRoomBanner[] newArray(int size) {
            return new EnterRoomBanner[size];
        }
    }
    /**
     * Android looks up this static CREATOR field when unparceling EnterRoomBanner.
     */
    public static final Parcelable.Creator<EnterRoomBanner> CREATOR = new Creator();

    /**
     * Look of one banner variant: a name plus optional image and animation AssetInfo, all
     * immutable.
     */
    public static final class Asset implements Parcelable {

        public Asset(String name, AssetInfo image, AssetInfo animation) {
            this.name = name;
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
            // Layout: name, then image and animation, each as a 0/1 flag plus an optional
            // AssetInfo. The Creator reads in this exact order.
            out.writeString(this.name);
            {
                AssetInfo v = this.image;
                if (v == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    v.writeToParcel(out, flags);
                }
            }
            {
                // Same flag scheme for the animation, written after the image.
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
                // Arguments are evaluated left to right, so the name, the image flag and data,
                // then the animation flag and data are read in writing order.
                return new Asset(
                        in.readString(),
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
         * Used by the outer Creator for the default asset and for every map value.
         */
        public static final Parcelable.Creator<Asset> CREATOR = new Creator();
    }
}
