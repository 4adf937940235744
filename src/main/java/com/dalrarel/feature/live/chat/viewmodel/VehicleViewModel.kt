/*
 * Turns a user's vehicle and enter-room banner into a pair of marquee animations and queues them
 * for display when someone enters the room. Assets are picked by the current language, and an
 * entry with no valid animation in any of its three candidate slots is dropped with a warning. The
 * RequestQueue is built on first use and holds the loader, a started flag, a retry counter and the
 * pending downloads. RoomStop counts the retry counter down and, on reaching zero, clears started
 * and completes the current item. RoomStart fetches the current user's own privileges and queues
 * them the same way.
 */
package com.dalrarel.feature.live.chat.viewmodel

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.material3.o0_2
import app.anim.preload.AvatarItem
import app.anim.preload.TextLayoutKey
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import app.bag2.PrivilegeService
import app.di.ServiceLocator
import app.live.room.VehiclePairBannerEvent
import app.live.room.RequestQueue
import app.logging.AppLogger
import app.marquee.DefaultMarqueeAnimation
import app.marquee.RepeatingMarqueeAnimation
import app.storage.LanguageStore
import com.dalrarel.basic.ui.views.AnimType
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.privilege2.AssetArea
import com.live.darling.data.model.privilege2.AssetType
import com.live.darling.data.model.privilege2.CategoryId
import com.live.darling.data.model.privilege2.EnterRoomBanner
import com.live.darling.data.model.privilege2.TargetType
import com.live.darling.data.model.privilege2.Vehicle
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.libs.frame.base.ext.Res
import kotlin.coroutines.EmptyCoroutineContext

class VehicleViewModel(
    private val privilegeService: PrivilegeService
) : BaseViewModel<ViewEvent, BaseViewState>() {

    /**
     * Built on first use; onCleared reads it too, so clearing a view model that never queued
     * anything still creates the queue.
     */
    private val vehicleQueue: Lazy<RequestQueue> = lazy(initializer = {
        RequestQueue(
            o0_2.r2(this@VehicleViewModel),
            ShowAnimReference(this@VehicleViewModel),

            )
    })

    override fun onCleared() {
        val vehicleQueue = vehicleQueue.value

        val loader1 = vehicleQueue.loader

        // cancelAll runs inside a coroutine started on the loader, not on the calling thread.
        loader1.launch { loader1.cancelAll() }

        // Cancel the downloads that are still pending
        synchronized(vehicleQueue.pending) {
            // The lock on pending is held for the whole loop, so code that locks the same set
            // cannot change it during iteration; tasks are cancelled but not removed.
            val iterator = vehicleQueue.pending.iterator()
            while (iterator.hasNext()) {
                val superTask = iterator.next()
                superTask.cancel(true)
            }
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // Any event that is not a RoomAction makes this cast throw.
        val evt = event as RoomAction

        when (evt) {
            is RoomAction.UserEnterRoom -> {
                val rawEvt = evt.event

                val vehicle = rawEvt.vehicle
                val banner = rawEvt.banner
                // A missing user gives a null actor, which later becomes an empty name and an
                // empty avatar URL.
                val baseUser = rawEvt.user?.baseUser

                enqueueAnimation(
                    banner = banner,
                    vehicle = vehicle,
                    baseUser
                )
            }

            is RoomAction.RoomStart ->
                launchWithContext(EmptyCoroutineContext) { fetchUserPrivilege(this@VehicleViewModel) }

            is RoomAction.RoomStop -> {
                val vehicleQueue = vehicleQueue.value

                // The counter never drops below zero: 2 becomes 1 and nothing completes, 1 becomes
                // 0 and completes, and 0 stays 0 and completes again.
                if (vehicleQueue.retryCount > 0) vehicleQueue.retryCount--

                AppLogger.instance.log("VehicleQueueManager", "notifyNext " + vehicleQueue.retryCount)

                if (vehicleQueue.retryCount <= 0) {
                    vehicleQueue.started = false
                    vehicleQueue.loader.completeCurrent()
                }
            }
        }
    }

    fun enqueueAnimation(
        banner: EnterRoomBanner?,
        vehicle: Vehicle?,
        actor: BizUserInfo?
    ) {
        val message = vehicle?.getAsset(LanguageStore.getCurrentLanguageCode())?.animation
        val valid1 = message?.isValidAnimation() == true

        val message2 = vehicle?.getAsset(LanguageStore.getCurrentLanguageCode())?.banner
        val valid2 = message2?.isValidAnimation() == true

        val message3 = banner?.getAsset(LanguageStore.getCurrentLanguageCode())?.animation
        val valid3 = message3?.isValidAnimation() == true

        // Only when all three candidates are missing or invalid is the entry dropped; one valid
        // slot is enough to go on.
        if (!valid1 && !valid2 && !valid3) {
            AppLogger.instance.warn("VehicleViewModel", "User enter room without any valid animation: ${actor?.uid}")
            return
        }

        val vehicleQueue = vehicleQueue.value

        // The base layer comes only from the vehicle's animation: MP4 plays as VAP and any other
        // type as SVGA, and the flag is true unless the area is half.
        val base =
            vehicle?.getAsset(LanguageStore.getCurrentLanguageCode())?.animation?.takeIf { it.isValidAnimation() }?.let { a ->
                DefaultMarqueeAnimation(
                    if (a.type == AssetType.ASSET_TYPE_MP4) AnimType.VAP else AnimType.SVGA,
                    a.area != AssetArea.ASSET_AREA_HALF,
                    a.url, "", arrayOf(), 32
                )
            }

        // The vehicle's banner is used when the enter-room banner has no animation
        val language = LanguageStore.getCurrentLanguageCode()
        // An enter-room animation that is null or not valid falls back to the vehicle banner.
        val message4 = banner?.getAsset(language)?.animation?.takeIf { it.isValidAnimation() }
            ?: vehicle?.getAsset(language)?.banner
        // When the enter-room animation is missing or invalid and the vehicle banner is also
        // missing or invalid, playMessage ends up null.
        val valid4 = message4?.isValidAnimation() == true

        // The banner fills three slots: "name" with the nickname, "enter" with a localized string,
        // both at text size 20, and "avatar" with the user's avatar, cropped to a circle.
        val playMessage =
            message4?.takeIf { valid4 }?.let { a ->
                RepeatingMarqueeAnimation(
                    if (a.type == AssetType.ASSET_TYPE_MP4) AnimType.VAP else AnimType.SVGA,
                    a.area != AssetArea.ASSET_AREA_HALF,
                    a.url,
                    arrayOf(
                        TextLayoutKey(
                            "name",
                            actor?.nickname ?: "",
                            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                color = Res.color(R.color.gq)
                                textSize = 20f
                            }
                        ),
                        TextLayoutKey(
                            "enter",
                            o0_2.i.getString(R.string.a0, *emptyArray<Any>()),
                            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                                color = Res.color(R.color.xrr)
                                textSize = 20f
                            }
                        ),
                        AvatarItem(
                            tag = "avatar",
                            imageUrl = actor?.avatar?.url ?: "",
                            placeHolderResId = R.drawable.bjh,
                            circleCrop = true
                        ),

                        )
                )
            }

        // Guards against both layers being null after the check above.
        if (base == null && playMessage == null) {
            AppLogger.instance.warn("VehicleQueueManager", "offer skip all null")
            return
        }

        // Either layer may be null here; at least one is set.
        val item = VehiclePairBannerEvent(
            vehicle = base,
            banner = playMessage
        )

        val logger = AppLogger.instance

        logger.log("VehicleQueueManager", "offer $item")

        val queue = vehicleQueue.loader

        // The item is always handed to the loader; the reports below run only if the queue has
        // already started.
        queue.handle(item)

        // A URL is reported only for each layer that exists, so a pair with one layer sends one
        // report.
        if (vehicleQueue.started) {
            base?.let { report ->
                vehicleQueue.report(report.url)
            }

            playMessage?.let { report ->
                vehicleQueue.report(report.url)
            }
        }
    }

    companion object {
        /**
         * Queues the current user's own vehicle and banner. It returns without doing anything when
         * there is no user info or the privilege request does not succeed.
         */
        suspend fun fetchUserPrivilege(viewModel: VehicleViewModel) {
            val currentUser = ServiceLocator.networkConfig.getUserInfoCopy()
            // With no logged-in user info there is nothing to look up, so nothing is queued.
            currentUser ?: return

            val priResp = viewModel.privilegeService.getUserPrivilege(
                currentUser.uid,
                TargetType.BELONG_TARGET_TYPE_USER,
                CategoryId.CATEGORY_ID_NONE
            )

            if (priResp is SuccessResponseResult) {
                val privilege = priResp.value

                val vehicle = privilege.vehicle

                val banner = privilege.enterRoomBanner

                viewModel.enqueueAnimation(
                    banner = banner,
                    vehicle = vehicle,
                    actor = currentUser
                )
            }
        }
    }
}
