/*
 * Models a background with a long id, one optional selected Asset and a string-keyed map of
 * Assets. Each Asset has a name, brief text and optional thumb, image and animation AssetInfo.
 * writeToParcel writes the flagged selected asset, then the map size and key/Asset pairs, and ends
 * with the id as a long. Creator.createFromParcel reads those parts in the same order, rebuilding
 * the map as a LinkedHashMap so entry order survives the round trip.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RoomBackground extends BagResource<RoomBackground.Asset> {
    private final Asset asset;
    private final Map<String, Asset> assets;
    /**
     * Kept outside the Asset map and written as the final long of the parcel.
     */
    private final long id;

    public final long getId() {
        return this.id;
    }

    /**
     * Three independently nullable AssetInfo members follow the two strings, each preceded by a
     * 0/1 flag.
     */
    public static final class Asset implements Parcelable {

        private final String name;
        private final String brief;
        private final AssetInfo thumb;
        private final AssetInfo image;
        private final AssetInfo animation;

        public Asset(
                      String name,
                      String brief,
                      AssetInfo thumb,
                      AssetInfo image,
                      AssetInfo animation
        ) {
            this.name = name;
            this.brief = brief;
            this.thumb = thumb;
            this.image = image;
            this.animation = animation;
        }

        public final String getName() {
            return this.name;
        }

        public final String getBrief() {
            return this.brief;
        }

        public final AssetInfo getThumb() {
            return this.thumb;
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
         * With only a thumb set, the output is name, brief, 1, the thumb fields, 0, 0.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            parcel.writeString(this.brief);
            if (this.thumb == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.thumb.writeToParcel(parcel, flags);
            }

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
                // Each local is read in declaration order, so the three flags line up with the
                // thumb, image and animation written by writeToParcel.
                String name = in.readString();
                String brief = in.readString();
                AssetInfo thumb = in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in);
                AssetInfo image = in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in);
                AssetInfo animation = in.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(in);
                return new Asset(name, brief, thumb, image, animation);
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    /**
     * Asset and map also go to the base constructor; the id is held only here.
     */
    public RoomBackground(Asset asset, Map<String, Asset> assets, long id) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
        this.id = id;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    /**
     * A null selected asset writes only a 0 int; map values get no flag, so each must be non-null.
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
            RoomBackground.Asset value = (RoomBackground.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

        // Last field of the layout; the reader takes it only after the map loop finishes.
        parcel.writeLong(this.id);
    }

    @Override
    public RoomBackground.Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<RoomBackground> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<RoomBackground> {
        @Override
        public RoomBackground createFromParcel(Parcel in) {
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            // Zero entries give an empty map; a negative count makes the LinkedHashMap constructor
            // throw IllegalArgumentException.
            int assetSize = in.readInt();
            Map assets = new LinkedHashMap(assetSize);

            // Reads a key followed by a full Asset per entry; put replaces the value if a key
            // repeats.
            for(int i = 0; i != assetSize; ++i) {
                String key = in.readString();
                Asset value = Asset.CREATOR.createFromParcel(in);
                assets.put(key, value);
            }

            // Read after the map to match the write order; reading it earlier would consume entry
            // bytes instead.
            long id = in.readLong();
            return new RoomBackground(asset, assets, id);
        }

        @Override
        public RoomBackground[] newArray(int size) {
            return new RoomBackground[size];
        }
    }
}
