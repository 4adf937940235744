/*
 * Rebuilds a gift panel response from locally cached data instead of a network call. load reads
 * the cached panel version for the scene from GiftStore and only then asks loadSynchronously to
 * assemble the tabs. loadGiftTabsSynchronously queries tabs from GiftDao for the scene and owner,
 * then fills each tab with its gifts by mapping every stored entity to its response model.
 * Wherever a stored enum value has no matching model enum, the first entry of that enum is used.
 */
package app.gift

import app.gift.dao.GiftDao
import app.gift3.GiftAssets2 as GiftAssetsEntity
import app.gift3.GiftBanner2 as GiftBannerEntity
import app.gift3.GiftDuration2 as GiftDurationEntity
import app.gift3.GiftInfo2 as GiftEntity
import app.gift3.GiftJump2 as GiftJumpEntity
import app.gift3.GiftLimit2 as GiftLimitEntity
import app.gift3.GiftName2 as GiftNameEntity
import app.gift3.GiftPrice2 as GiftPriceEntity
import app.gift3.UserGiftRelation
import app.gift3.GiftTag2 as GiftTagEntity
import app.gift3.UserInfo2 as UserInfoEntity
import app.storage.GiftStore
import com.live.darling.data.model.revenue.CurrencyType
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftAssets
import com.live.darling.data.model.revenue.GiftAssetsSize
import com.live.darling.data.model.revenue.GiftBanner
import com.live.darling.data.model.revenue.GiftBatchType
import com.live.darling.data.model.revenue.GiftDuration
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftJump
import com.live.darling.data.model.revenue.GiftJumpType
import com.live.darling.data.model.revenue.GiftLevel
import com.live.darling.data.model.revenue.GiftLimit
import com.live.darling.data.model.revenue.GiftLimitType
import com.live.darling.data.model.revenue.GiftName
import com.live.darling.data.model.revenue.GiftPrice
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.GiftSpace
import com.live.darling.data.model.revenue.GiftTab
import com.live.darling.data.model.revenue.GiftTag
import com.live.darling.data.model.revenue.GiftType
import com.live.darling.data.model.revenue.UserInfo

class GiftPanelLoader(
    private val initialScene: GiftScene,
    private val panelRepository: GiftDao,
    private val ownerId: Long
) {
    // Returns null when no panel version has been cached for the scene.
    suspend fun load(): GetGiftPanelRsp? {
        // The key joins GIFT_PANEL_VERSION_KEY with the scene's value, so each scene keeps its own
        // cached version.
        val cachedVersion: Long = GiftStore.reader.getLong2(
            GiftStore.GIFT_PANEL_VERSION_KEY + initialScene.value
        )
        // A version of 0 counts as nothing cached, so no database query runs at all.
        if (cachedVersion == 0L) return null
        return this.loadSynchronously(initialScene, cachedVersion)
    }

    private suspend fun loadSynchronously(scene: GiftScene, version: Long): GetGiftPanelRsp? {
        val resolvedTabs = loadGiftTabsSynchronously(scene)
        // An empty tab list also gives null rather than an empty response, so callers see the same
        // result as when no version is cached.
        if (resolvedTabs.isEmpty()) {
            return null
        }
        val response = GetGiftPanelRsp()
        response.gift_tabs = resolvedTabs
        response.version = version
        return response
    }

    private suspend fun loadGiftTabsSynchronously(scene: GiftScene): List<GiftTab> {
        // Tabs are filtered by the scene's value and ownerId, and each tab entity keeps its name
        // and names.
        val resolvedTabs = panelRepository.queryGifts(scene.value, ownerId).map { tabEntity ->
            GiftTab(tabEntity.name, tabEntity.names).apply {
                giftScene = GiftScene.fromValue(tabEntity.scene.value) ?: GiftScene.entries.toTypedArray()[0]
                // The tab's uid is taken from the entity's timestamp field.
                uid = tabEntity.timestamp
            }
        }
        // Each tab costs two sequential DAO calls. queryGiftsPage returns relation rows for this
        // owner, tab, scene and the NORMAL space ordinal, and only their giftIds are kept. Those
        // ids go to replaceGiftsPage with the same tab, scene and space, and it returns the gift
        // entities. Every nested part (name, price, assets, banner, limit, duration, jump) stays
        // null when the entity's part is null, and a banner always gets an empty map.
        resolvedTabs.forEach { tab ->
            tab.gift_infos = panelRepository.replaceGiftsPage(panelRepository.queryGiftsPage(ownerId, tab.name, scene.value, GiftSpace.NORMAL.ordinal).map { giftEntity: UserGiftRelation -> giftEntity.giftId }, tab.name, scene.value, GiftSpace.NORMAL.ordinal).map { giftEntity: GiftEntity ->
                GiftInfo(giftEntity.id, giftEntity.version, GiftType.fromValue(giftEntity.type.value) ?: GiftType.entries.toTypedArray()[0], giftEntity.tags.map { giftTagEntity: GiftTagEntity -> GiftTag(giftTagEntity.name, giftTagEntity.icon) }, giftEntity.name?.let { nameEntity: GiftNameEntity -> GiftName(nameEntity.name, nameEntity.names) }, giftEntity.price?.let { priceEntity: GiftPriceEntity -> GiftPrice(CurrencyType.fromValue(priceEntity.type.value) ?: CurrencyType.entries.toTypedArray()[0], priceEntity.price) }, giftEntity.assets?.let { assetsEntity: GiftAssetsEntity -> GiftAssets(assetsEntity.icon, assetsEntity.svga, assetsEntity.video, GiftAssetsSize.fromValue(assetsEntity.size.value) ?: GiftAssetsSize.entries.toTypedArray()[0], assetsEntity.flySvga) }, giftEntity.banner?.let { bannerEntity: GiftBannerEntity -> GiftBanner(bannerEntity.width, bannerEntity.height, bannerEntity.image, bannerEntity.link, bannerEntity.sponsors.map { userInfoEntity: UserInfoEntity -> UserInfo(userInfoEntity.uid, userInfoEntity.showUid, userInfoEntity.nickname, userInfoEntity.avatar) }, mapOf(), bannerEntity.dotId) }, giftEntity.limit?.let { limitEntity: GiftLimitEntity -> GiftLimit(limitEntity.deadline, GiftLimitType.fromValue(limitEntity.limitType.value) ?: GiftLimitType.entries.toTypedArray()[0], limitEntity.level, limitEntity.tag?.let { labelEntity: GiftTagEntity -> GiftTag(labelEntity.name, labelEntity.icon) }, limitEntity.belongUid) }, GiftBatchType.fromValue(giftEntity.batch_type.value) ?: GiftBatchType.entries.toTypedArray()[0], giftEntity.duration?.let { durationEntity: GiftDurationEntity -> GiftDuration(durationEntity.duration, durationEntity.seconds) }, giftEntity.jump?.let { jumpEntity: GiftJumpEntity -> GiftJump(GiftJumpType.fromValue(jumpEntity.type.value) ?: GiftJumpType.entries.toTypedArray()[0],
jumpEntity.link) }, GiftLevel.fromValue(giftEntity.level.value) ?: GiftLevel.entries.toTypedArray()[0]).apply {
                    // These fields are assigned after construction because the GiftInfo
                    // constructor does not take them.
                    tabName = giftEntity.tabName
                    giftScene = GiftScene.fromValue(giftEntity.giftScene.value) ?: GiftScene.entries.toTypedArray()[0]
                    // The space is matched by ordinal, so the entity enum and GiftSpace must list
                    // their values in the same order. An ordinal past the end of GiftSpace's
                    // entries throws.
                    giftSpace = giftEntity.giftSpace?.let { GiftSpace.entries.toTypedArray()[it.ordinal] }
                    giftQuantity = giftEntity.giftQuantity
                }
            }
        }
        // The same tab objects are returned with gift_infos filled in place by the loop above.
        return resolvedTabs
    }

}
