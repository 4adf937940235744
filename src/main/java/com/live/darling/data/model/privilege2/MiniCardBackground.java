/*
 * Models one optional selected Asset and a string-keyed map of Assets, where each Asset has a name
 * and optional image and animation AssetInfo. writeToParcel and Creator.createFromParcel share one
 * wire layout: a 0/1 flag and the selected asset, then the map size, then key and Asset pairs.
 * Readers consume fields strictly in write order, so adding or moving a field means editing both
 * methods identically.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MiniCardBackground extends BagResource<MiniCardBackground.Asset> {

    /**
     * Carries no brief text; the name is written first, then each AssetInfo behind its own flag.
     */
    public static final class Asset implements Parcelable {

        private final String name;
        private final AssetInfo image;
        private final AssetInfo animation;

        public Asset(String name, AssetInfo image, AssetInfo animation) {
            this.name = name;
            this.image = image;
            this.animation = animation;
        }

        public final String getName() {
            return this.name;
        }

        public final AssetInfo getImage() {
            return this.image;
        }

        public final AssetInfo getAnimation() {
            return this.animation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * For an asset with neither image nor animation, this writes the name followed by two 0
         * ints.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            if (this.image == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.image.writeToParcel(parcel, flags);
            }

            if (this.animation == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.animation.writeToParcel(parcel, flags);
            }
        }

        public static final Parcelable.Creator<Asset> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                // Reads into locals so the name, image flag and animation flag are consumed in the
                // same order writeToParcel produced them.
                String name = in.readString();
                AssetInfo image = in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in);
                AssetInfo animation = in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in);
                return new Asset(name, image, animation);
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    /**
     * The same references go to the base constructor; getAsset and getAssets return them
     * unchanged.
     */
    private final Asset asset;
    private final Map<String, Asset> assets;

    public MiniCardBackground(Asset asset, Map<String, Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    @Override
    public Asset getAsset() {
        return this.asset;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    /**
     * A null selected asset costs only one int, and the map part follows in every case. Each map
     * value must be non-null because no flag precedes it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.asset == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.asset.writeToParcel(parcel, flags);
        }

        // writes the map size and hands back the entry iterator
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(assets, parcel);

        // Iteration order here becomes the insertion order of the LinkedHashMap built on read.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            parcel.writeString((String)entry.getKey());
            MiniCardBackground.Asset value = (MiniCardBackground.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MiniCardBackground> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<MiniCardBackground> {
        @Override
        public MiniCardBackground createFromParcel(Parcel in) {
            // Flag 0 means the selected asset was null; any other value means its fields follow.
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            int assetsSize = in.readInt();
            AbstractMap assets = new LinkedHashMap(assetsSize);

            // Loops exactly assetsSize times; zero skips the loop, and a duplicated key would keep
            // only the last value.
            for(int i = 0; i != assetsSize; ++i) {
                String key = in.readString();
                Asset value = Asset.CREATOR.createFromParcel(in);
                assets.put(key, value);
            }

            return new MiniCardBackground(asset, assets);
        }

        @Override
        public MiniCardBackground[] newArray(int size) {
            return new MiniCardBackground[size];
        }
    }
}
