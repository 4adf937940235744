/*
 * Represents an animation resource as a primary Asset plus a keyed map of Assets and moves them
 * through an Android Parcel. writeToParcel emits the asset behind a 0/1 presence flag, then the
 * map entries, and the nested Creator reads them back in that same order into a LinkedHashMap.
 * Each Asset writes its name and brief strings first, then its image and animation behind their
 * own flags, and its Creator's argument list follows that sequence.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The constructor hands both values to BagResource and also stores them here; getAsset and
 * getAssets return these stored references.
 */
public final class UserHomeAnimation extends BagResource<UserHomeAnimation.Asset> {
    private final Map<String, Asset> assets;
    private final Asset asset;
    public static final Parcelable.Creator<UserHomeAnimation> CREATOR = new UserHomeAnimation.Creator();

    public UserHomeAnimation(Asset asset, Map<String, Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Presence flag: a lone 0 for a null asset, otherwise 1 followed by the asset's fields.
        Asset asset = this.asset;
        if (asset == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            asset.writeToParcel(parcel, i);
        }
        // The Creator expects an int count next, then key/asset pairs. Nothing is written after
        // the entries, so the read side stops there too.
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

    public static final class Creator implements Parcelable.Creator<UserHomeAnimation> {
        @Override
        public final UserHomeAnimation createFromParcel(Parcel parcel) {
            Asset asset = parcel.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            // For example, a count of 2 runs the loop twice, reading key, asset, key, asset. A
            // negative count makes this constructor throw IllegalArgumentException.
            Map<String, Asset> map = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                // If a key repeats, the later put replaces the earlier asset, so the map may end
                // up smaller than the count.
                map.put(parcel.readString(), Asset.CREATOR.createFromParcel(parcel));
            }
            return new UserHomeAnimation(asset, map);
        }

        @Override
        public final UserHomeAnimation[] newArray(int i) {
            return new UserHomeAnimation[i];
        }
    }

    public static final class Asset implements Parcelable {
        private final String brief;
        private final AssetInfo image;
        private final String name;
        private final AssetInfo animation;
        public static final Parcelable.Creator<Asset> CREATOR = new Asset.Creator();

        public Asset(String name, String brief, AssetInfo image, AssetInfo animation) {
            this.name = name;
            this.brief = brief;
            this.image = image;
            this.animation = animation;
        }

        public final AssetInfo getAnimation() {
            return this.animation;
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
            // Parcel.writeString records null on its own, so name and brief need no flag and come
            // back as null when written as null.
            parcel.writeString(this.name);
            parcel.writeString(this.brief);
            AssetInfo assetInfo = this.image;
            if (assetInfo == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                assetInfo.writeToParcel(parcel, i);
            }
            // The animation must stay after the image, because the Creator reads the two flagged
            // values in this order.
            assetInfo = this.animation;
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
                // Arguments are evaluated left to right, so name, brief, image and animation are
                // read in the order writeToParcel wrote them.
                return new Asset(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AssetInfo.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final Asset[] newArray(int i) {
                return new Asset[i];
            }
        }
    }
}
