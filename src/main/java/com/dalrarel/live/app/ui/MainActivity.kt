/*
 * Hosts the main tabbed screen. initViews starts collectors for unread and follow counts, does
 * one-time permission and retention bookkeeping, starts services and may launch an install-channel
 * route, but the tabs themselves appear only when refreshUI receives MainTabAction.UpdateMainTab.
 * refreshUI builds the ViewPager2 pages and the LottieTabLayout tabs from the same tab list and
 * links them, so selecting either one moves the other. pendingTabName is shared state: onNewIntent
 * writes it and switches to a matching tab, and the next tab refresh prefers it over the state's
 * selectIndex. accept turns PublishEvent values from a CacheProvider into dialogs, fragments or a
 * call start, and calls host.cache.completeCurrent in only some branches.
 */
package com.dalrarel.live.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.material.v1_2
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseFragment
import app.base2.BaseViewState
import app.base2.StateRenderer
import app.base2.ViewModelLazy
import app.call.CallLifeController
import app.call.CallDataCenter
import com.dalrarel.live.call.model.CallState
import call.ui.RandomMatchCardDialog
import app.activation2.ActivationDataReader
import com.airbnb.lottie.LottieAnimationView
import com.dalrarel.basic.ui.adapter.FragmentTabAdapter
import com.dalrarel.live.app.viewmodel.MainViewModel
import com.dalrarel.live.call.viewmodel.UserGuideViewModel
import app.call.coroutine.StopFakeCallAction
import com.live.darling.data.model.call.VideoCallScene
import com.live.darling.data.model.call.VideoCallSource
import com.live.darling.data.model.call.VideoMatchType
import com.live.darling.data.model.localmodel.call.CallDirection
import com.live.darling.data.model.localmodel.call.EnterCallInfo
import com.google.android.gms.internal.measurement.i4
import com.live.darling.R
import com.live.darling.design.view.TabPageChangeListener as LottiePageChangeCallback
import com.live.darling.design.view.LottieTabLayout
import com.live.darling.design.view.ViewPagerTabListener
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
import com.live.darling.libs.chat.viewmodel.RelationState
import databinding.ActivityMainBinding
import app.privilege.ui.ComposeViewHolder
import app.privilege.ui.EmptyContentLambda
import app.chat.ImConversations
import app.privilege.ui.GameRoomInviteDialog
import app.privilege.ui.HotRoomInviteDialog
import app.privilege.ui.NobleNoEnoughDayDialog
import app.privilege.ui.NoopTouchListener
import app.pagecache.NotifyFlows
import app.pagecache.CacheProvider
import app.misc2.EventTracker
import app.pagecache.MessageFilter
import app.pagecache.PublishEvent
import app.helpers.CommonHelper
import gameroom.GameRoomFragment
import app.home.InjectableBindingActivity
import app.home.NoopTabSelectedListener
import app.home.DelayedLoadCoroutine
import app.home.RouterDelayCoroutine
import app.home.TabFragmentFactory
import app.home.TabPageChangeListener
import app.home.TabTitleFilter
import app.ui.InviteCodeDialogFragment
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.viewmodel.job.ShareEvent
import app.viewmodel.job.MainTabAction
import app.tips.MatchSuccessFragment
import call.control.MatchManager
import ui.observable.ObservableList
import app.permission2.PermissionExtension
import app.permission2.PermissionsKt
import app.permission2.Permissions
import app.di.ServiceLocator
import app.startup.AppStateTracker as OnlineReporter
import preload.ResourcePreloader
import androidx.compose.ui.layout.j0_2
import app.storage.DeviceAppConfigStore
import app.storage.DeviceCommonStore
import app.storage.AppConfigStore
import app.storage.UserStore
import androidx.compose.material3.o0_2
import androidx.viewbinding.ViewBindings

/**
 * Implements MessageFilter through accept and StateRenderer through refreshUI, and its binding
 * comes from createBinding.
 */
class MainActivity : InjectableBindingActivity<ActivityMainBinding>(), MessageFilter, StateRenderer {
    /**
     * Index chosen by the latest tab refresh, applied to the pager without animation at the end of
     * refreshUI.
     */
    private var currentTabIndex = 0
    /**
     * Tab name from the latest tab intent extra; refreshUI compares it with each tab URI's tab
     * query parameter, not with the tab key.
     */
    @JvmField var pendingTabName = ""
    /**
     * All three view models are resolved from this activity's own viewModelStore, default factory
     * and default creation extras.
     */
    private val guideViewModel: UserGuideViewModel by ViewModelLazy(
        { this },
        UserGuideViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val mainViewModel: MainViewModel by ViewModelLazy(
        { this },
        MainViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    private val relationsViewModel: NewRelationsViewModel by ViewModelLazy(
        { this },
        NewRelationsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * The loading view stays visible until refreshUI hides it on the first tab update.
     */
    override fun initViews() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.playAnimation()
        mainViewModel.dispatchEvent(ShareEvent.ShareEventDefault.INSTANCE)
        val unreadCounts = ImConversations.conversationState
        lifecycle.coroutineScope.launch {
            // Each emission sums all unread values again, so counts of 2 and 3 give the matching
            // tab a badge of 5.
            unreadCounts.collect { counts ->
                var total = 0
                for (number in counts.values) {
                    total += number.toInt()
                }
                val tab = binding.tabLayout.findTab(TabTitleFilter(this@MainActivity))
                if (tab != null) {
                    tab.updateBadge(total)
                }
            }
        }
        val relationCount = NotifyFlows.GuideNotifyFlows.newFollowCountSignal
        lifecycle.coroutineScope.launch {
            relationCount.collect { count ->
                val tab = binding.tabLayout.findTab { it.text == getString(R.string.d) }
                if (tab != null) {
                    tab.updateBadge(count.newFollows.toInt())
                    // Visitors drive the red point only when there are no new follows; with 3
                    // follows the badge shows 3 and the red point is left as it was.
                    if (count.newFollows <= 0L) {
                        val hasVisitors = count.newVisitors > 0L
                        tab.tabView?.setRedPointOny(hasVisitors)
                    }
                }
            }
        }
        val pendingRouter = n1_2.f
        if (pendingRouter != null) {
            n1_2.f = null
            v1_2.openLink(pendingRouter, this)
        }
        // The flag is written right after the request, without waiting for the empty result
        // callback, so later launches skip the request whatever the user chose.
        if (!DeviceAppConfigStore.reader.getBoolean("has_req_notify_permission", false)) {
            PermissionsKt.requestActivityPermissions(this, listOf(Permissions.postNotifications), PermissionExtension()) { }
            DeviceAppConfigStore.sharedEditor.putBoolean("has_req_notify_permission", true)
        }
        val today = CommonHelper.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
        // Sends d1_retention when today's formatted date equals the date one day (86,400,000 ms)
        // after the first login, so any launch on that next calendar day logs it. This runs before
        // first_login_time is stored below, so on the very first launch it compares against time
        // 0.
        if (today == CommonHelper.formatTimestamp(UserStore.reader.getLong2("first_login_time") + 86400000, "yyyy-MM-dd")) {
            EventTracker.reporterProvider.value.logEvent("d1_retention", HashMap())
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Only the first launch stores the time; later launches keep the original value.
        if (UserStore.reader.getLong2("first_login_time") == 0L) {
            UserStore.sharedEditor.putLong(currentTimeMillis, "first_login_time")
        }
        // Chat connection, preloading, the call service and balance sync start every time the
        // views are initialised.
        ServiceLocator.chatService().connect()
        ResourcePreloader.preload()
        ServiceLocator.callService().setEnabled(true)
        ServiceLocator.walletRepository.startBalanceSync()
        lifecycle.coroutineScope.launch(block = DelayedLoadCoroutine())
        // The route chain stops at the first missing piece and leaves route empty: an
        // already-routed flag, an empty channel, an empty last segment or a failed decode.
        val routerHasGo = AppConfigStore.reader.getBoolean("key_router_has_go", false)
        var route = ""
        if (routerHasGo) {
            AppLogger.d("ChannelRouteManager", "router has go,return")
        } else {
            val channel = ActivationDataReader.getInstallChannel()
            if (channel.length == 0) {
                AppLogger.d("ChannelRouteManager", "channel is null,return")
            } else {
                AppLogger.d("ChannelRouteManager", "channel:" + channel)
                // Segments are split on underscores; for a channel with three segments, the third
                // one is decoded.
                val parts = channel.split("_")
                if (parts.isEmpty()) {
                    AppLogger.d("ChannelRouteManager", "parts is empty,return")
                } else {
                    AppLogger.d("ChannelRouteManager", "parts:" + parts)
                    // The last channel segment carries a Base64-encoded route
                    val notDecryptedRoute = parts.last()
                    if (notDecryptedRoute.length == 0) {
                        AppLogger.d("ChannelRouteManager", "notDecryptedRoute is empty,return")
                    } else {
                        AppLogger.d("ChannelRouteManager", "notDecryptedRoute:" + notDecryptedRoute)
                        try {
                            // Flag 0 is Base64.DEFAULT. A malformed segment throws, the exception
                            // is swallowed, and route stays empty.
                            val bytes = Base64.decode(notDecryptedRoute, 0)
                            route = String(bytes, Charsets.UTF_8)
                        } catch (e: Exception) {
                        }
                        AppLogger.d("ChannelRouteManager", "decryptedRoute:" + route)
                    }
                }
            }
        }
        // A blank route, including one left by a failed decode, launches nothing.
        if (!route.isBlank()) {
            lifecycle.coroutineScope.launch(block = RouterDelayCoroutine(this, route))
        }
        OnlineReporter.start()
        relationsViewModel.dispatchEvent(RelationState.Unrelated.instance)
    }

    /**
     * Each required view is looked up in order, and missingId is set before each lookup, so the
     * exception names the first view that was absent. The root is cast to DrawerLayout only after
     * the content view is found.
     */
    override fun createBinding(parent: ViewGroup): ActivityMainBinding {
        val view = layoutInflater.inflate(R.layout.sb, null, false)
        var missingId = R.id.ee
        val content = ViewBindings.findChildViewById<View>(view, R.id.ee) as ConstraintLayout?
        if (content != null) {
            val drawerLayout = view as DrawerLayout
            missingId = R.id.uv
            val placeholderView = ViewBindings.findChildViewById<View>(view, R.id.uv)
            if (placeholderView != null) {
                missingId = R.id.iv
                val loadingView = ViewBindings.findChildViewById<View>(view, R.id.iv) as LottieAnimationView?
                if (loadingView != null) {
                    missingId = R.id.n0
                    val tabLayout = ViewBindings.findChildViewById<View>(view, R.id.n0) as LottieTabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.zmm
                        val viewPager = ViewBindings.findChildViewById<View>(view, R.id.zmm) as ViewPager2?
                        if (viewPager != null) {
                            return ActivityMainBinding(drawerLayout, content, placeholderView, loadingView, tabLayout, viewPager)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only MainTabAction.UpdateMainTab is handled and other states are ignored; each update
     * rebuilds the pager pages and the tabs from scratch.
     */
    override fun refreshUI(state: BaseViewState) {
        if (state is MainTabAction.UpdateMainTab) {
            val tabInfos = state.mainTabs
            // Kept as a copy so onNewIntent can look up tab indexes by key.
            mainViewModel.tabs = ArrayList(tabInfos)
            binding.loadingView.visibility = View.GONE
            var selectIndex = state.selectIndex
            // A tab whose URI tab query parameter equals pendingTabName overrides the state's
            // selectIndex, and if several match the last one wins; selectIndex 0 with a match at
            // index 2 gives 2.
            tabInfos.forEachIndexed { index, info ->
                if (Uri.parse(info.uri).getQueryParameter("tab") == pendingTabName) {
                    selectIndex = index
                }
            }
            currentTabIndex = selectIndex
            // getOrNull keeps an out-of-range index from throwing; selectedTab is then null and
            // the first-register report below is skipped.
            val selectedTab = tabInfos.getOrNull(selectIndex)
            val pagerItems = ObservableList<(Int) -> androidx.fragment.app.Fragment?>(0)
            pagerItems.setAll(tabInfos.map { TabFragmentFactory(it) })
            val pager = binding.viewPager
            val adapter = FragmentTabAdapter(this)
            pagerItems.register(null, adapter)
            pager.adapter = adapter
            (binding.viewPager.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(tabInfos.size)
            binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(tabInfos, this))
            // Swiping is disabled, so pages change only through tab selection or setCurrentItem.
            binding.viewPager.isUserInputEnabled = false
            binding.tabLayout.setTabClickListener(NoopTabSelectedListener())
            val tabLayout = binding.tabLayout
            val tabPager = binding.viewPager
            // Two-way link: tab selection drives the pager, and page changes drive the tab
            // selection.
            tabLayout.setOnSelectedListener(ViewPagerTabListener(tabPager))
            tabPager.registerOnPageChangeCallback(LottiePageChangeCallback(tabLayout))
            val tabContainer = tabLayout.tabContainer
            // Old tab views are removed from the end backward so the remaining indices stay valid
            // during removal.
            for (i in tabContainer.childCount - 1 downTo 0) {
                tabContainer.removeViewAt(i)
                tabLayout.requestLayout()
            }
            // The tab list and the selection are reset so the loop below rebuilds them to match
            // the adapter.
            val tabList = tabLayout.tabs
            tabList.clear()
            tabLayout.selectTab(null)
            val pagerAdapter = tabPager.adapter
            if (pagerAdapter != null) {
                val itemCount = pagerAdapter.itemCount
                var index = 0
                // One tab is made per pager item and reads tabInfos by the same index, so the
                // adapter's item count must not exceed the size of the tab list.
                while (index < itemCount) {
                    val tab = LottieTabLayout.Tab()
                    val info = tabInfos[index]
                    tab.text = info.name
                    tab.selectedColor = info.colorSelected
                    tab.normalColor = info.colorUnselected
                    tab.imageUrl = info.animResUrl
                    tab.imageFolder = info.animRes
                    tab.animationPath = info.animJson
                    tab.position = index
                    tab.tabLayout = tabLayout
                    val tabView = LottieTabLayout.TabView(tabLayout.context)
                    tabView.setTab(tab)
                    tab.tabView = tabView
                    tabList.add(index, tab)
                    index++
                    val size = tabList.size
                    for (next in index until size) {
                        tabList[next].position = next
                    }
                    val addedView = tab.tabView
                    addedView?.isSelected = false
                    addedView?.isActivated = false
                    // Zero width with weight 1 splits the container width equally, so four tabs
                    // take a quarter each.
                    tabContainer.addView(addedView, tab.position, LinearLayout.LayoutParams(0, -1, 1.0f))
                }
                if (itemCount > 0) {
                    val lastPosition = tabLayout.getTabCount() - 1
                    // Clamped to the last tab: with 4 tabs, a currentItem of 0 gives position 0
                    // and a currentItem of 6 would give tab 3.
                    val position = Math.min(tabPager.currentItem, lastPosition)
                    val selectedTabPosition = tabLayout.getSelectedTabPosition()
                    if (selectedTabPosition == null || position != selectedTabPosition) {
                        tabLayout.selectTab(tabLayout.getTab(position))
                    }
                }
            }
            // Selection is set again from the pager's current item, then the pager moves to
            // currentTabIndex without animation, and the page-change callbacks registered above
            // pass that move on to the tab layout.
            tabLayout.selectTab(tabLayout.getTab(tabPager.currentItem))
            binding.viewPager.setCurrentItem(currentTabIndex, false)
            // The first-register homepage report depends on two device flags and on a selected tab
            // existing.
            if (DeviceCommonStore.reader.getBoolean("account_is_first_register", false)) {
                if (!DeviceCommonStore.reader.getBoolean("report_first_register_homepage_tab", false) && selectedTab != null) {
                    // Maps the tab key to the reported page name: key game reports page fun, while
                    // me, chat and unknown keys report an empty page.
                    val page = when (selectedTab.key) {
                        "me" -> ""
                        "chat" -> ""
                        "game" -> "fun"
                        "home" -> "call"
                        "room" -> "room"
                        else -> ""
                    }
                    val statEvent = j0_2.g(
                        AppLogger.instance, "StatisticUtil", "action:new_user_homepage,page:" + page, "new_user_homepage"
                    )
                    statEvent.put("page", page)
                    statEvent.priority = 0
                    statEvent.send()
                }
            }
        }
    }

    /**
     * A router extra is opened and takes priority over a tab extra; only the tab branch stores
     * pendingTabName and reads second_tab.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.d("MainActivity", "onNewIntent " + intent + "   tabName" + pendingTabName + "   tab:" + intent?.getStringExtra("tab"))
        if (intent != null && intent.hasExtra("router")) {
            val router = intent.getStringExtra("router") ?: return
            v1_2.openLink(router, this)
        } else if (intent != null && intent.hasExtra("tab")) {
            val tab = intent.getStringExtra("tab") ?: return
            pendingTabName = tab
            // Looks up by key here, while refreshUI matches pendingTabName against the URI query
            // parameter; an unknown key leaves the pager where it is.
            val targetIndex = mainViewModel.tabs.indexOfFirst { it.key == tab }
            if (targetIndex != -1) {
                binding.viewPager.setCurrentItem(targetIndex, false)
            }
            // second_tab is posted only together with a tab extra, after the page switch.
            if (intent.hasExtra("second_tab")) {
                val secondTab = intent.getStringExtra("second_tab") ?: return
                NotifyFlows.MiscFlows.textState.post(secondTab)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        AppLogger.d("MainActivity", "onStop")
    }

    /**
     * Branches by event type, and only the room-invite branch can return true, when its call and
     * match checks fail. Dialog branches do not call completeCurrent here; the call-guide branch
     * always does, the privilege branch only when nothing is shown, and the match-pop branch once
     * the fragment reports it is shown.
     */
    override fun accept(host: CacheProvider<PublishEvent>, event: PublishEvent, fragment: BaseFragment): Boolean {
        AppLogger.i("MainActivity", "[" + fragment.javaClass.name + "]handleUiEvent " + event)
        if (event is PublishEvent.VideoCardGetDialogEvent) {
            val bundle = Bundle()
            bundle.putParcelable("video_card_info", event.data)
            val dialog = RandomMatchCardDialog()
            dialog.arguments = bundle
            // Dialogs are shown on the publishing fragment's childFragmentManager, so they belong
            // to that fragment rather than to the activity.
            dialog.show(fragment.childFragmentManager, "VideoCardGetDialog")
        } else if (event is PublishEvent.InviteCodeBindDialogEvent) {
            val bundle = Bundle()
            // This dialog receives a null invite_code_notify value.
            bundle.putParcelable("invite_code_notify", null)
            val dialog = InviteCodeDialogFragment()
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "InviteBindSucDialog")
        } else if (event is PublishEvent.VideoCallGuideEvent) {
            // The call is entered only when there is no active call, no match ball is shown and
            // the current session id is not blank; the fake-call stop is dispatched before
            // entering.
            if (CallLifeController.callState == CallState.STATE_NONE) {
                if (!MatchManager.currentMatchState().isShowMatchBall()) {
                    if (!CallDataCenter.instance?.callInfo?.sessionId.isNullOrBlank()) {
                        val viewModel = guideViewModel
                        viewModel.dispatchEvent(StopFakeCallAction(event.data.videoId))
                        CallLifeController.enterCall(EnterCallInfo(callDirection = CallDirection.DIRECTION_IN, user = event.data.user, scene = VideoCallScene.VIDEO_CALL_FAKE_MATCH,
                            videoGetOrPayCoin = event.data.payCoin, videoMatchType = VideoMatchType.VIDEO_MATCH_TYPE_QUEUE, videoCallSource = VideoCallSource.CALL_FROM_HOME))
                    }
                }
            }
            // Completed whether or not the call was entered.
            host.cache.completeCurrent()
        } else if (event is PublishEvent.HotRoomGuideEvent) {
            val bundle = Bundle()
            bundle.putParcelable("guide", event.data)
            val dialog = HotRoomInviteDialog()
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "HotRoomGuideDialog")
        } else if (event is PublishEvent.PrivilegeLeftDaysEvent) {
            val info = event.data
            AppLogger.d("HomeFragment", "isShow " + info.isShow)
            if (info.isShow) {
                val bundle = Bundle()
                bundle.putParcelable("data", info)
                val dialog = NobleNoEnoughDayDialog()
                dialog.arguments = bundle
                dialog.show(fragment.childFragmentManager, "PrivilegeLeft")
                // The show time is stored only when the dialog actually appears.
                val currentTimeMillis = System.currentTimeMillis()
                AppConfigStore.sharedEditor.putLong(currentTimeMillis, "last_privilege_show_time")
            } else {
                host.cache.completeCurrent()
            }
        } else if (event is PublishEvent.RenterMatchGameRoomEvent) {
            val bundle = Bundle()
            bundle.putParcelable("renterInfo", event.data)
            val dialog = GameRoomFragment()
            dialog.arguments = bundle
            dialog.show(fragment.childFragmentManager, "GameEnterConfirmDialog")
        } else if (event is PublishEvent.RoomInviteGameRoomEvent) {
            // Uses the same three checks as the call-guide branch: passing them shows the invite
            // and returns false, and failing any of them returns true.
            if (CallLifeController.callState == CallState.STATE_NONE) {
                if (!MatchManager.currentMatchState().isShowMatchBall()) {
                    if (!CallDataCenter.instance?.callInfo?.sessionId.isNullOrBlank()) {
                        val bundle = Bundle()
                        bundle.putParcelable("data", null)
                        val dialog = GameRoomInviteDialog()
                        dialog.arguments = bundle
                        dialog.show(fragment.childFragmentManager, "GameInviteDialog")
                        return false
                    }
                }
            }
            return true
        } else if (event is PublishEvent.ChatMatchEvent) {
            // The compose view is added only when the holder is not already visible, with 15 dp
            // start and end margins.
            val content = binding.content
            val holder = ComposeViewHolder(content, host)
            if (!holder.visible) {
                holder.visible = true
                val composeView = ComposeView(content.context)
                composeView.setContent { EmptyContentLambda(holder) }
                holder.composeView = composeView
                composeView.setOnTouchListener(NoopTouchListener())
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.marginEnd = o0_2.dpToPx(15).toInt()
                params.marginStart = o0_2.dpToPx(15).toInt()
                content.addView(holder.composeView, params)
                // This path always ends with a NullPointerException.
                throw NullPointerException()
            }
        } else if (event is PublishEvent.MatchUserPopEvent) {
            val bundle = Bundle()
            bundle.putParcelable("match_user_info", event.data)
            val matchFragment = MatchSuccessFragment()
            matchFragment.arguments = bundle
            val parent = fragment.requireView().parent as ViewGroup
            // Completion is tied to the fragment's onShown callback, not to this method returning.
            matchFragment.onShown = { host.cache.completeCurrent() }
            val manager = FragmentManager.findFragmentManager(parent)
            // A container with a generated id is created only when the fragment has none, so the
            // replace below has a view id to target.
            if (matchFragment.container == null) {
                val newContainer = FragmentContainerView(parent.context)
                matchFragment.container = newContainer
                newContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                newContainer.id = View.generateViewId()
            }
            val container = matchFragment.container!!
            // Added only when missing, so repeated events do not attach the same view twice.
            if (parent.indexOfChild(container) == -1) {
                parent.addView(container)
            }
            val statusBarHeight = i4.n(parent.context.resources)
            // Only the top padding changes, to statusBarHeight; the other sides are kept.
            container.setPadding(container.paddingLeft, statusBarHeight, container.paddingRight, container.paddingBottom)
            // The transaction is skipped when this fragment already occupies the container; enter
            // and exit animations come from the fragment, and the pop animations are 0.
            if (manager.findFragmentById(container.id) != matchFragment) {
                manager.beginTransaction()
                    .setCustomAnimations(matchFragment.enterAnim, matchFragment.exitAnim, 0, 0)
                    .replace(container.id, matchFragment)
                    .commit()
            }
        }
        return false
    }

    /**
     * Fixed name used for this screen.
     */
    override fun getPageName(): String {
        return "page_main"
    }

    /** The room bar's chat text once the unread chats are seen: one line per conversation type with unread messages. */
    fun appendUnreadChatMessage(): String =
        ImConversations.conversationState.value.filterValues { it > 0 }.entries.joinToString("\n") { "${it.key}: ${it.value}" }
}
