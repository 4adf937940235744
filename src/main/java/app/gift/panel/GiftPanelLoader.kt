/*
 * Loads the gift panel for one scene in two stages. First it reads the cached panel on the IO
 * dispatcher, marks the selected gifts in each tab and publishes it, then requests the remote
 * panel, passing the cached version. On success, a child coroutine on the IO dispatcher takes the
 * remote tabs when the versions differ, builds the bag list with quantities, reapplies selection
 * and publishes again. The locals changed and giftTabs are shared between the stages. The panel is
 * saved only when the remote tabs were taken and the stored version also differs.
 */
package app.gift.panel

import androidx.compose.material3.o0_2
import app.gift2.Analytics
import app.gift4.GiftPanelRequest
import app.gift.GiftConverter
import com.live.darling.libs.scommon.RPCReason
import app.gift.dao.GiftDao
import app.gift4.GiftPanelResponse
import app.rpc.ApiResult
import com.live.darling.data.model.revenue.GiftBag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.storage.GiftStore
import com.dalrarel.live.gift.panel.viewmodel.GiftPanelViewModel
import com.live.darling.data.model.revenue.GetGiftPanelReq
import com.live.darling.data.model.revenue.GetGiftPanelRsp
import com.live.darling.data.model.revenue.GiftInfo
import com.live.darling.data.model.revenue.GiftScene
import com.live.darling.data.model.revenue.GiftSpace
import com.live.darling.data.model.revenue.GiftTab
import com.live.darling.libs.raynet.base.publish.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.live.darling.libs.pbrevenue.GiftScene as PbGiftScene

// Loads gift panel tabs/config from remote and local cache, then maps selection state.
suspend fun CoroutineScope.GiftPanelLoader(
    viewModel: GiftPanelViewModel,
    scene: GiftScene,
) {
    // Both are written inside the launched coroutine below. giftTabs starts as the cached tabs, so
    // an unchanged remote version keeps them.
    var changed = false
    var giftTabs: List<GiftTab> = ArrayList()
    // Load the cached panel first, then request the remote one with the cached version.
    val lastUid = Analytics.provider().userId
    val db = viewModel.userDataSource.dbLazy.value as GiftDao
    val local =
        withContext(Dispatchers.IO) {
            app.gift.GiftPanelLoader(scene, db, lastUid).load()
        }
    local?.let { localPanel ->
        giftTabs = localPanel.gift_tabs
        // Selection rule per tab: gifts whose id equals the cached id are selected and the rest
        // cleared. If none matched, the first gift is selected, e.g. ids [5, 7, 9] with cached id
        // 3 select 5. An empty tab selects nothing.
        localPanel.gift_tabs.forEachIndexed { index, tab ->
            val cachedGiftId =
                viewModel.getCachedGiftId(
                    scene, index, GiftSpace.NORMAL, localPanel,
                )
            var selected = false
            tab.gift_infos.forEach { info ->
                if (info.id == cachedGiftId) {
                    info.selected = true
                    selected = true
                } else {
                    info.selected = false
                }
            }
            if (!selected) {
                tab.gift_infos.getOrNull(0)?.selected = true
            }
        }
        o0_2.r2(viewModel).launch {
            viewModel.giftPanelData.value = localPanel
        }
    }
    val scope =
        GetGiftPanelReq(
            scene,
            local?.version ?: 0L,
        )
    val service = viewModel.giftDataSource.data
    // Unknown scene values fall back to the first protocol scene.
    val pbScene = PbGiftScene.fromValue(scope.scene.value) ?: PbGiftScene.values()[0]
    val call =
        service.getGiftPanel(
            GiftPanelRequest(pbScene, scope.version),
            RPCReason.RPC_REASON_NONE.value,
            null,
            null,
            Priority.MIDDLE,
            "",
        )
    val remote =
        withContext(Dispatchers.Default) {
            awaitGiftCall(call)
        }
    // A failed request leaves the cached panel, if any, as the published data.
    if (!remote.isSuccess) {
        return
    }
    val data: GetGiftPanelRsp = remote.getOrNull() ?: return
    // launch does not suspend, so the loader returns before this block finishes.
    launch(Dispatchers.IO) {
        val selectedGiftId: Long
        val bagGifts = ArrayList<GiftInfo>()
        val localVersion = local?.version ?: 0L
        // Remote version changed: take the remote tabs and tag them with scene, uid and space.
        if (localVersion != data.version) {
            changed = true
            giftTabs = data.gift_tabs
            giftTabs.forEach { tab ->
                tab.giftScene = scene
                tab.uid = Analytics.provider().userId
                tab.gift_infos.forEach { info ->
                    info.giftScene = scene
                    info.tabName = tab.name
                    info.giftSpace = GiftSpace.NORMAL
                    // Normal gifts carry quantity 0; bag gifts take the entry's quantity below.
                    info.giftQuantity = 0
                }
            }
        }
        // The bag's cached id is looked up at index gift_tabs.size, one past the last normal tab
        // (3 tabs give index 3). At this point data.gift_tabs still holds the remote tabs.
        selectedGiftId =
            viewModel.getCachedGiftId(
                scene, data.gift_tabs.size, GiftSpace.BAG, data,
            )
        var bagSelected = false
        // Entries without gift_info are dropped. Kept gifts get no tab name and follow the same
        // rule: the gift matching the cached id is selected, or else the first.
        data.gift_bags.forEach { entry ->
            val gift = entry.gift_info
            gift?.let {
                it.giftScene = scene
                it.tabName = null
                it.giftSpace = GiftSpace.BAG
                it.giftQuantity = entry.quantity
                if (it.id == selectedGiftId) {
                    it.selected = true
                    bagSelected = true
                } else {
                    it.selected = false
                }
                bagGifts.add(it)
            }
        }
        if (!bagSelected) {
            bagGifts.getOrNull(0)?.selected = true
        }
        data.giftsInbag = bagGifts
        // When the versions match, giftTabs is still the cached tabs, so they replace the remote
        // tabs in the published data.
        data.gift_tabs = giftTabs
        data.gift_tabs.forEachIndexed { index, tab ->
            val selectedId =
                viewModel.getCachedGiftId(
                    scene, index, GiftSpace.NORMAL, data,
                )
            var selected = false
            tab.gift_infos.forEach { info ->
                if (info.id == selectedId) {
                    info.selected = true
                    selected = true
                } else {
                    info.selected = false
                }
            }
            if (!selected) {
                tab.gift_infos.getOrNull(0)?.selected = true
            }
        }
        o0_2.r2(viewModel).launch {
            viewModel.giftPanelData.value = data
        }
        // The stored version is read under GIFT_PANEL_VERSION_KEY followed by the scene value. The
        // save is skipped when that version already equals the remote one.
        if (changed) {
            val ioUid = Analytics.provider().userId
            val localVer =
                GiftStore.reader.getLong2(
                    GiftStore.GIFT_PANEL_VERSION_KEY +
                        scene.value,
                )
            if (localVer != data.version) {
                val panelDb = viewModel.userDataSource.dbLazy.value as GiftDao
                withContext(Dispatchers.IO) {
                    app.gift.GiftPanelSaver(panelDb, ioUid, scene, data).load()
                }
            }
        }
    }
}

/** The panel of [call]'s response in the app's model (each gift through GiftConverter); a failed call as a failure. */
private suspend fun awaitGiftCall(call: Flow<*>): Result<GetGiftPanelRsp> = runCatching {
    // Any exception, including an empty flow in first() or a failed cast, becomes a failure
    // result. A bag entry without gift_info keeps a null gift.
    val rsp = (call.first() as ApiResult<*>).data as GiftPanelResponse
    GetGiftPanelRsp(
        rsp.giftTabs.map { GiftTab(it.name, it.names, it.giftInfos.map(GiftConverter::toGiftInfo)) },
        rsp.version,
        rsp.giftBags.map { GiftBag(it.gift_info?.let(GiftConverter::toGiftInfo), it.quantity) },
    )
}
