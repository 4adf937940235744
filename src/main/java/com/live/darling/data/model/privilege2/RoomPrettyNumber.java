/*
 * Holds a room number string plus a primary Asset and a keyed map of Assets, and moves all three
 * through an Android Parcel. writeToParcel and the nested Creator must mirror each other exactly:
 * first the optional asset behind a 0/1 flag, then the keyed map, then the number string. Each
 * Asset writes its icon and image behind their own flags, and its Creator reads them back in that
 * order.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Passes the primary asset and the map to BagResource but also keeps its own references, which the
 * getAsset and getAssets overrides return.
 */
public final class RoomPrettyNumber extends BagResource<RoomPrettyNumber.Asset> {
    private final Map<String, Asset> assets;
    private final Asset asset;
    private final String number;
    public static final Parcelable.Creator<RoomPrettyNumber> CREATOR = new RoomPrettyNumber.Creator();

    public RoomPrettyNumber(Asset asset, Map<String, Asset> assets, String number) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
        this.number = number;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    public final String getNumber() {
        return this.number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A 1 flag comes before the asset's fields and a 0 flag stands alone, so the Creator can
        // tell a null asset from a present one without reading further.
        Asset asset = this.asset;
        if (asset == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            asset.writeToParcel(parcel, flags);
        }
        // createFromParcel reads an int count right after the asset and then that many key/asset
        // pairs, so the entries this iterator yields must be written as key then asset.
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(assets, parcel);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            parcel.writeString((String) entry.getKey());
            ((Asset) entry.getValue()).writeToParcel(parcel, flags);
        }
        // The number is written last, so it must stay after the map entries for the Creator to
        // find it.
        parcel.writeString(this.number);
    }

    @Override
    public Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<RoomPrettyNumber> {
        @Override
        public final RoomPrettyNumber createFromParcel(Parcel parcel) {
            Asset asset = parcel.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(parcel);
            // A negative count makes the LinkedHashMap constructor throw IllegalArgumentException,
            // while a count of 0 gives an empty map and skips the loop.
            int size = parcel.readInt();
            Map<String, Asset> map = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                // Key and asset are read as arguments left to right, matching the write order. A
                // repeated key keeps only the last asset read, and LinkedHashMap keeps
                // first-insertion order.
                map.put(parcel.readString(), Asset.CREATOR.createFromParcel(parcel));
            }
            String number = parcel.readString();
            return new RoomPrettyNumber(asset, map, number);
        }

        @Override
        public final RoomPrettyNumber[] newArray(int i) {
            return new RoomPrettyNumber[i];
        }
    }

    public static final class Asset implements Parcelable {
        private final AssetInfo icon;
        private final AssetInfo image;
        public static final Parcelable.Creator<Asset> CREATOR = new Asset.Creator();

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

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            AssetInfo assetInfo = this.icon;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
            // Image follows icon, each with its own flag. For example, a null icon and a present
            // image write 0, then 1 and the image's fields.
            assetInfo = this.image;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
        }

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public final Asset createFromParcel(Parcel parcel) {
                // Java evaluates arguments left to right, so the icon's flag and fields are
                // consumed before the image's, mirroring writeToParcel.
                return new Asset(parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final Asset[] newArray(int i) {
                return new Asset[i];
            }
        }
    }
}
