/*
 * Models nickname coloring: one optional selected Asset and a string-keyed map of Assets, each
 * holding a name and a list of color strings. getColorIntList turns those strings into packed
 * color ints through Color.parseColor. writeToParcel writes the selected asset behind a 0/1 flag,
 * then the map size and key/Asset pairs. Creator.createFromParcel reads the same sequence back
 * into a LinkedHashMap.
 */
package com.live.darling.data.model.privilege2;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import animation.core.StringBuilderLongs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class NicknameColor extends BagResource<NicknameColor.Asset> {

    /**
     * Color strings stay as text and are parsed only when getColorIntList is called.
     */
    public static final class Asset implements Parcelable {

        private final String name;
        private final List<String> colorStrList;

        public Asset(String name, List<String> colorStrList) {
            this.name = name;
            this.colorStrList = colorStrList;
        }

        public final String getName() {
            return this.name;
        }

        public final List<String> getColorStrList() {
            return this.colorStrList;
        }

        /**
         * Builds a new list on each call; for example "#FF0000" becomes 0xFFFF0000.
         * Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
         * aborts the whole conversion.
         */
        public final List<Integer> getColorIntList() {
            Iterable<String> colors = this.colorStrList;
            // collectionSizeOrDefault returns the list's size, so the ArrayList is allocated at
            // its final capacity.
            ArrayList<Integer> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colors, 10));

            for (String color : colors) {
                result.add(Color.parseColor(color));
            }

            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeStringList writes the count and then each string; createStringArrayList reads them
         * back, and a null list round-trips as null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.name);
            parcel.writeStringList(this.colorStrList);
        }

        public static final Parcelable.Creator<Asset> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<Asset> {
            @Override
            public Asset createFromParcel(Parcel in) {
                return new Asset(in.readString(), in.createStringArrayList());
            }

            @Override
            public Asset[] newArray(int size) {
                return new Asset[size];
            }
        }
    }

    private final Asset asset;
    private final Map<String, Asset> assets;

    public NicknameColor(Asset asset, Map<String, Asset> assets) {
        super(asset, assets);
        this.asset = asset;
        this.assets = assets;
    }

    @Override
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    /**
     * No per-value flag precedes map entries, so every value in assets must be non-null.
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
            NicknameColor.Asset value = (NicknameColor.Asset)entry.getValue();
            value.writeToParcel(parcel, flags);
        }

    }

    @Override
    public NicknameColor.Asset getAsset() {
        return this.asset;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<NicknameColor> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<NicknameColor> {
        @Override
        public NicknameColor createFromParcel(Parcel in) {
            // The flag decides whether Asset fields follow; 0 means the selected asset was null.
            Asset asset = in.readInt() == 0 ? null : Asset.CREATOR.createFromParcel(in);
            int assetSize = in.readInt();
            Map<String, Asset> assets = new LinkedHashMap<>(assetSize);
            // Reads a key then an Asset assetSize times; LinkedHashMap keeps the order they were
            // written in.
            for (int i = 0; i != assetSize; ++i) {
                String key = in.readString();
                Asset val = Asset.CREATOR.createFromParcel(in);
                assets.put(key, val);
            }

            return new NicknameColor(asset, assets);
        }

        @Override
        public NicknameColor[] newArray(int size) {
            return new NicknameColor[size];
        }
    }
}
