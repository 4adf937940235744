/*
 * Static converters from privilege wire types to the app's privilege2 data models, plus one
 * converter that maps a data-model category id back to the API enum. Enums cross between the two
 * sides by value: getValue() on one side, then Companion.fromValue on the other.
 */
package app.bag2;

import com.live.darling.data.model.privilege2.AssetInfo;
import com.live.darling.data.model.privilege2.CategoryAssets;
import com.live.darling.data.model.privilege2.CategoryId;
import com.live.darling.libs.api.privilege.v2.AssetArea;
import com.live.darling.libs.api.privilege.v2.AssetType;
import com.live.darling.libs.api.privilege.v2.CategoryID;

import privilege.AssetInfo2;
import privilege.Category;

public final class BagModelMapper {

    /**
     * Copies url and size unchanged. Type and area are converted by looking up the data-model enum
     * constant with the same value as the API enum.
     */
    public static final AssetInfo toAssetInfo(AssetInfo2 assetInfo) {
        String url = assetInfo.getUrl();
        long size = assetInfo.getSize();
        AssetType type = assetInfo.getType();
        com.live.darling.data.model.privilege2.AssetType assetType =
                com.live.darling.data.model.privilege2.AssetType.Companion.fromValue(type.getValue());
        AssetArea area = assetInfo.getArea();
        com.live.darling.data.model.privilege2.AssetArea assetArea =
                com.live.darling.data.model.privilege2.AssetArea.Companion.fromValue(area.getValue());

        return new AssetInfo(url, size, assetType, assetArea);
    }

    public static final CategoryAssets.Asset toCategoryAssetsAsset(Category.Asset asset) {
        String name = asset.getName();
        AssetInfo2 info = asset.getIcon();
        AssetInfo assetInfo = null;

        // A missing icon yields an Asset with null info instead of failing.
        if (info != null) {
            assetInfo = BagModelMapper.toAssetInfo(info);
        }

        return new CategoryAssets.Asset(name, assetInfo);
    }

    public static final CategoryID toCategoryId(CategoryId categoryId) {
        CategoryID result = CategoryID.Companion.fromValue(categoryId.getValue());

        // A value with no matching CategoryID constant, where fromValue returns null, falls back
        // to CATEGORY_ID_NONE. The requests built in BagRepositoryImpl therefore never get a null
        // category.
        if (result == null) {
            result = CategoryID.CATEGORY_ID_NONE;
        }

        return result;
    }
}
