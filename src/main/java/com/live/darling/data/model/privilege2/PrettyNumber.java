/*
 * Models a number value with one optional selected Asset and a string-keyed map of Assets, each
 * Asset being a pair of optional icon and image AssetInfo. writeToParcel writes the flagged
 * selected asset, the map size with key/Asset pairs, and finally the number string.
 * Creator.createFromParcel reads the same parts in that order. Because number comes last, it can
 * be read correctly only after every map entry has been consumed.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrettyNumber extends BagResource<PrettyNumber.Asset> {
    /**
     * Serialized after the map rather than first, matching the field that createFromParcel reads
     * last.
     */
    private final String number;
    private final Asset asset;
    private final Map<String, Asset> assets;

    public final String getNumber() {
        return this.number;
    }

    /**
     * Has no name field; both members are nullable, and each is written as a 0/1 flag followed by
     * the AssetInfo when present.
     */
    public static final class Asset implements Parcelable {

        private final AssetInfo icon;
        private final AssetInfo image;

        public Asset(AssetInfo icon, AssetInfo image) {
            this.icon = icon;
            this.image = image;
        }

        public final AssetInfo getIcon() {
            return this.icon;
        }

        public final AssetInfo getImage() {
            return this.image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * An asset with only an image writes 0, then 1 and the image fields.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (this.icon == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.icon.writeToParcel(parcel, flags);
            }

            if (this.image == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.image.writeToParcel(parcel, flags);
            }

        }

        public static final Parcelable.Creator<Asset> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                // Arguments evaluate left to right, so the icon flag and icon are read before the
                // image flag and image.
                return new Asset(
                        (in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in)),
                        (in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in))
                );
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    /**
     * Parameter order differs from the wire order, where number comes after the map.
     */
    public PrettyNumber(Asset asset, Map<String, Asset> assets, String number) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
        this.number = number;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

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

        // Entries are written in map iteration order; values have no null flag, so each must be
        // non-null.
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            parcel.writeString((String)entry.getKey());
            PrettyNumber.Asset value = (PrettyNumber.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

        // Written after all entries, so the reader reaches it only once its loop has read
        // assetSize pairs.
        parcel.writeString(this.number);
    }

    @Override
    public PrettyNumber.Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PrettyNumber> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<PrettyNumber> {
        @Override
        public PrettyNumber createFromParcel(Parcel in) {
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            int assetSize = in.readInt();
            AbstractMap assets = new LinkedHashMap(assetSize);

            for(int i = 0; i != assetSize; ++i) {
                String key = in.readString();
                Asset value = Asset.CREATOR.createFromParcel(in);
                assets.put(key, value);
            }

            // Read last, mirroring writeToParcel; moving this above the loop would misread the
            // first key as the number.
            String number = in.readString();
            return new PrettyNumber(asset, assets, number);
        }

        @Override
        public PrettyNumber[] newArray(int size) {
            return new PrettyNumber[size];
        }
    }
}
