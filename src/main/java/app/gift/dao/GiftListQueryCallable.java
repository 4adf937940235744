/*
 * Runs one prepared Room query on the DAO's database and turns every result row into a GiftInfo2,
 * rebuilding its nested name, price, assets, banner, limit, duration and jump parts from flattened
 * columns. Enum columns are converted through fromValue lookups or string and ordinal matching,
 * and JSON text columns through the DAO's DbConverter and its Gson. A required value that cannot
 * be converted throws, which aborts the whole call rather than skipping the row. The cursor is
 * closed and the query released in a finally block on success and on failure.
 */
package app.gift.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.gift3.GiftAssets2;
import app.gift3.GiftBanner2;
import app.gift3.GiftDuration2;
import app.gift3.GiftInfo2;
import app.gift3.GiftJump2;
import app.gift3.GiftLimit2;
import app.gift3.GiftName2;
import app.gift3.GiftPrice2;
import app.gift3.GiftTag2;

import com.belnolor.repository.repo.gift.db.DbConverter;
import com.belnolor.repository.repo.gift.db.DbConverter$jsonToGiftUsers$1;
import com.belnolor.repository.repo.gift.db.DbConverter$jsonToTags$1;
import com.belnolor.repository.repo.gift.db.entity.gift.CurrencyType;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftAssetsSize;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftBatchType;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftJumpType;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftLevel;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftLimitType;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftScene;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftSpace;
import com.belnolor.repository.repo.gift.db.entity.gift.GiftType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import kotlin.text.StringsKt;

/**
 * Pairs a DAO with a query whose arguments are already bound, so the read can run as a Callable;
 * call releases the query at its end, so one instance serves a single call.
 */
public final class GiftListQueryCallable implements Callable {

    /**
     * Supplies both the RoomDatabase that runs the query and the DbConverter used for JSON and
     * enum columns.
     */
    public final GiftDao2 dao;
    /**
     * Released at the end of call, so a second call on the same instance would run a query that
     * has already been released.
     */
    public final RoomSQLiteQuery query;

    public GiftListQueryCallable(GiftDao2 dao, RoomSQLiteQuery query) {

        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {

        GiftDao2 this_ = this.dao;
        RoomDatabase db = this_.database;
        DbConverter converter = this_.converter;
        RoomSQLiteQuery statement = this.query;
        // The null argument passes no cancellation signal, so the query cannot be cancelled
        // through this call once started.
        Cursor cursor = db.query(statement, null);

        try {

            // Every column index is resolved by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks any of these columns, so the
            // query must select all of them.
            int giftIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_id");
            int columnIndex1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_version");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_tags");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_batch_type");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_level");
            int autoIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoId");
            int tabNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_tab_name");
            int sceneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_page_scene");
            int spaceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_space");
            int quantityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_quantity");
            int nameIndexss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_name_name");
            int namesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_name_names");
            int currencyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_price_type");
            int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_price_price");
            int assetsIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_assets_icon");
            int assetsSvg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_assets_svg");
            int assetsVideo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_assets_video");
            int assetsSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_assets_size");
            int assetsFlySvga = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_assets_fly_svga");
            int bannerWidthIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_width");
            int bannerHeightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_height");
            int bannerImageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_image");
            int bannerLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_link");
            int bannerSponsorsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_sponsors");
            int bannerI18nIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_i18n");
            int bannerDotIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_banner_dot_id");
            int limitDeadlineIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_limit_deadline");
            int limitTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_limit_type");
            int limitLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_limit_level");
            int limitTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_limit_tag");
            int limitBelongUidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_limit_belong_uid");
            int durationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_duration_duration");
            int durationSecondsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_duration_seconds");
            int jumpTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_jump_type");
            int jumpLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gift_jump_link");
            // The row count only sizes the list up front; rows are still read one at a time with
            // moveToNext.
            int count = cursor.getCount();

            ArrayList arrayList = new ArrayList(count);

            // Each row either adds exactly one GiftInfo2 or throws; no path skips a row silently,
            // so one bad row discards every row read before it.
            while (cursor.moveToNext()) {

                // gift

                long giftId = cursor.getLong(giftIdIndex);
                long giftVersion = cursor.getLong(columnIndex1);

                GiftType type;
                int typeKey = cursor.getInt(columnIndex2);
                converter.getClass();
                // A null from GiftType.fromValue ends the call with IllegalStateException in this
                // if's else branch; batch type, level, currency, limit type, jump type and scene
                // below follow the same pattern.
                type = GiftType.fromValue(typeKey);
                if (type != null) {
                    List tags;
                    String jsonTags;
                    // A SQL NULL and a blank string both give an empty mutable tag list; for
                    // example "  " becomes a new ArrayList and never reaches Gson.
                    if (cursor.isNull(columnIndex3)) {
                        jsonTags = null;
                    } else {
                        jsonTags = cursor.getString(columnIndex3);
                    }
                    if (jsonTags == null || StringsKt.isBlank(jsonTags)) {
                        tags = new ArrayList<>();

                    } else {
                        // The anonymous DbConverter$jsonToTags$1 supplies the generic list type
                        // that Gson needs to build the element objects.
                        tags = (List) converter.gson.fromJson(jsonTags, new DbConverter$jsonToTags$1().getType());
                    }

                    // batch type
                    int typeKey1 = cursor.getInt(columnIndex4);
                    // Batch type is only checked after gift type has passed, so with the nesting
                    // the first failing required enum in reading order decides which
                    // IllegalStateException is thrown.
                    GiftBatchType batchType = null;
                    GiftBatchType.Companion.getClass();
                    batchType = GiftBatchType.fromValue(typeKey1);
                    if (batchType != null) {
                        int typeKey2 = cursor.getInt(columnIndex5);
                        GiftLevel level = null;
                        GiftLevel.Companion.getClass();
                        level = GiftLevel.fromValue(typeKey2);
                        if (level != null) {

                            // name

                            GiftName2 giftName = null;
                            // The name part exists when either column is non-null, but the map
                            // column is then mandatory: gift_name_name "Rose" with gift_name_names
                            // NULL makes mapName null and throws, while both NULL leaves giftName
                            // null.
                            if (!cursor.isNull(nameIndexss) || !cursor.isNull(namesIndex)) {
                                String stringName;
                                String jsonMapName;
                                if (cursor.isNull(nameIndexss)) {
                                    stringName = null;
                                } else {
                                    stringName = cursor.getString(nameIndexss);
                                }

                                if (cursor.isNull(namesIndex)) {
                                    jsonMapName = null;
                                } else {
                                    jsonMapName = cursor.getString(namesIndex);
                                }

                                Map<String, String> mapName;
                                if (jsonMapName == null) {
                                    mapName = null;
                                } else {
                                    // The result is null-checked just below, so a null from
                                    // fromMapString is treated the same as a NULL column.
                                    mapName = converter.fromMapString(jsonMapName);

                                }
                                if (mapName != null) {

                                    // stringName may still be null here; only the map is required.
                                    GiftName2 jsonName = new GiftName2(stringName, mapName);
                                    giftName = jsonName;
                                } else {
                                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                                }
                            }

                            // price

                            GiftPrice2 price = null;
                            // Price is built when either column is non-null; both values are read
                            // with getInt, and a currency key that CurrencyType.fromValue cannot
                            // map throws.
                            if (!cursor.isNull(currencyIndex) || !cursor.isNull(priceIndex)) {

                                CurrencyType priceCurryType = null;
                                int typeKey3 = cursor.getInt(currencyIndex);
                                CurrencyType.Companion.getClass();
                                priceCurryType = CurrencyType.fromValue(typeKey3);
                                if (priceCurryType != null) {
                                    int price1 = cursor.getInt(priceIndex);


                                    GiftPrice2 jsonPrice = new GiftPrice2(priceCurryType, price1);
                                    price = jsonPrice;
                                } else {
                                    throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.CurrencyType, but it was null.");
                                }

                            }

                            // assets

                            GiftAssets2 assets = null;
                            // Assets are built when any of the five asset columns is non-null;
                            // each text part then stays null on its own when its column is NULL.
                            if (!cursor.isNull(assetsIcon) || !cursor.isNull(assetsSvg) || !cursor.isNull(assetsVideo) || !cursor.isNull(assetsSizeIndex) || !cursor.isNull(assetsFlySvga)) {


                                String icon;
                                if (cursor.isNull(assetsIcon)) {
                                    icon = null;
                                } else {
                                    icon = cursor.getString(assetsIcon);
                                }

                                String svg;
                                if (cursor.isNull(assetsSvg)) {
                                    svg = null;
                                } else {
                                    svg = cursor.getString(assetsSvg);
                                }

                                String video;
                                if (cursor.isNull(assetsVideo)) {
                                    video = null;
                                } else {
                                    video = cursor.getString(assetsVideo);
                                }


                                GiftAssetsSize size = null;

                                // Size text is matched case-sensitively against exactly two names:
                                // "GIFT_ASSETS_SIZE_ADAPTIVE" gives ADAPTIVE, while "adaptive" or
                                // any other text throws IllegalArgumentException and aborts the
                                // whole query; a null string gives a null size.
                                String sizeKey = cursor.getString(assetsSizeIndex);

                                if (sizeKey == null) {
                                    size = null;
                                } else if (sizeKey.equals("GIFT_ASSETS_SIZE_FULLSCREEN")) {
                                    size = GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN;
                                } else if (sizeKey.equals("GIFT_ASSETS_SIZE_ADAPTIVE")) {
                                    size = GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE;
                                } else {
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + sizeKey);
                                }


                                String flyImage;
                                if (cursor.isNull(assetsFlySvga)) {
                                    flyImage = null;
                                } else {
                                    flyImage = cursor.getString(assetsFlySvga);
                                }

                                // Any of the five parts may be null; for example a row whose only
                                // non-null asset column is the size gives an assets object with
                                // all four strings null.
                                GiftAssets2 assets1 = new GiftAssets2(icon, svg, video, size, flyImage);
                                assets = assets1;
                            }

                            // banner

                            GiftBanner2 banner = null;
                            // A banner is built when any of its seven columns is non-null, and
                            // then both the sponsors list and the i18n map are mandatory.
                            if (!cursor.isNull(bannerWidthIndex) || !cursor.isNull(bannerHeightIndex) || !cursor.isNull(bannerImageIndex) || !cursor.isNull(bannerLinkIndex) || !cursor.isNull(bannerSponsorsIndex) || !cursor.isNull(bannerI18nIndex) || !cursor.isNull(bannerDotIdIndex)) {

                                int width = cursor.getInt(bannerWidthIndex);
                                int height = cursor.getInt(bannerHeightIndex);

                                String image;
                                if (cursor.isNull(bannerImageIndex)) {
                                    image = null;
                                } else {
                                    image = cursor.getString(bannerImageIndex);
                                }

                                String link;
                                if (cursor.isNull(bannerLinkIndex)) {
                                    link = null;
                                } else {
                                    link = cursor.getString(bannerLinkIndex);
                                }

                                String sponsorsJson;

                                if (cursor.isNull(bannerSponsorsIndex)) {
                                    sponsorsJson = null;
                                } else {
                                    sponsorsJson = cursor.getString(bannerSponsorsIndex);

                                }
                                List sponsors;

                                // NULL or blank sponsors text becomes null and throws just below,
                                // so a row with, say, width 100 and an empty sponsors string fails
                                // the whole call; only non-blank text is parsed with the
                                // DbConverter$jsonToGiftUsers$1 list type.
                                if (sponsorsJson == null || StringsKt.isBlank(sponsorsJson)) {
                                    sponsors = null;
                                } else {
                                    sponsors = (List) converter.gson.fromJson(sponsorsJson, new DbConverter$jsonToGiftUsers$1().getType());
                                }

                                if (sponsors == null) {
                                    throw new IllegalStateException("Expected non-null java.util.List<com.belnolor.repository.repo.gift.db.entity.gift.UserInfo>, but it was null.");
                                }

                                String i18nJson;
                                if (cursor.isNull(bannerI18nIndex)) {
                                    i18nJson = null;
                                } else {
                                    i18nJson = cursor.getString(bannerI18nIndex);
                                }
                                Map<String, String> i18n;
                                // Unlike sponsors, i18n is not tested for blankness before
                                // fromMapString; only a NULL column or a null result from the
                                // converter throws.
                                if (i18nJson == null) {
                                    i18n = null;
                                } else {
                                    i18n = converter.fromMapString(i18nJson);
                                }
                                if (i18n == null) {
                                    throw new IllegalStateException("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.");
                                }

                                String dotId;
                                if (cursor.isNull(bannerDotIdIndex)) {
                                    dotId = null;
                                } else {
                                    dotId = cursor.getString(bannerDotIdIndex);
                                }

                                // Argument order is width, height, image, link, sponsors, i18n,
                                // dotId, matching the column reads above.
                                GiftBanner2 jsonBanner = new GiftBanner2(width, height, image, link, sponsors, i18n, dotId);
                                banner = jsonBanner;
                            }


                            // limit

                            GiftLimit2 limit = null;
                            // The limit is built when any of its five columns is non-null;
                            // deadline, level and belong uid are read as plain numbers, and only
                            // the limit type has to convert.
                            if (!cursor.isNull(limitDeadlineIndex) || !cursor.isNull(limitTypeIndex) || !cursor.isNull(limitLevelIndex) || !cursor.isNull(limitTagIndex) || !cursor.isNull(limitBelongUidIndex)) {

                                long deadline = cursor.getLong(limitDeadlineIndex);

                                int int3 = cursor.getInt(limitTypeIndex);

                                GiftLimitType limitType = null;
                                GiftLimitType.Companion.getClass();
                                limitType = GiftLimitType.fromValue(int3);
                                if (limitType == null) {
                                    throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftLimitType, but it was null.");
                                }
                                int level1 = cursor.getInt(limitLevelIndex);
                                String jsonTag;

                                if (cursor.isNull(limitTagIndex)) {
                                    jsonTag = null;
                                } else {
                                    jsonTag = cursor.getString(limitTagIndex);
                                }

                                GiftTag2 tag;
                                // Unlike sponsors, a NULL or blank tag is allowed and leaves tag
                                // null; non-blank text is parsed by Gson straight into a single
                                // GiftTag2.
                                if (jsonTag == null || StringsKt.isBlank(jsonTag)) {
                                    tag = null;
                                } else {
                                    tag = (GiftTag2) converter.gson.fromJson(jsonTag, GiftTag2.class);
                                }

                                long belongUid = cursor.getLong(limitBelongUidIndex);

                                GiftLimit2 jsonLimit = new GiftLimit2(deadline, limitType, level1, tag, belongUid);
                                limit = jsonLimit;
                            }

                            // duration

                            GiftDuration2 duration = null;
                            // The duration text may be null on its own; seconds is taken from its
                            // column with getLong and no conversion.
                            if (!cursor.isNull(durationIndex) || !cursor.isNull(durationSecondsIndex)) {
                                String duration1;

                                if (cursor.isNull(durationIndex)) {
                                    duration1 = null;
                                } else {
                                    duration1 = cursor.getString(durationIndex);

                                }

                                long seconds = cursor.getLong(durationSecondsIndex);

                                GiftDuration2 duration2 = new GiftDuration2(duration1, seconds);
                                duration = duration2;
                            }

                            // jump

                            GiftJump2 jump = null;
                            if (!cursor.isNull(jumpTypeIndex) || !cursor.isNull(jumpLinkIndex)) {

                                GiftJumpType jumpType = null;
                                int jumpTypeKey = cursor.getInt(jumpTypeIndex);

                                GiftJumpType.Companion.getClass();
                                // Jump keys are mapped by hand: 0 gives GIFT_JUMP_TYPE_NONE, 1
                                // gives GIFT_JUMP_TYPE_H5, and any other key, for example 2,
                                // leaves jumpType null and throws below.
                                if (jumpTypeKey != 0) {
                                    switch (jumpTypeKey) {
                                        case 1: {
                                            jumpType = GiftJumpType.GIFT_JUMP_TYPE_H5;
                                            break;
                                        }
                                    }
                                } else {
                                    jumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE;
                                }
                                if (jumpType != null) {

                                    String link;
                                    if (cursor.isNull(jumpLinkIndex)) {
                                        link = null;
                                    } else {
                                        link = cursor.getString(jumpLinkIndex);
                                    }
                                    // The link is optional even for GIFT_JUMP_TYPE_H5; only the
                                    // type is checked.
                                    GiftJump2 jsonJump = new GiftJump2(jumpType, link);
                                    jump = jsonJump;


                                } else {
                                    throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftJumpType, but it was null.");
                                }
                            }


                            // batchType is passed after limit and level comes last, so the
                            // constructor order differs from the order in which the columns are
                            // read.
                            GiftInfo2 gift = new GiftInfo2(giftId, giftVersion, type, tags, giftName, price, assets, banner, limit, batchType, duration, jump, level);
                            // autoId, tab name, scene, space and quantity are not constructor
                            // arguments and are set afterwards through setters.
                            gift.setAutoId(cursor.getLong(autoIdIndex));
                            String tabName;
                            if (cursor.isNull(tabNameIndex)) {
                                tabName = null;
                            } else {
                                tabName = cursor.getString(tabNameIndex);
                            }
                            gift.setTabName(tabName);
                            int sceneKey = cursor.getInt(sceneIndex);
                            GiftScene scene = null;
                            GiftScene.Companion.getClass();
                            // Scene is converted only after the GiftInfo2 is built, but a null
                            // scene still throws before the add, so no half-filled gift reaches
                            // the list.
                            scene = GiftScene.fromValue(sceneKey);
                            if (scene != null) {
                                gift.setGiftScene(scene);

                                GiftSpace giftSpace = null;
                                Integer num;
                                // Space is stored as an ordinal index into GiftSpace.values(): key
                                // 0 maps to the first declared constant, and a NULL, negative or
                                // too-large key gives a null space instead of throwing, unlike the
                                // other enum columns.
                                if (cursor.isNull(spaceIndex)) {
                                    num = null;
                                } else {
                                    num = Integer.valueOf(cursor.getInt(spaceIndex));
                                }
                                if (num != null) {
                                    int spaceKey = num.intValue();
                                    GiftSpace[] values = GiftSpace.values();
                                    // For example, if GiftSpace declared three constants, keys 0
                                    // to 2 would map to them and key 3 or -1 would give null.
                                    if (spaceKey >= 0 && spaceKey <= values.length - 1) {
                                        giftSpace = values[spaceKey];
                                    } else {
                                        giftSpace = null;
                                    }
                                }
                                gift.setGiftSpace(giftSpace);
                                // Quantity is read with getInt and set last, after the scene check
                                // has passed.
                                gift.setGiftQuantity(cursor.getInt(quantityIndex));
                                arrayList.add(gift);
                            } else {
                                throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftScene, but it was null.");
                            }

                        } else {
                            throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftLevel, but it was null.");
                        }

                    } else {
                        throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftBatchType, but it was null.");
                    }

                } else {
                    throw new IllegalStateException("Expected non-null com.belnolor.repository.repo.gift.db.entity.gift.GiftType, but it was null.");
                }

            }


            // An empty result set yields an empty list, not null.
            return arrayList;
        } finally {
            // Runs whether the loop finishes or throws, so a conversion failure still closes the
            // cursor and releases the query.
            cursor.close();
            statement.release();
        }
    }
}
