/*
 * Abstract base for bag items that hold a default asset plus assets keyed by language.
 * getAsset(String) returns the asset for that key, or the default when the map gives null.
 * Subclasses override both getters, and the lookup reads through those overrides, not through the
 * fields here.
 */
package com.live.darling.data.model.privilege2;

import android.os.Parcelable;

import java.util.Map;

/**
 * 背包商品的基类
 */
public abstract class BagResource<Asset> implements Parcelable {
    public BagResource(Asset asset, Map<String, ? extends Asset> assets) {
        this.asset = asset;
        this.assets = (Map<String, Asset>) assets;
    }

    public Asset getAsset() {
        return this.asset;
    }
    /**
     * 多语言标识
     * @see #getAsset(String)
     */
    public Map<String, Asset> getAssets() {
        return this.assets;
    }

    /**
     * 获取指定语言的asset
     */
    public final Asset getAsset(String handle) {
        Asset found = this.getAssets().get(handle);
        return found != null ? found : this.getAsset();
    }

    private final Asset asset;

    private final Map<String, Asset> assets;

}
