/*
 * Converts a PrivilegeResource into one data-model BagResource, chosen by the first of its fields
 * found set in a fixed order; it returns null when none is set. Each resource type pairs an
 * optional current asset with a map of assets. The map is rebuilt entry by entry into a
 * LinkedHashMap that keeps the source keys and iteration order. Per-type helpers convert each
 * asset and route every optional AssetInfo2 through BagModelMapper.toAssetInfo, leaving nulls as
 * null.
 */
package app.bag2;

import android.os.Parcelable;

import com.live.darling.data.model.privilege2.AssetInfo;
import com.live.darling.data.model.privilege2.BagResource;
import com.live.darling.data.model.privilege2.Bubble;
import com.live.darling.data.model.privilege2.EnterRoomBanner;
import com.live.darling.data.model.privilege2.HeadWear;
import com.live.darling.data.model.privilege2.MicAperture;
import com.live.darling.data.model.privilege2.MiniCardBackground;
import com.live.darling.data.model.privilege2.NicknameColor;
import com.live.darling.data.model.privilege2.PrettyNumber;
import com.live.darling.data.model.privilege2.RoomBackground;
import com.live.darling.data.model.privilege2.RoomListBackground;
import com.live.darling.data.model.privilege2.RoomPrettyNumber;
import com.live.darling.data.model.privilege2.UserHomeAnimation;
import com.live.darling.data.model.privilege2.Vehicle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import privilege.AssetInfo2;
import privilege.EnterRoomBayWindow;
import privilege.Headwear;
import privilege.HomeAction;
import privilege.MicAperture2;
import privilege.MiniCardBackground2;
import privilege.NicknameColor2;
import privilege.PrettyNumber2;
import privilege.PrivilegeResource;
import privilege.RoomListBackground2;
import privilege.ScreenBubble;
import privilege.Vehicle2;

public final class BagResourceMapper {
    /**
     * Checks twelve fields in this order: headwear, vehicle, bubble, room_bg, mic_aperture,
     * home_action, mini_card_bg, bay_window, room_list_bg, nickname_color, user_pretty_number,
     * room_pretty_number. Only the first non-null one is converted, so a resource with both
     * headwear and vehicle set becomes a HeadWear and the vehicle is ignored.
     */
    public static final BagResource<? extends Parcelable> toBagResource(PrivilegeResource privilegeResource) {
        if (privilegeResource.getHeadwear() != null) {
            Headwear headwear = privilegeResource.getHeadwear();
            Headwear.Asset asset = headwear.getAsset();
            // A missing current asset becomes null in the result, and the asset map is still
            // converted.
            HeadWear.Asset headWearAsset = asset != null ? toHeadWearAsset(asset) : null;
            // size() is called on this map unconditionally, so getAssets() must return a non-null
            // map, which may be empty.
            Map assets = headwear.getAssets();
            // Kotlin's mapCapacity picks an initial capacity that holds assets.size() entries
            // without resizing. For example, 4 entries give 6 (4 / 0.75 + 1, truncated) and 0
            // entries give 1.
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            // The loop uses raw types and unchecked casts. Keys are copied as they are, and each
            // value must be a Headwear.Asset or the cast throws ClassCastException.
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                // toHeadWearAsset is called on every value without a null check, so map values
                // must be non-null.
                linkedHashMap.put(entry.getKey(), toHeadWearAsset((Headwear.Asset) entry.getValue()));
            }
            // The result pairs the converted current asset with the rebuilt map; the keys keep
            // whatever type getAssets() uses.
            return new HeadWear(headWearAsset, linkedHashMap);
        } else if (privilegeResource.getVehicle() != null) {
            // toVehicle follows the same asset-plus-map pattern as the inline branches.
            return toVehicle(privilegeResource.getVehicle());
        } else if (privilegeResource.getBubble() != null) {
            ScreenBubble bubble = privilegeResource.getBubble();
            ScreenBubble.Asset asset = bubble.getAsset();
            // Same construction as the headwear branch, with bubble assets converted by
            // toBubbleAsset.
            Bubble.Asset bubbleAsset = asset != null ? toBubbleAsset(asset) : null;
            Map assets = bubble.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toBubbleAsset((ScreenBubble.Asset) entry.getValue()));
            }
            return new Bubble(bubbleAsset, linkedHashMap);
        } else if (privilegeResource.getRoom_bg() != null) {
            // toRoomBackground also carries the room background's id into the result.
            return toRoomBackground(privilegeResource.getRoom_bg());
        } else if (privilegeResource.getMic_aperture() != null) {
            MicAperture2 micAperture = privilegeResource.getMic_aperture();
            MicAperture2.Asset asset = micAperture.getAsset();
            MicAperture.Asset micApertureAsset = asset != null ? toMicApertureAsset(asset) : null;
            Map assets = micAperture.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toMicApertureAsset((MicAperture2.Asset) entry.getValue()));
            }
            return new MicAperture(micApertureAsset, linkedHashMap);
        } else if (privilegeResource.getHome_action() != null) {
            HomeAction homeAction = privilegeResource.getHome_action();
            HomeAction.Asset asset = homeAction.getAsset();
            UserHomeAnimation.Asset animationAsset = asset != null ? toUserHomeAnimationAsset(asset) : null;
            Map assets = homeAction.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toUserHomeAnimationAsset((HomeAction.Asset) entry.getValue()));
            }
            return new UserHomeAnimation(animationAsset, linkedHashMap);
        } else if (privilegeResource.getMini_card_bg() != null) {
            MiniCardBackground2 miniCardBackground = privilegeResource.getMini_card_bg();
            MiniCardBackground2.Asset asset = miniCardBackground.getAsset();
            MiniCardBackground.Asset backgroundAsset = asset != null ? toMiniCardBackgroundAsset(asset) : null;
            Map assets = miniCardBackground.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toMiniCardBackgroundAsset((MiniCardBackground2.Asset) entry.getValue()));
            }
            return new MiniCardBackground(backgroundAsset, linkedHashMap);
        } else if (privilegeResource.getBay_window() != null) {
            // The bay_window field is mapped to an EnterRoomBanner through toEnterRoomBanner.
            return toEnterRoomBanner(privilegeResource.getBay_window());
        } else if (privilegeResource.getRoom_list_bg() != null) {
            RoomListBackground2 roomListBackground = privilegeResource.getRoom_list_bg();
            RoomListBackground2.Asset asset = roomListBackground.getAsset();
            RoomListBackground.Asset backgroundAsset = asset != null ? toRoomListBackgroundAsset(asset) : null;
            Map assets = roomListBackground.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toRoomListBackgroundAsset((RoomListBackground2.Asset) entry.getValue()));
            }
            return new RoomListBackground(backgroundAsset, linkedHashMap);
        } else if (privilegeResource.getNickname_color() != null) {
            NicknameColor2 nicknameColor = privilegeResource.getNickname_color();
            NicknameColor2.Asset asset = nicknameColor.getAsset();
            // Nickname colors have no images, so their assets are built inline from name and
            // colors without any AssetInfo conversion. Each map value below is built the same way.
            NicknameColor.Asset colorAsset = asset != null ? new NicknameColor.Asset(asset.getName(), asset.getColors()) : null;
            Map assets = nicknameColor.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                Object key = entry.getKey();
                NicknameColor2.Asset value = (NicknameColor2.Asset) entry.getValue();
                linkedHashMap.put(key, new NicknameColor.Asset(value.getName(), value.getColors()));
            }
            return new NicknameColor(colorAsset, linkedHashMap);
        } else if (privilegeResource.getUser_pretty_number() != null) {
            PrettyNumber2 prettyNumber = privilegeResource.getUser_pretty_number();
            PrettyNumber2.PrettyNumberAsset bagMapEntry = prettyNumber.getAsset();
            // The user pretty-number asset uses toPrettyNumberAsset. The room branch below reads
            // the same PrettyNumber2 type but uses toRoomPrettyNumberAsset, so the two branches
            // differ only in the result classes.
            PrettyNumber.Asset numberAsset = bagMapEntry != null ? toPrettyNumberAsset(bagMapEntry) : null;
            Map assets = prettyNumber.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toPrettyNumberAsset((PrettyNumber2.PrettyNumberAsset) entry.getValue()));
            }
            // Unlike most types, PrettyNumber also receives the pretty_number_id as a third
            // constructor argument.
            return new PrettyNumber(numberAsset, linkedHashMap, prettyNumber.getPretty_number_id());
        } else if (privilegeResource.getRoom_pretty_number() != null) {
            PrettyNumber2 prettyNumber = privilegeResource.getRoom_pretty_number();
            PrettyNumber2.PrettyNumberAsset bagMapEntry = prettyNumber.getAsset();
            RoomPrettyNumber.Asset numberAsset = bagMapEntry != null ? toRoomPrettyNumberAsset(bagMapEntry) : null;
            Map assets = prettyNumber.getAssets();
            Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
            for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
                linkedHashMap.put(entry.getKey(), toRoomPrettyNumberAsset((PrettyNumber2.PrettyNumberAsset) entry.getValue()));
            }
            // The room variant carries its pretty_number_id the same way.
            return new RoomPrettyNumber(numberAsset, linkedHashMap, prettyNumber.getPretty_number_id());
        } else {
            // Reached when all twelve fields are null, so callers must handle a null result.
            return null;
        }
    }

    /**
     * All six optional images are converted independently, and each null stays null; name, brief
     * and text color are copied directly. For example, a bubble with only image and bg set gives
     * two AssetInfo values and four nulls.
     */
    public static final Bubble.Asset toBubbleAsset(ScreenBubble.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getBg();
        AssetInfo2 rightTop = asset.getRight_top();
        AssetInfo2 leftBottom = asset.getLeft_bottom();
        AssetInfo2 leftTop = asset.getLeft_top();
        AssetInfo2 rightBottom = asset.getRight_bottom();
        return new Bubble.Asset(asset.getName(), asset.getBrief(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null,
                rightTop != null ? BagModelMapper.toAssetInfo(rightTop) : null,
                leftBottom != null ? BagModelMapper.toAssetInfo(leftBottom) : null,
                leftTop != null ? BagModelMapper.toAssetInfo(leftTop) : null,
                rightBottom != null ? BagModelMapper.toAssetInfo(rightBottom) : null,
                asset.getText_color());
    }

    /**
     * The animation field, read into a variable named bg, fills the second AssetInfo slot after
     * the image.
     */
    public static final EnterRoomBanner.Asset toEnterRoomBannerAsset(EnterRoomBayWindow.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        return new EnterRoomBanner.Asset(asset.getName(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null);
    }

    /**
     * Same asset-plus-map shape as the inline branches: a null current asset stays null while the
     * map is still copied in key order.
     */
    public static final EnterRoomBanner toEnterRoomBanner(EnterRoomBayWindow enterRoomBayWindow) {
        EnterRoomBayWindow.Asset asset = enterRoomBayWindow.getAsset();
        EnterRoomBanner.Asset enterRoomBannerAsset = asset != null ? toEnterRoomBannerAsset(asset) : null;
        Map assets = enterRoomBayWindow.getAssets();
        Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
        for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
            linkedHashMap.put(entry.getKey(), toEnterRoomBannerAsset((EnterRoomBayWindow.Asset) entry.getValue()));
        }
        return new EnterRoomBanner(enterRoomBannerAsset, linkedHashMap);
    }

    /**
     * Arguments reach the constructor as name, brief, thumb, image, animation. Thumb comes first
     * even though it is read into a variable named leftBottom.
     */
    public static final HeadWear.Asset toHeadWearAsset(Headwear.Asset asset) {
        AssetInfo2 leftBottom = asset.getThumb();
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        return new HeadWear.Asset(asset.getName(), asset.getBrief(),
                leftBottom != null ? BagModelMapper.toAssetInfo(leftBottom) : null,
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null);
    }

    /**
     * Passes name and brief, then the image and the animation, each of which may be null.
     */
    public static final MicAperture.Asset toMicApertureAsset(MicAperture2.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        return new MicAperture.Asset(asset.getName(), asset.getBrief(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null);
    }

    /**
     * Like the mic aperture mapping but without a brief: name, then the optional image and
     * animation.
     */
    public static final MiniCardBackground.Asset toMiniCardBackgroundAsset(MiniCardBackground2.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        return new MiniCardBackground.Asset(asset.getName(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null);
    }

    /**
     * The constructor receives the icon first and the image second. A PrettyNumber2 asset with
     * only an image therefore yields Asset(null, imageInfo).
     */
    public static final PrettyNumber.Asset toPrettyNumberAsset(PrettyNumber2.PrettyNumberAsset bagMapEntry) {
        AssetInfo2 bg = bagMapEntry.getImage();
        AssetInfo bgInfo = bg != null ? BagModelMapper.toAssetInfo(bg) : null;
        AssetInfo2 image = bagMapEntry.getIcon();
        AssetInfo imageInfo = image != null ? BagModelMapper.toAssetInfo(image) : null;
        return new PrettyNumber.Asset(imageInfo, bgInfo);
    }

    /**
     * Fields are read as image, animation, thumb but passed as name, brief, thumb, image,
     * animation, which is the same order HeadWear.Asset receives.
     */
    public static final RoomBackground.Asset toRoomBackgroundAsset(privilege.RoomBackground.Asset asset) {
        String name = asset.getName();
        String brief = asset.getBrief();
        AssetInfo2 image = asset.getImage();
        AssetInfo imageInfo = image != null ? BagModelMapper.toAssetInfo(image) : null;
        AssetInfo2 bg = asset.getAnimation();
        AssetInfo bgInfo = bg != null ? BagModelMapper.toAssetInfo(bg) : null;
        AssetInfo2 extra = asset.getThumb();
        AssetInfo extraInfo = extra != null ? BagModelMapper.toAssetInfo(extra) : null;
        return new RoomBackground.Asset(
                name,
                brief,
                extraInfo,
                imageInfo,
                bgInfo
        );
    }

    /**
     * Unlike the other asset-plus-map types except the pretty numbers, the result also carries
     * roomBackground2.getId().
     */
    public static final RoomBackground toRoomBackground(privilege.RoomBackground roomBackground2) {
        privilege.RoomBackground.Asset asset = roomBackground2.getAsset();
        RoomBackground.Asset roomBackgroundAsset = asset != null ? toRoomBackgroundAsset(asset) : null;
        Map assets = roomBackground2.getAssets();
        Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
        for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
            linkedHashMap.put(entry.getKey(), toRoomBackgroundAsset((privilege.RoomBackground.Asset) entry.getValue()));
        }
        return new RoomBackground(roomBackgroundAsset, linkedHashMap, roomBackground2.getId());
    }

    /**
     * The rectangle image goes before the square image, and either may be null.
     */
    public static final RoomListBackground.Asset toRoomListBackgroundAsset(RoomListBackground2.Asset asset) {
        AssetInfo2 bg = asset.getRectangle_image();
        AssetInfo2 image = asset.getSquare_image();
        return new RoomListBackground.Asset(asset.getName(),
                bg != null ? BagModelMapper.toAssetInfo(bg) : null,
                image != null ? BagModelMapper.toAssetInfo(image) : null);
    }

    /**
     * Same shape as the mic aperture helper: name, brief, then the optional image and animation.
     */
    public static final UserHomeAnimation.Asset toUserHomeAnimationAsset(HomeAction.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        return new UserHomeAnimation.Asset(asset.getName(), asset.getBrief(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null);
    }

    /**
     * Passes image, animation and banner as optional AssetInfo values, then the banner background
     * color unchanged.
     */
    public static final Vehicle.Asset toVehicleAsset(Vehicle2.Asset asset) {
        AssetInfo2 image = asset.getImage();
        AssetInfo2 bg = asset.getAnimation();
        AssetInfo2 leftTop = asset.getBanner();
        return new Vehicle.Asset(asset.getName(), asset.getBrief(),
                image != null ? BagModelMapper.toAssetInfo(image) : null,
                bg != null ? BagModelMapper.toAssetInfo(bg) : null,
                leftTop != null ? BagModelMapper.toAssetInfo(leftTop) : null,
                asset.getBannerBgColor());
    }

    /**
     * Builds a Vehicle from the optional current asset and a LinkedHashMap copy of the asset map
     * that keeps the source key order.
     */
    public static final Vehicle toVehicle(Vehicle2 vehicle2) {
        Vehicle2.Asset asset = vehicle2.getAsset();
        Vehicle.Asset vehicleAsset = asset != null ? toVehicleAsset(asset) : null;
        Map assets = vehicle2.getAssets();
        Map linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(assets.size()));
        for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
            linkedHashMap.put(entry.getKey(), toVehicleAsset((Vehicle2.Asset) entry.getValue()));
        }
        return new Vehicle(vehicleAsset, linkedHashMap);
    }

    /**
     * Same field mapping as toPrettyNumberAsset, icon first and image second, but it builds a
     * RoomPrettyNumber.Asset.
     */
    public static final RoomPrettyNumber.Asset toRoomPrettyNumberAsset(PrettyNumber2.PrettyNumberAsset bagMapEntry) {
        AssetInfo2 bg = bagMapEntry.getImage();
        AssetInfo bgInfo = bg != null ? BagModelMapper.toAssetInfo(bg) : null;
        AssetInfo2 image = bagMapEntry.getIcon();
        AssetInfo imageInfo = image != null ? BagModelMapper.toAssetInfo(image) : null;
        return new RoomPrettyNumber.Asset(imageInfo, bgInfo);
    }
}
