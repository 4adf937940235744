/*
 * Converts gift data both ways between the wire message GiftPb, with its nested types suffixed 2,
 * and the app's revenue model GiftInfo. toGiftInfo walks each nested message and maps every enum
 * by its integer value through the target enum's Companion.fromValue. When no constant matches, it
 * substitutes the target enum's first constant. Absent nested messages stay null rather than being
 * replaced by defaults. toProto reverses the mapping and fills wire-only fields with fixed
 * defaults such as ByteString.EMPTY, empty strings, null or false. The two static methods share no
 * state and can be called in any order.
 */
package app.gift;

import com.live.darling.data.model.revenue.GiftAssets;
import com.live.darling.data.model.revenue.GiftBanner;
import com.live.darling.data.model.revenue.GiftDuration;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.GiftJump;
import com.live.darling.data.model.revenue.GiftLimit;
import com.live.darling.data.model.revenue.GiftName;
import com.live.darling.data.model.revenue.GiftPrice;
import com.live.darling.data.model.revenue.GiftTag;
import com.live.darling.data.model.revenue.UserIdentification;
import com.live.darling.data.model.revenue.UserInfo;
import com.live.darling.libs.pbrevenue.CurrencyType;
import com.live.darling.libs.pbrevenue.GiftAssetsSize;
import com.live.darling.libs.pbrevenue.GiftBatchType;
import com.live.darling.libs.pbrevenue.GiftJumpType;
import com.live.darling.libs.pbrevenue.GiftLevel;
import com.live.darling.libs.pbrevenue.GiftLimitType;
import com.live.darling.libs.pbrevenue.GiftType;

import java.util.ArrayList;

import com.live.darling.data.model.user.Gender;
import okio.ByteString;
import java.util.Map;


import app.gift4.GiftAssets2;
import app.gift4.GiftBanner2;
import app.gift4.GiftDuration2;
import app.gift4.GiftJump2;
import app.gift4.GiftLimit2;
import app.gift4.GiftName2;
import app.gift4.GiftPb;
import app.gift4.GiftPrice2;
import app.gift4.GiftTag2;
import app.gift4.UserAuthInfo;
import app.gift4.UserInfo2;

public final class GiftConverter {

    /**
     * Converts a protobuf gift message into the app's GiftInfo model.
     * Unknown enum values fall back to the first constant of the target enum.
     */
    public static final GiftInfo toGiftInfo(GiftPb proto) {
        // Id and version are copied unchanged; no range check or conversion is applied.
        long id = proto.getId();
        long version = proto.getVersion();
        GiftType kGiftType = proto.getType();
        // The wire type is never null-checked before getValue, so the message must carry a type.
        // The same holds for batch type and level further down. A null result from fromValue means
        // the integer has no model constant.
        com.live.darling.data.model.revenue.GiftType kGiftType1 = com.live.darling.data.model.revenue.GiftType.Companion.fromValue(kGiftType.getValue());
        // Fallback rule used for every enum in both methods: an unmatched value becomes
        // values()[0]. Any new wire constant therefore silently maps to whichever constant is
        // declared first, so reordering the enum changes the result.
        if (kGiftType1 == null) {
            com.live.darling.data.model.revenue.GiftType[] kGiftTypeArr = com.live.darling.data.model.revenue.GiftType.values();
            kGiftType1 = kGiftTypeArr[0];
        }
        com.live.darling.data.model.revenue.GiftType secondType = kGiftType1;
        Iterable<GiftTag2> thirdList = proto.getTags();
        // collectionSizeOrDefault returns the iterable's size when it is a Collection, otherwise
        // 10. It only presizes the list, and tag order is preserved one for one.
        ArrayList<GiftTag> fourthList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(thirdList, 10));
        for (GiftTag2 giftTag2 : thirdList) {
            String name = giftTag2.getName();
            String icon = giftTag2.getIcon();
            fourthList.add(new GiftTag(name, icon));
        }
        GiftName2 first = proto.getName();
        // A missing name message yields a null GiftName, not an empty one; callers of
        // GiftInfo.getName must handle null.
        GiftName giftName = null;
        if (first != null) {
            String name2 = first.getName();
            Map<String, String> names = first.getNames();
            giftName = new GiftName(name2, names);
        }
        GiftPrice2 second2 = proto.getPrice();
        GiftPrice giftPrice = null;
        if (second2 != null) {
            CurrencyType kCurrencyType = second2.getCurrency_type();
            // Currency follows the same integer lookup and first-constant fallback as the gift
            // type, and the amount is passed through unchanged.
            com.live.darling.data.model.revenue.CurrencyType fifthKCurrencyType = com.live.darling.data.model.revenue.CurrencyType.Companion.fromValue(kCurrencyType.getValue());
            if (fifthKCurrencyType == null) {
                fifthKCurrencyType = com.live.darling.data.model.revenue.CurrencyType.values()[0];
            }
            com.live.darling.data.model.revenue.CurrencyType sixthCurrencyType = fifthKCurrencyType;
            giftPrice = new GiftPrice(sixthCurrencyType, second2.getPrice());
        }
        GiftAssets2 third2 = proto.getAssets();
        GiftAssets seventhGiftAssets = null;
        if (third2 != null) {
            String icon2 = third2.getIcon();
            String svga = third2.getSvga();
            String video = third2.getVideo();
            GiftAssetsSize kSize = third2.getSize();
            // Asset size uses the same fromValue lookup here, while toProto maps it with an
            // explicit integer switch instead.
            com.live.darling.data.model.revenue.GiftAssetsSize eighthKSize = com.live.darling.data.model.revenue.GiftAssetsSize.Companion.fromValue(kSize.getValue());
            if (eighthKSize == null) {
                eighthKSize = com.live.darling.data.model.revenue.GiftAssetsSize.values()[0];
            }
            com.live.darling.data.model.revenue.GiftAssetsSize ninthSize = eighthKSize;
            // fly_svga is copied as-is alongside icon, svga and video.
            seventhGiftAssets = new GiftAssets(icon2, svga, video, ninthSize, third2.getFly_svga());
        }
        GiftBanner2 fourthBanner = proto.getBanner();
        GiftBanner giftBanner = null;
        if (fourthBanner != null) {
            int width = fourthBanner.getWidth();
            int height = fourthBanner.getHeight();
            String image = fourthBanner.getImage();
            String link = fourthBanner.getLink();
            Iterable<UserInfo2> kSponsors = fourthBanner.getSponsors();
            // Sponsors are converted in order, one UserInfo per wire entry, with capacity presized
            // as for tags.
            ArrayList<UserInfo> sponsors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(kSponsors, 10));
            for (UserInfo2 sponsor : kSponsors) {
                long uid = sponsor.getUid();
                String showUid = sponsor.getShowUid();
                String nickname = sponsor.getNickname();
                String avatar = sponsor.getAvatar();
                UserAuthInfo authInfo = sponsor.getAuthInfo();
                UserIdentification identification = null;
                // Identification is built only when the sponsor has auth info. Its four fields are
                // passed in the order icon, content, text colour, background colour.
                if (authInfo != null) {
                    identification = new UserIdentification(authInfo.getIcon(), authInfo.getContent(), authInfo.getText_color(), authInfo.getBg_color());
                }
                // Gender is not read from the wire sponsor, so every converted sponsor gets
                // Gender.None.
                sponsors.add(new UserInfo(uid, showUid, nickname, avatar, Gender.None, identification));
            }
            // i18n image and dot id are passed straight through after the sponsor list.
            giftBanner = new GiftBanner(width, height, image, link, sponsors, fourthBanner.getI18n_image(), fourthBanner.getDot_id());
        }
        GiftLimit2 fifthLimit = proto.getLimit();
        GiftLimit giftLimit = null;
        if (fifthLimit != null) {
            long deadline = fifthLimit.getDeadline();
            GiftLimitType kType = fifthLimit.getType();
            // Limit type uses the same first-constant fallback; deadline and level are copied
            // without checks.
            com.live.darling.data.model.revenue.GiftLimitType thirteenthType = com.live.darling.data.model.revenue.GiftLimitType.Companion.fromValue(kType.getValue());
            if (thirteenthType == null) {
                thirteenthType = com.live.darling.data.model.revenue.GiftLimitType.values()[0];
            }
            com.live.darling.data.model.revenue.GiftLimitType fourteenthType = thirteenthType;
            int level = fifthLimit.getLevel();
            GiftTag2 sixthTag = fifthLimit.getTag();
            // The limit's tag is optional and stays null when the wire limit has none.
            GiftTag tag = null;
            if (sixthTag != null) {
                String name3 = sixthTag.getName();
                String icon3 = sixthTag.getIcon();
                tag = new GiftTag(name3, icon3);
            }
            // belong_uid is passed through unchanged as the last limit field.
            giftLimit = new GiftLimit(deadline, fourteenthType, level, tag, fifthLimit.getBelong_uid());
        }
        GiftBatchType kBatch = proto.getBatchType();
        // Batch type is dereferenced directly, so a message without one would throw
        // NullPointerException here.
        com.live.darling.data.model.revenue.GiftBatchType twentiethBatch = com.live.darling.data.model.revenue.GiftBatchType.Companion.fromValue(kBatch.getValue());
        if (twentiethBatch == null) {
            com.live.darling.data.model.revenue.GiftBatchType[] kBatchTypeArr = com.live.darling.data.model.revenue.GiftBatchType.values();
            twentiethBatch = kBatchTypeArr[0];
        }
        com.live.darling.data.model.revenue.GiftBatchType seventhBatch = twentiethBatch;
        GiftDuration2 kDuration = proto.getDuration();
        GiftDuration eighthDuration = null;
        // Duration keeps both the text form and the seconds count; neither is derived from the
        // other.
        if (kDuration != null) {
            String duration = kDuration.getDuration();
            long seconds = kDuration.getSeconds();
            eighthDuration = new GiftDuration(duration, seconds);
        }
        GiftJump2 fourteenthJump = proto.getJump();
        GiftJump ninthJump = null;
        if (fourteenthJump != null) {
            GiftJumpType kType2 = fourteenthJump.getType();
            // Jump type falls back to the first constant; the link is copied unchanged.
            com.live.darling.data.model.revenue.GiftJumpType tenthType = com.live.darling.data.model.revenue.GiftJumpType.Companion.fromValue(kType2.getValue());
            if (tenthType == null) {
                tenthType = com.live.darling.data.model.revenue.GiftJumpType.values()[0];
            }
            com.live.darling.data.model.revenue.GiftJumpType thirteenthType2 = tenthType;
            ninthJump = new GiftJump(thirteenthType2, fourteenthJump.getLink());
        }
        GiftLevel kLevel = proto.getLevel();
        // Level is also read without a null check and uses the same fallback.
        com.live.darling.data.model.revenue.GiftLevel eleventhLevel = com.live.darling.data.model.revenue.GiftLevel.Companion.fromValue(kLevel.getValue());
        if (eleventhLevel == null) {
            com.live.darling.data.model.revenue.GiftLevel[] kGiftLevelArr = com.live.darling.data.model.revenue.GiftLevel.values();
            eleventhLevel = kGiftLevelArr[0];
        }
        com.live.darling.data.model.revenue.GiftLevel thirteenthLevel = eleventhLevel;
        // Arguments must follow GiftInfo's constructor order exactly, since several neighbours
        // share a type.
        return new GiftInfo(id, version, secondType, fourthList, giftName, giftPrice, seventhGiftAssets, giftBanner, giftLimit, seventhBatch, eighthDuration, ninthJump, thirteenthLevel);
    }

    /**
     * Converts the app's GiftInfo model back into a protobuf gift message.
     * Unknown enum values fall back to the first constant of the target enum.
     */
    public static final GiftPb toProto(GiftInfo giftInfo) {
        // Reverse direction: each model enum is mapped to the wire enum by integer value. The same
        // first-constant fallback applies.
        long id = giftInfo.getId();
        long version = giftInfo.getVersion();
        com.live.darling.data.model.revenue.GiftType type = giftInfo.getType();
        GiftType kValue = GiftType.Companion.fromValue(type.getValue());
        if (kValue == null) {
            GiftType kType = GiftType.values()[0];
            kValue = kType;
        }
        GiftType kType1 = kValue;
        Iterable<GiftTag> tags = giftInfo.getTags();
        // Tags keep their order. Each wire tag gets ByteString.EMPTY as its trailing argument, as
        // every wire constructor in this method does.
        ArrayList<GiftTag2> tagsList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (GiftTag giftTag : tags) {
            Object companion = GiftTag2.Companion;
            String name = giftTag.getName();
            String icon = giftTag.getIcon();
            tagsList.add(new GiftTag2(name, icon, ByteString.EMPTY));
        }
        GiftName name2 = giftInfo.getName();
        // A null model name gives a null wire name; names map is passed as-is.
        GiftName2 name2Proto = name2 == null ? null : new GiftName2(name2.getName(), name2.getNames(), ByteString.EMPTY);
        GiftPrice price = giftInfo.getPrice();
        GiftPrice2 priceProto = null;
        if (price != null) {
            // Currency is re-looked-up by integer value. An unmatched value falls back to
            // CurrencyType.values()[0].
            CurrencyType kCurrency = CurrencyType.Companion.fromValue(price.getCurrency_type().getValue());
            if (kCurrency == null) {
                kCurrency = CurrencyType.values()[0];
            }
            priceProto = new GiftPrice2(kCurrency, price.getPrice(), ByteString.EMPTY);
        }
        GiftAssets assets = giftInfo.getAssets();
        GiftAssets2 giftAssets2 = null;
        if (assets != null) {
            String icon = assets.getIcon();
            String svga = assets.getSvga();
            String video = assets.getVideo();
            com.live.darling.data.model.revenue.GiftAssetsSize size = assets.getSize();
            int sizeValue = size.getValue();
            // 0 = adaptive, 1 = fullscreen, anything else is unknown
            GiftAssetsSize sizeFromValue;
            // Unlike the other enums, size is matched by hand rather than through fromValue. For
            // example, value 1 gives FULLSCREEN, while value 2 gives null and then values()[0].
            if (sizeValue != 0) {
                if (sizeValue != 1) {
                    sizeFromValue = null;
                } else {
                    sizeFromValue = GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN;
                }
            } else {
                sizeFromValue = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE;
            }
            if (sizeFromValue == null) {
                GiftAssetsSize[] giftAssetsSizeArr = GiftAssetsSize.values();
                sizeFromValue = giftAssetsSizeArr[0];
            }
            GiftAssetsSize giftAssetsSize = sizeFromValue;
            // The four trailing wire fields have no model counterpart and are always filled with
            // null, false, an empty string and ByteString.EMPTY.
            giftAssets2 = new GiftAssets2(icon, svga, video, giftAssetsSize, assets.getFly_svga(), null, false, "", ByteString.EMPTY);
        }
        GiftBanner banner = giftInfo.getBanner();
        GiftBanner2 giftBanner = null;
        if (banner != null) {
            int width = banner.getWidth();
            int height = banner.getHeight();
            String image = banner.getImage();
            String link = banner.getLink();
            Iterable<UserInfo> sponsorList = banner.getSponsors();
            ArrayList<UserInfo2> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sponsorList, 10));
            // Each sponsor is rebuilt without gender. Identification becomes UserAuthInfo only
            // when present, and the remaining wire fields get "" and two ByteString.EMPTY values.
            for (UserInfo userInfo : sponsorList) {
                Object companion2 = UserInfo2.Companion;
                long uid = userInfo.getUid();
                String showUid = userInfo.getShowUid();
                String nickname = userInfo.getNickname();
                String avatar = userInfo.getAvatar();
                UserIdentification userIdentification = userInfo.getUserIdentification();
                arrayList.add(new UserInfo2(uid, showUid, nickname, avatar, userIdentification == null ? null : new UserAuthInfo(userIdentification.getIcon(), userIdentification.getContent(), userIdentification.getTextColor(), userIdentification.getBgColor(), ByteString.EMPTY), "", ByteString.EMPTY, ByteString.EMPTY));
            }
            // i18n image and dot id return to the same positions they were read from in
            // toGiftInfo.
            giftBanner = new GiftBanner2(width, height, image, link, arrayList, banner.getI18n_image(), banner.getDot_id(), ByteString.EMPTY);
        }
        GiftLimit limit = giftInfo.getLimit();
        GiftLimit2 giftLimit = null;
        if (limit != null) {
            Object companion3 = GiftLimit2.Companion;
            long deadline = limit.getDeadline();
            com.live.darling.data.model.revenue.GiftLimitType type2 = limit.getType();
            // Limit type uses the standard integer lookup with first-constant fallback.
            GiftLimitType kValue2 = GiftLimitType.Companion.fromValue(type2.getValue());
            if (kValue2 == null) {
                GiftLimitType kType2 = GiftLimitType.values()[0];
                kValue2 = kType2;
            }
            GiftLimitType kType3 = kValue2;
            int level = limit.getLevel();
            GiftTag tag = limit.getTag();
            // An absent limit tag stays null; a present one becomes a GiftTag2 with empty trailing
            // bytes.
            giftLimit = new GiftLimit2(deadline, kType3, level, tag == null ? null : new GiftTag2(tag.getName(), tag.getIcon(), ByteString.EMPTY), limit.getBelong_uid(), ByteString.EMPTY);
        }
        com.live.darling.data.model.revenue.GiftBatchType batchType = giftInfo.getBatch_type();
        // Batch type is read from getBatch_type without a null check, so the model must always
        // hold one.
        GiftBatchType kValue3 = GiftBatchType.Companion.fromValue(batchType.getValue());
        if (kValue3 == null) {
            GiftBatchType batchType2 = GiftBatchType.values()[0];
            kValue3 = batchType2;
        }
        GiftBatchType giftBatchType = kValue3;
        GiftDuration duration = giftInfo.getDuration();
        // GiftDuration2 takes seconds before the text form, which is the reverse of GiftDuration's
        // constructor order.
        GiftDuration2 giftDuration = duration == null ? null : new GiftDuration2(duration.getSeconds(), duration.getDuration(), ByteString.EMPTY);
        GiftJump jump = giftInfo.getJump();
        GiftJump2 giftJump = null;
        if (jump != null) {
            Object companion4 = GiftJump2.Companion;
            com.live.darling.data.model.revenue.GiftJumpType kType = jump.getType();
            int jumpValue = kType.getValue();
            // 0 = none, 1 = H5 page, anything else is unknown
            GiftJumpType kValue4;
            // Matched by hand like asset size. For example, value 1 gives H5, while value 3 falls
            // through to null and then GiftJumpType.values()[0].
            if (jumpValue != 0) {
                if (jumpValue != 1) {
                    kValue4 = null;
                } else {
                    kValue4 = GiftJumpType.GIFT_JUMP_TYPE_H5;
                }
            } else {
                kValue4 = GiftJumpType.GIFT_JUMP_TYPE_NONE;
            }
            if (kValue4 == null) {
                GiftJumpType giftJumpType = GiftJumpType.values()[0];
                kValue4 = giftJumpType;
            }
            GiftJumpType kType2 = kValue4;
            giftJump = new GiftJump2(kType2, jump.getLink(), ByteString.EMPTY);
        }
        com.live.darling.data.model.revenue.GiftLevel level2 = giftInfo.getLevel();
        // Level is mapped with the standard lookup and fallback before building the message.
        GiftLevel kValue5 = GiftLevel.Companion.fromValue(level2.getValue());
        if (kValue5 == null) {
            GiftLevel giftLevel = GiftLevel.values()[0];
            kValue5 = giftLevel;
        }
        // The last four wire arguments are never filled from GiftInfo. They are always null, "",
        // null and ByteString.EMPTY, so a round trip loses any values held there.
        return new GiftPb(id, version, kType1, tagsList, name2Proto, priceProto, giftAssets2, giftBanner, giftLimit, giftBatchType, giftDuration, giftJump, kValue5, null, "", null, ByteString.EMPTY);
    }
}
