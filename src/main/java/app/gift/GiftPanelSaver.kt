/*
 * Rebuilds the locally stored gift panel for one scene and targetId from a GetGiftPanelRsp. load
 * first runs both scene-and-target deletes. It then walks gift_tabs twice: once to insert every
 * tab in a single batch, and then per tab to turn each gift into a GiftInfo2 and a
 * UserGiftRelation, inserting each list as its own batch. Enum values with no match in the target
 * enums fall back to that enum's first constant. The panel version is written to GiftStore only
 * after every insert has returned, so a throw part-way leaves the stored version unchanged.
 */
package app.gift

import app.gift.dao.GiftDao
import app.gift3.GiftAssets2
import app.gift3.GiftBanner2
import app.gift3.GiftDuration2
import app.gift3.GiftInfo2
import app.gift3.GiftJump2
import app.gift3.GiftLimit2
import app.gift3.GiftName2
import app.gift3.GiftPrice2
import app.gift3.GiftTab2
import app.gift3.GiftTag2
import app.gift3.UserGiftRelation
import app.gift3.UserInfo2
import app.giftscene.GiftSceneMapper
import app.storage.GiftStore
import com.belnolor.repository.repo.gift.db.entity.gift.CurrencyType
import com.belnolor.repository.repo.gift.db.entity.gift.GiftAssetsSize
import com.belnolor.repository.repo.gift.db.entity.gift.GiftBatchType
import com.belnolor.repository.repo.gift.db.entity.gift.GiftJumpType
import com.belnolor.repository.repo.gift.db.entity.gift.GiftLevel
import com.belnolor.repository.repo.gift.db.entity.gift.GiftLimitType
import com.belnolor.repository.repo.gift.db.entity.gift.GiftSpace
import com.belnolor.repository.repo.gift.db.entity.gift.GiftType
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftScene

/**
 * Holds one panel response together with the scene and targetId it belongs to; load reads all four
 * and keeps no other state between calls.
 */
class GiftPanelSaver(
    private val repository: GiftDao,
    private val targetId: Long,
    private val scene: GiftScene,
    private val panel: GetGiftPanelRsp
) {

    /**
     * Must run in a coroutine and suspends on each repository call, in the order deletes, tab
     * batch, then gift and relation batches for each tab.
     */
    suspend fun load() {


        val giftScene = scene.value

        // Both deletes take the scene value and targetId and run before any insert, so nothing
        // they remove can be a row written by this call.
        repository.deleteGiftsByType(giftScene, targetId)
        repository.deleteGiftsByScene(giftScene, targetId)


        val tmpGiftTabs = ArrayList<GiftTab2>()

        // All tabs are converted and inserted together before any gift is handled, so no gift
        // batch runs ahead of the tab batch.
        panel.gift_tabs.forEach {
            val tab = GiftTab2(
                it.name,
                it.names
            )
            tab.scene =
                GiftSceneMapper.map(it.giftScene)
            tab.timestamp = it.uid
            tmpGiftTabs.add(tab)
        }
        repository.insertGifts(tmpGiftTabs)

        panel.gift_tabs.forEach {


            // A fresh list per tab, so each insert holds only that tab's gifts; a gift listed
            // under two tabs is converted and inserted twice.
            val tmpGiftInfos = ArrayList<GiftInfo2>()

            it.gift_infos.forEach { gift ->

                val id = gift.id
                val version = gift.version
                // fromValue returns null for a number with no matching GiftType, and the first
                // declared constant is used instead; an unknown type 7, for example, becomes
                // GiftType.values()[0].
                val type =
                    GiftType.fromValue(gift.type.value) ?: GiftType.values()[0]
                val tags = ArrayList<GiftTag2>().also { tmp ->
                    gift.tags.forEach { giftTag ->
                        tmp.add(
                            GiftTag2(
                                giftTag.name,
                                giftTag.icon
                            )
                        )
                    }
                }
                // Optional sub-objects (name, price, assets, banner, limit, duration, jump) stay
                // null when the response omits them rather than getting defaults.
                val names =
                    gift.name?.let { name ->
                        GiftName2(
                            name.name,
                            name.names
                        )
                    }
                val price = gift.price?.let { giftPrice ->
                    GiftPrice2(
                        CurrencyType.fromValue(
                            giftPrice.currency_type.value
                        ) ?: CurrencyType.values()[0], giftPrice.price
                    )
                }
                val giftAssets = gift.assets?.let { assets ->

                    GiftAssets2(

                        assets.icon,

                        assets.svga,

                        assets.video,
                        when (assets.size.value) {
                            // Only sizes 0 and 1 are mapped; any other number gives null and then
                            // the first GiftAssetsSize constant.
                            0 -> GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE
                            1 -> GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN
                            else -> null
                        } ?: GiftAssetsSize.values()[0]
                        ,

                        assets.fly_svga

                    )

                }
                // Sponsors are copied into UserInfo2 in response order; an empty sponsor list
                // gives an empty list, not null.
                val giftBanner = gift.banner?.let { banner ->
                    GiftBanner2(
                        banner.width,
                        banner.height,
                        banner.image,
                        banner.link,

                        ArrayList<UserInfo2>().also { tmp ->

                            banner.sponsors.forEach { userInfo ->

                                tmp.add(
                                    UserInfo2(
                                        userInfo.uid,
                                        userInfo.showUid,
                                        userInfo.nickname,
                                        userInfo.avatar
                                    )
                                )
                            }


                        },

                        banner.i18n_image,
                        banner.dot_id

                    )
                }
                // The limit type falls back to the first GiftLimitType constant, while a missing
                // limit tag stays null.
                val giftLimit = gift.limit?.let { limit ->
                    GiftLimit2(
                        limit.deadline,
                        GiftLimitType.fromValue(
                            limit.type.value
                        ) ?: GiftLimitType.values()[0],

                        limit.level,
                        limit.tag?.let { tag ->
                            GiftTag2(
                                tag.name,
                                tag.icon
                            )
                        },
                        limit.belong_uid
                    )
                }
                val batchType = GiftBatchType.fromValue(gift.batch_type.value) ?: GiftBatchType.values()[0]
                val duration = gift.duration?.let { duration ->
                    GiftDuration2(
                        duration.duration,
                        duration.seconds
                    )
                }
                val giftJump = gift.jump?.let { jump ->
                    GiftJump2(
                        when (jump.type.value) {
                            // Only jump types 0 and 1 are mapped; any other number falls back to
                            // the first GiftJumpType constant, and the link is kept as is.
                            0 -> GiftJumpType.GIFT_JUMP_TYPE_NONE
                            1 -> GiftJumpType.GIFT_JUMP_TYPE_H5
                            else -> null
                        } ?: GiftJumpType.values()[0], jump.link
                    )
                }
                val level = GiftLevel.fromValue(gift.level.value) ?: GiftLevel.values()[0]

                // Arguments are positional, so their order must match GiftInfo2's constructor
                // parameters.
                val d = GiftInfo2(
                    id,
                    version,
                    type,
                    tags,
                    names,
                    price,
                    giftAssets,
                    giftBanner,
                    giftLimit,
                    batchType,
                    duration,
                    giftJump,
                    level
                )
                // These four fields are set after construction as mutable properties rather than
                // passed to the constructor.
                d.tabName = gift.tabName
                d.giftScene = GiftSceneMapper
                    .map(gift.giftScene)
                d.giftSpace = gift.giftSpace?.let {
                    // Converts by declaration position: the nth constant of the response enum
                    // becomes the nth GiftSpace constant, and null stays null.
                    GiftSpace.values()[it.ordinal]
                }
                d.giftQuantity = gift.giftQuantity
                tmpGiftInfos.add(d)
            }
            // One insert per tab, so a failure in a later tab leaves the earlier tabs' gifts
            // already written.
            repository.insertGiftSpaces(tmpGiftInfos)

            // Each tab adds one relation per gift linking it to targetId, so a gift listed in two
            // tabs gets two relations. Here it refers to the tab, because the inner let
            // blocks have already closed.
            val tmpUserGiftRelations = ArrayList<UserGiftRelation>()
            it.gift_infos.forEach { gift ->
                tmpUserGiftRelations.add(
                    UserGiftRelation(
                        0,
                        targetId,
                        gift.id,
                        gift.giftScene.let {
                            // The scene is mapped the same way as giftScene on the GiftInfo2
                            // above, so a gift and its relation carry the same scene.
                            GiftSceneMapper.map(
                                it
                            )
                        },
                        it.name,
                        gift.giftSpace.let {
                            it?.let { GiftSpace.values()[it.ordinal] }
                        }
                    )
                )
            }
            // Relations go in only after that tab's gifts have been inserted.
            repository.insertGiftBanners(tmpUserGiftRelations)

        }

        // The key joins GIFT_PANEL_VERSION_KEY with the scene value, so each scene keeps its own
        // stored version.
        GiftStore.bulkEditor.putLong(
            panel.version,
            GiftStore.GIFT_PANEL_VERSION_KEY + giftScene
        )
    }
}
