/*
 * Models one optional selected Asset and a string-keyed map of Assets, where each Asset has a name
 * plus optional list and grid AssetInfo. writeToParcel writes the selected asset behind a 0/1
 * flag, then the map size and key/Asset pairs. Creator.createFromParcel reads the same sequence
 * and keeps entry order with a LinkedHashMap. Any field that is added must be written and read at
 * the same position.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomListBackground extends BagResource<RoomListBackground.Asset> {
    private final Asset asset;
    private final Map<String, Asset> assets;

    /**
     * The name comes first, then listImage and gridImage, each behind its own flag.
     */
    public static final class Asset implements Parcelable {

        private final String name;
        private final AssetInfo listImage;
        private final AssetInfo gridImage;

        public Asset(String name, AssetInfo listImage, AssetInfo gridImage) {
            this.name = name;
            this.listImage = listImage;
            this.gridImage = gridImage;
        }

        public final String getName() {
            return this.name;
        }

        public final AssetInfo getListImage() {
            return this.listImage;
        }

        public final AssetInfo getGridImage() {
            return this.gridImage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * An asset with only a grid image writes the name, 0, then 1 and the grid fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            if (this.listImage == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.listImage.writeToParcel(parcel, flags);
            }

            if (this.gridImage == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.gridImage.writeToParcel(parcel, flags);
            }

        }

        public static final Parcelable.Creator<Asset> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                // The second ternary tests != 0 with swapped branches, which is the same rule as
                // the first: non-zero means an AssetInfo follows.
                return new Asset(in.readString(), (
                        (in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in)))
                        , (
                        (in.readInt() != 0 ? AssetInfo.CREATOR.createFromParcel(in) : null)));
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    /**
     * The same references are given to the base constructor and returned by the overridden
     * getters.
     */
    public RoomListBackground(Asset asset, Map<String, Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    /**
     * Map values are written without a presence flag, so none may be null.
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

        // Entry order here is the order the reader's LinkedHashMap will reproduce.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            parcel.writeString((String)entry.getKey());
            RoomListBackground.Asset value = (RoomListBackground.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

    }

    @Override
    public RoomListBackground.Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoomListBackground> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RoomListBackground> {
        @Override
        public RoomListBackground createFromParcel(Parcel in) {
            // 0 stands for a null selected asset, matching writeToParcel.
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            // Zero skips the loop and yields an empty map; a negative count makes the
            // LinkedHashMap constructor throw IllegalArgumentException.
            int assetSize = in.readInt();
            AbstractMap assets = new LinkedHashMap(assetSize);

            // Each pass reads a key and then a complete Asset; a repeated key keeps only the later
            // value.
            for(int i = 0; i != assetSize; ++i) {
                String key = in.readString();
                Asset value = Asset.CREATOR.createFromParcel(in);
                assets.put(key, value);
            }

            return new RoomListBackground(asset, assets);
        }

        @Override
        public RoomListBackground[] newArray(int size) {
            return new RoomListBackground[size];
        }
    }
}
