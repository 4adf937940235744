/*
 * Holds one optional selected Asset plus a string-keyed map of Assets, each with a name, brief
 * text and optional image and animation AssetInfo, and moves it across Android Parcels.
 * writeToParcel emits the selected asset behind a 0/1 presence flag, then the map size and each
 * key followed by that Asset's fields. Creator.createFromParcel reads them back in exactly that
 * order into a LinkedHashMap. The two sides must change together, as any reordering shifts every
 * later read.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MicAperture extends BagResource<MicAperture.Asset> {

    /**
     * Each nullable AssetInfo is written as a flag: 0 for null, or 1 followed by its own fields.
     */
    public static final class Asset implements Parcelable {

        private final String name;
        private final String brief;
        private final AssetInfo image;
        private final AssetInfo animation;

        public Asset(String name, String brief, AssetInfo image, AssetInfo animation) {
            this.name = name;
            this.brief = brief;
            this.image = image;
            this.animation = animation;
        }

        public final String getName() {
            return this.name;
        }

        public final String getBrief() {
            return this.brief;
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
         * Layout is name, brief, image, animation; an asset with an image but no animation writes
         * name, brief, 1, the image fields, then 0.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            parcel.writeString(this.brief);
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
                // Java evaluates arguments left to right, so the two strings and each
                // flag-then-AssetInfo pair are read in the order they were written.
                return new Asset(in.readString(), in.readString(), in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in));
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    /**
     * Also handed to the base constructor; the overridden getters return these references.
     */
    private final Asset asset;
    private final Map<String, Asset> assets;

    public MicAperture(Asset asset, Map<String, Asset> assets) {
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
     * Map values get no presence flag, so a null value would throw NullPointerException at
     * value.writeToParcel.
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

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            parcel.writeString((String)entry.getKey());
            MicAperture.Asset value = (MicAperture.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MicAperture> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<MicAperture> {
        @Override
        public MicAperture createFromParcel(Parcel in) {
            Asset asset;
            if (in.readInt() == 0) {
                asset = null;
            } else {
                asset = Asset.CREATOR.createFromParcel(in);
            }

            // A size of zero yields an empty map; a negative size makes the LinkedHashMap
            // constructor throw IllegalArgumentException.
            int assetSize = in.readInt();
            AbstractMap assets = new LinkedHashMap(assetSize);

            // Reads a key then a full Asset per entry, mirroring the writer; LinkedHashMap keeps
            // the written entry order.
            for(int i = 0; i != assetSize; ++i) {
                String key = in.readString();
                Asset value = MicAperture.Asset.CREATOR.createFromParcel(in);
                assets.put(key, value);
            }

            return new MicAperture(asset, assets);
        }

        @Override
        public MicAperture[] newArray(int size) {
            return new MicAperture[size];
        }
    }
}
