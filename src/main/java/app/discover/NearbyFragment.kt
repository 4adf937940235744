/*
 * Shows a paged, three-column grid of nearby users, and what it shows and loads depends on the
 * signed-in user's isPrivilege flag and on location permission. For non-privileged users, avatars
 * are blurred, a display text replaces the nickname and an unlock banner covers the list. Their
 * load-more past the first page calls openWebPage with WebUrls.NOBEL.url instead of loading.
 * Privileged users see the grid only once location is granted, and a permission prompt until then.
 * initialize asks for the first page and wires loadingFlow and becomeAnchorFlow, while refreshUI
 * forwards load states to the paging controller that drives the grid.
 */
package app.discover

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.base2.StateRenderer
import app.base2.ViewEvent
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingScaffold
import com.dalrarel.live.app.ui.discover.viewmodels.DiscoverState
import com.dalrarel.live.app.ui.discover.viewmodels.NearbyViewModel
import com.live.darling.R
import com.live.darling.data.model.nearby.NearUser
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.network.WebUrls
import app.di.ServiceLocator
import app.live.room.LoadStateEvent
import app.image.blur.BlurGlideImage as BlurImage
import app.image.blur.BlurConfig as BlurOption
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mapper.OrientationLabels
import app.logging.AppLogger
import app.ui.components.createSlots
import app.base2.BaseViewState
import app.permission2.PermissionRequest
import app.permission2.Permissions
import permission.isPermissionGranted
import app.permission2.PermissionExtension
import app.permission2.PermissionsKt.requestFragmentPermissions
import app.pagecache.NotifyFlows.AnchorNotifyFlows as AppState
import androidx.compose.ui.layout.j0_2
import app.blur.PullRefreshBox
import app.blur.PullRefreshState
import app.blur.RefreshState
import widget.itemCallbacks
import app.discover.NearUserProfileClick as NearUserClickAction
import app.discover.NearUserExposureReport as NearUserStartCallback

/**
 * 附近模块
 */
class NearbyFragment : HiltFragmentBaseC(), StateRenderer, RefreshState {

    /**
     * Lazily bound view model; this fragment reads its nearUsers list, page.offset and
     * loadingFlow, and drives it only through handleEvent with DiscoverState events.
     */
    val viewModel by viewModels<NearbyViewModel>()

    /**
     * Snapshot state read by Content to choose between the grid and the permission prompt; it is
     * set in initialize and again on each becomeAnchorFlow emission.
     */
    val permissionGranted = mutableStateOf(false)

    // 用户状态
    private val isNobleState = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true)

    // 下拉刷新
    private val pagingRefresher = PullRefreshState(this)

    /**
     * onLoadMore gates paging on privilege. A non-privileged user at offset 0 gets a normal
     * LoadMore; at offset 20 the web page is opened and the controller reset, so no second page is
     * requested. A privileged user always gets LoadMore. Referencing pagingController inside its
     * own lambda works because the lambda runs only after construction.
     */
    private val pagingController: PagingController = PagingController(
        onLoadMore = {
            AppLogger.log("Nearby", "load more")
            if (!isNobleState.value) {
                // An offset above zero means at least one page is already in the list, so only the
                // very first page is free for non-privileged users.
                if (viewModel.page.offset > 0) {
                    v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                    // Reset takes the place of a LoadMore event here, so the controller is not
                    // left waiting for a page that will never arrive.
                    pagingController.reset()
                } else {
                    viewModel.handleEvent(DiscoverState.LoadMore.INSTANCE)
                }
            } else {
                viewModel.handleEvent(DiscoverState.LoadMore.INSTANCE)
            }

            if (viewModel.page.offset > 0) {
                // page.offset is read again after the branch, so "load_more" is reported only when
                // the offset is above zero at that point; the first page is reported as "refresh"
                // by refreshData instead.
                o0_2.reportNearbyListLoad("load_more")
            }
        },
        // Not the controller's own first load: initialize's refreshData asks the first page.
        autoLoad = false
    )


    /**
     * Builds one 114 x 152 dp card whose click and exposure callbacks are both built from the same
     * user.
     */
    @Composable
    fun renderUserCard(user: NearUser) {
        Box(
            modifier = Modifier
                .clickable(onClick = NearUserClickAction(user))
                .itemCallbacks(NearUserStartCallback(user), {})
        ) {
            // A missing userInfo or avatar gives an empty model rather than a null one.
            val url = user.userInfo?.avatar?.url ?: ""
            // 非贵族用户的头像模糊显示
            BlurImage(
                model = url,
                modifier = Modifier
                    .width(114.dp)
                    .height(152.dp)
                    .clip(RoundedCornerShape(12.dp)),
                blurConfig = if (isNobleState.value) null else BlurOption(25, 2, 0)
            )
            // Box draws its children in order, so this 46 dp gradient strip lies above the avatar
            // and below the name and distance column that follows.
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(46.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(colorResource(R.color.i11), colorResource(R.color.x3))
                        ),
                        RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp)
                    )
            )
            // The badge is drawn only for ONLINE_STATUS_ONLINE; any other status shows no badge at
            // all.
            if (user.onlineStatus == OnlineStatus.ONLINE_STATUS_ONLINE) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 6.dp, top = 6.dp)
                        .background(colorResource(R.color.hi), RoundedCornerShape(9.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier
                            .size(6.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(colorResource(R.color.hy))
                    )
                    Text(
                        text = stringResource(R.string.jo),
                        modifier = Modifier.padding(horizontal = 3.dp),
                        color = colorResource(R.color.xrr),
                        fontSize = 12.sp
                    )
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 9.dp, end = 9.dp, bottom = 8.dp)
            ) {
                val userInfo = user.userInfo
                // A null userInfo gives an empty name. The privilege check reads networkConfig
                // fresh instead of isNobleState, so after becomeAnchorFlow sets isNobleState to
                // true the card can still show the display text if the config copy is not
                // privileged.
                val nickname = if (userInfo == null) {
                    ""
                } else {
                    if (ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true) {
                        userInfo.nickname
                    } else {
                        OrientationLabels.getUserDisplayText(userInfo)
                    }
                }
                Text(
                    text = nickname,
                    color = colorResource(R.color.tg),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(4.dp))
                // A negative distance shows nothing, 0 or 1 shows "< 1", and any larger value is
                // shown as is, for example 7 becomes "7", each formatted through R.string.tn.
                val distance = when {
                    user.distance < 0 -> ""
                    user.distance in 0..1 -> stringResource(R.string.tn, "< 1")
                    else -> stringResource(R.string.tn, user.distance.toString())
                }
                Text(
                    text = distance,
                    color = colorResource(R.color.tg),
                    fontSize = 11.sp
                )
            }
        }
    }

    /**
     * Lays the list out in three fixed columns with 11 dp gaps; the retry slot from createSlots
     * restarts loading through refreshData, the same path as pull-to-refresh.
     */
    @Composable
    fun renderUserGrid(list: SnapshotStateList<NearUser>) {
        PagingScaffold(
            controller = pagingController,
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 11.dp, end = 11.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            stateContent = createSlots(onRetry = { refreshData() }),
            content = { items(list) { user -> renderUserCard(user) } },
        )
    }




    @Composable
    fun renderNearbyList(list: SnapshotStateList<NearUser>) {
        // The banner is a second child of this Box, so it is drawn over the bottom of the grid
        // rather than taking space from it.
        Box {
            PullRefreshBox(pagingRefresher) {
                Column {
                    Spacer(Modifier.height(11.dp))
                    renderUserGrid(list)
                }
            }
            // The unlock banner is shown only while isNobleState is false; its click goes to
            // UnlockClickAction.
            if (!isNobleState.value) {
                Text(
                    text = stringResource(R.string.bg),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 30.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(colorResource(R.color.m1), colorResource(R.color.ck))
                            ),
                            RoundedCornerShape(29.dp)
                        )
                        .padding(vertical = 16.dp)
                        .clickable(onClick = UnlockClickAction),
                    color = colorResource(R.color.cb),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Shown only to privileged users without location permission; the button requests
     * Permissions.location from this fragment.
     */
    @Composable
    fun renderPermissionPrompt() {
        Column(
            modifier = Modifier.padding(top = 180.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(R.drawable.ic_nearby_lock), contentDescription = null)
            Text(
                text = stringResource(R.string.ym),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.qx),
                fontSize = 20.sp,
                fontWeight = FontWeight.Black
            )
            Text(
                text = stringResource(R.string.i6),
                modifier = Modifier.padding(start = 40.dp, top = 20.dp, end = 40.dp),
                color = colorResource(R.color.dx),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.ym),
                modifier = Modifier
                    .padding(top = 11.dp)
                    .width(260.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(colorResource(R.color.l5), colorResource(R.color.hn))
                        ),
                        RoundedCornerShape(26.dp)
                    )
                    .padding(vertical = 15.dp)
                    .clickable {
                        // A denial offers the app's settings (location_dialog); a grant asks for the location and loads.
                        requestFragmentPermissions(
                            this@NearbyFragment,
                            listOf(Permissions.location),
                            PermissionExtension(onDenied = PermissionRequest.Rationale(LocationDialogLambda(this@NearbyFragment))),
                            LocationPermissionHandler(this@NearbyFragment)
                        )
                    },
                color = colorResource(R.color.qx),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Non-privileged users get the list whatever their permission, while privileged users need
     * permissionGranted to be true to see it.
     */
    @Composable
    override fun Content() {
        if (!isNobleState.value) {
            // 普通用户：直接显示列表
            renderNearbyList(viewModel.nearUsers)
        } else {
            // 贵族用户：根据权限显示
            if (!permissionGranted.value) {
                renderPermissionPrompt()
            } else {
                renderNearbyList(viewModel.nearUsers)
            }
        }
    }

    /**
     * Permission is read before any load, and the first page is asked for here because the paging
     * controller does not load on its own.
     */
    override fun initialize() {
        permissionGranted.value =
            isPermissionGranted(
                requireContext(),
                Permissions.location.nameProvider()
            )

        // 初始数据加载逻辑
        if (ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true) {
            // A privileged user without location permission gets no request here, which matches
            // Content showing the prompt instead of the list.
            if (isPermissionGranted(
                    requireContext(),
                    Permissions.location.nameProvider()
                )
            ) {
                refreshData()
            }
        } else {
            refreshData()
        }

        // Each false emission from loadingFlow ends the pull-to-refresh animation; true emissions
        // are only logged.
        viewModel.loadingFlow
            .onEach {
                AppLogger.log("Nearby", "refreshing: $it")
                // 数据加载完成后停止刷新动画
                if (!it) {
                    pagingRefresher.stopRefresh()
                }
            }
            .launchIn(lifecycleScope)

        // Each emission clears the list and requests a fresh first page, then marks the user as
        // privileged and re-reads permission. If location is still denied, Content switches to the
        // prompt even though the refresh has already been sent.
        AppState.becomeAnchorFlow
            .onEach {
                AppLogger.log("Nearby", "refreshing: $it")
                viewModel.handleEvent(DiscoverState.Clear.INSTANCE)
                refreshData()

                // 未获得权限时进入权限申请页面，其他情况恢复正常
                isNobleState.value = true
                permissionGranted.value = isPermissionGranted(
                    requireContext(),
                    Permissions.location.nameProvider()
                )
            }
            .launchIn(lifecycleScope)
    }

    /*
     * Refresh start.
     */
    fun refreshData() {
        // Refresh asks for the first page; it is the shared entry for initialize, the retry slot,
        // performRefresh and becomeAnchorFlow.
        viewModel.handleEvent(DiscoverState.Refresh.INSTANCE)
        // Each refresh is reported with "refresh", while load-more reports are made in onLoadMore.
        o0_2.reportNearbyListLoad("refresh")
    }

    /**
     * Returns false unconditionally, whatever the current state.
     */
    override fun canRefresh(): Boolean = false

    /**
     * Only LoadStateEvent is handled; every other BaseViewState is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when(event) {
            is LoadStateEvent -> {
                // Each LoadStateEvent passes its load state on to the paging controller.
                pagingController.setLoadState(event.loadState)
            }
            else -> {}
        }
    }

    /**
     * This fragment is passed as the RefreshState to PullRefreshState, and this override starts
     * the same refreshData path.
     */
    override fun performRefresh() {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // 统计 Tab 展示
        val state = "1".takeIf { ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true } ?: "0"
        // The noble_status value goes into the action string here and is also put as its own field
        // below, so the event carries it twice.
        val tracker = j0_2.g(
            AppLogger.instance,
            "StatisticUtil",
            "action:nearby_exposure,noble_status:$state",
            "nearby_exposure"
        )
        tracker.put("noble_status", state)
        // Priority is set before send so that it applies to this exposure event.
        tracker.priority = 0
        tracker.send()
    }
}
