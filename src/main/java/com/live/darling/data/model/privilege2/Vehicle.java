/*
 * Models a vehicle resource as a primary Asset and a keyed map of Assets, serialised to and from
 * an Android Parcel. The outer writeToParcel and Creator share one layout: a 0/1 flag with the
 * optional asset, then an int count with key/asset pairs, and nothing after. Each Asset carries
 * two strings, three optional AssetInfo values (image, animation, banner) each behind its own
 * flag, and a string list written last. Its Creator rebuilds the fields in exactly that order, so
 * any new field must be added at the same position on both sides.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getAsset and getAssets return the references kept here. The constructor also passes both values
 * to BagResource.
 */
public final class Vehicle extends BagResource<Vehicle.Asset> {
    private final Asset asset;
    private final Map<String, Asset> assets;
    public static final Parcelable.Creator<Vehicle> CREATOR = new Vehicle.Creator();

    public Vehicle(Asset asset, Map<String, Asset> map) {
        super(asset, map);
        this.asset = asset;
        this.assets = map;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes 0 for a null asset, or 1 followed by the asset's fields; createFromParcel tests
        // this with readInt() == 0.
        Asset asset = this.asset;
        if (asset == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            asset.writeToParcel(parcel, i);
        }
        // The reader takes an int count here and then that many key-and-asset pairs, so the
        // iterator's entries must come out in that shape.
        Iterator iterator = StringBuilderLongs.writeSizeAndEntries(assets, parcel);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            parcel.writeString((String) entry.getKey());
            ((Asset) entry.getValue()).writeToParcel(parcel, i);
        }
    }

    @Override
    public Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<Vehicle> {
        @Override
        public final Vehicle createFromParcel(Parcel parcel) {
            Asset asset = parcel.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            // A count of 0 gives an empty map, and a negative count makes this constructor throw
            // IllegalArgumentException before the loop runs.
            Map<String, Asset> map = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                // The key is read before the asset, matching the write order; a repeated key
                // overwrites the earlier asset.
                map.put(parcel.readString(), Asset.CREATOR.createFromParcel(parcel));
            }
            return new Vehicle(asset, map);
        }

        @Override
        public final Vehicle[] newArray(int i) {
            return new Vehicle[i];
        }
    }

    public static final class Asset implements Parcelable {
        private final String brief;
        private final AssetInfo image;
        private final String name;
        private final AssetInfo animation;
        private final AssetInfo banner;
        private final List<String> bannerBgColor;
        public static final Parcelable.Creator<Asset> CREATOR = new Asset.Creator();

        public Asset(String name, String brief, AssetInfo image, AssetInfo animation, AssetInfo banner, List<String> bannerBgColor) {
            this.name = name;
            this.brief = brief;
            this.image = image;
            this.animation = animation;
            this.banner = banner;
            this.bannerBgColor = bannerBgColor;
        }

        public final AssetInfo getAnimation() {
            return this.animation;
        }

        public final AssetInfo getBanner() {
            return this.banner;
        }

        public final List<String> getBannerBgColor() {
            return this.bannerBgColor;
        }

        public final String getBrief() {
            return this.brief;
        }

        public final AssetInfo getImage() {
            return this.image;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.name);
            parcel.writeString(this.brief);
            // Image, animation and banner each get their own flag. For example, with only a banner
            // present the output is 0, 0, 1 and then the banner's fields.
            AssetInfo assetInfo = this.image;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
            assetInfo = this.animation;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
            assetInfo = this.banner;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
            // The bannerBgColor list comes last. Parcel writes a null list as a marker that
            // createStringArrayList turns back into null.
            parcel.writeStringList(this.bannerBgColor);
        }

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public final Asset createFromParcel(Parcel parcel) {
                // Left-to-right argument evaluation lines up the three flag reads with image,
                // animation and banner in write order, before the string list is read.
                return new Asset(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
            }

            @Override
            public final Asset[] newArray(int i) {
                return new Asset[i];
            }
        }
    }
}
