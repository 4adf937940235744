/*
 * Hosts a Compose home screen inside a fragment. The screen has a title row, a paged list of
 * recommended users and a match card pinned near the bottom, all inside a pull-to-refresh box.
 * initialize sends MainEvent.Start to the home view model and opens or closes a loading dialog as
 * the view model's loading flag changes. It also forwards any non-null recharge state to the event
 * bus as a PrivilegeLeftDaysEvent. Paging runs through pagingController: its onLoadMore sends
 * MainEvent.Stop, and Content recomputes the controller's state from loadingMore and
 * currentPage.hasMore. Pulling to refresh resets the controller and sends MainEvent.Resume.
 */
package app.di.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingScaffold
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.dalrarel.live.app.viewmodel.HomeViewModel
import com.dalrarel.live.app.viewmodel.MainEvent
import com.dalrarel.live.app.viewmodel.RechargeEvent
import com.dalrarel.live.app.viewmodel.RechargePrivilegeViewModel
import com.live.darling.R
import com.live.darling.data.model.recommend.RecommendUser
import com.live.darling.design.compose.MatchBtnViewModel
import com.live.darling.design.dialog.LoadingDialogManager
import config.ConfigRepositoryImpl
import app.home.events.HomeEvents
import app.pagecache.LifecycleCache
import app.pagecache.PublishEvent
import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo
import com.live.darling.design.view.BannerView
import image.ImageBox
import kotlinx.coroutines.launch
import app.logging.AppLogger
import androidx.compose.material.v1_2
import app.misc2.EventTracker
import app.ui.components.MatchCard
import app.ui.components.createSlots
import app.ui.state.paddedErrorState
import app.ui.components.ErrorPanel
import app.storage.AppConfigStore
import widget.Banner
import app.blur.PullRefreshBox
import app.blur.heightSpacer
import app.blur.createRefreshState
import app.blur.noRippleClickable

class HomeFragment : HiltBaseFragment(), HomeEvents {

    /**
     * Kotlin would generate getHomeViewModel() for this property, which clashes with the explicit
     * getHomeViewModel() below. The JvmName annotation gives the getter a different JVM name so
     * both can exist.
     */
    @get:JvmName("homeViewModelLazy") val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Scoped to the activity rather than the fragment, so this match-button state is the same
     * instance that other owners of that activity get.
     */
    private val matchViewModel by viewModels<MatchBtnViewModel>(ownerProducer = { requireActivity() })
    private val rechargeViewModel by viewModels<RechargePrivilegeViewModel>()

    /**
     * autoLoad is true and onLoadMore sends MainEvent.Stop to the home view model. Content then
     * moves the controller between NO_MORE and ready based on the load results.
     */
    val pagingController = PagingController(
        onLoadMore = { getHomeViewModel().handleEvent(MainEvent.Stop.INSTANCE) },
        autoLoad = true
    )
    /**
     * NONE skips locking, so the first access must happen on a single thread. That first access is
     * the loading collector launched in initialize. requireActivity throws if the fragment is not
     * attached, so the dialog cannot be built before attach.
     */
    private val loadingDialog by lazy(LazyThreadSafetyMode.NONE) { LoadingDialogManager(requireActivity()) }

    override fun getScreenName(): String = "page_main_home"

    override fun initialize() {
        // Starts the first load. The retry button in drawUserList sends this same event.
        homeViewModel.handleEvent(MainEvent.Start.INSTANCE)
        lifecycleScope.launch {
            // Runs for as long as lifecycleScope lives. Each true emission shows the dialog and
            // each false emission dismisses it, so the dialog follows the latest value.
            homeViewModel.loadingState.collect { v ->
                if (v) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        }
        bindStateRenderer(eventBus, true, true, true)
        lifecycleScope.launch {
            rechargeViewModel.uiStateFlow.collect {
                if (it != null) {
                    AppLogger.d("HomeFragment", "privilegeInfo")
                    // Every non-null value on uiStateFlow must be a JudgeRenewPrivilgeInfo,
                    // because the cast throws on any other type.
                    eventBus.handle(PublishEvent.PrivilegeLeftDaysEvent(it as JudgeRenewPrivilgeInfo))
                }
            }
        }
        // Refresh the privilege offer once at least a full day has passed since it was last shown
        val lastShowDays = (System.currentTimeMillis() - AppConfigStore.reader.getLong2(
            "last_privilege_show_time"
        )) / (24 * 60 * 60 * 1000)
        // The division above is integer division. Last shown 30 hours ago gives 108000000 /
        // 86400000 = 1, so the offer refreshes. Last shown 20 hours ago gives 0, so this is
        // skipped.
        if (lastShowDays > 0) {
            rechargeViewModel.handleEvent(RechargeEvent.Refresh.INSTANCE)
        }

    }

    /**
     * Declared after initialize, but property initializers run at construction, so the bus exists
     * before initialize can use it.
     */
    private val eventBus = create(this)
    /**
     * Returns the same bus that getEventBus returns, so the registry and the bus are one object.
     */
    override val stateRegistry get() = eventBus

    fun getHomeViewModel() = homeViewModel

    fun getEventBus(): LifecycleCache<PublishEvent> {
        return eventBus
    }

    /**
     * Opens the profile only when userInfo is non-null. The click is tracked either way, with an
     * empty user_id when there is no uid.
     */
    fun onProfileClick(user: RecommendUser) {
        user.userInfo?.apply {
            v1_2.openProfile(uid, "call", this)
        }
        val value = user.userInfo?.uid?.toString() ?: ""
        AppLogger.d("StatisticUtil", "action:home_page_profile_click,user_id:$value")
        EventTracker("home_page_profile_click").apply {
            put("user_id", value)
            priority = 0
            send()
        }
    }

    @Composable
    fun drawTitle() {
        Row(modifier = Modifier.padding(top = 50.dp)) {
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            // A null config reads as null == false, which is false, so the icon stays hidden until
            // a config arrives whose isLimitVersion is false. Its click handler is empty.
            val versionConfig by ConfigRepositoryImpl.configState.collectAsState()
            if (versionConfig?.isLimitVersion == false) {
                Icon(
                    painterResource(R.drawable.ic_home_title),
                    null,
                    modifier = Modifier
                        .size(32.dp)
                        .noRippleClickable { },
                    tint = colorResource(R.color.home_title_icon)
                )
            }
        }

    }

    /**
     * Built on first use in Content; pulling to refresh restarts loading through
     * MainEvent.Resume, whose load sets refreshingState and clears it to end the refresh.
     */
    private val refreshState by lazy {
        // The view model's refreshingState drives the indicator, and the fragment is passed in as
        // well.
        createRefreshState(
            getHomeViewModel().refreshingState,
            this@HomeFragment
        ) {
            // The list reloads from its first page, so a no-more state of the last one is cleared.
            pagingController.reset()
            homeViewModel.handleEvent(MainEvent.Resume.INSTANCE)
        }
    }


    @Composable
    fun drawBanners() {
        val banners = homeViewModel.bannersState
        // With no banners, nothing is emitted, not even the spacer below the banner.
        if (banners.isEmpty()) return
        // The snapshot is rebuilt only when banners changes, so the same list instance is passed
        // to Banner across recompositions.
        val temp = remember(banners) { banners.toList() }
        Column {
            Banner(
                temp,
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(12.dp)),
                BannerView.ReportReferer("call", null)
            ) { }
            heightSpacer(10)
        }
    }

    @Composable
    fun drawRecommendUser(user: RecommendUser) {
        // The exposure modifier wraps the whole tile, so the card and both overlay images fall
        // inside it.
        Box(modifier = RecommendUserExposureModifier(user).apply(Modifier)) {
            RecommendUserCard(
                user,
                { onProfileClick(user) }
            )
            // Sits in the bottom-end corner and runs RecommendUserCallAction for this user. A
            // click on it does not open the profile.
            ImageBox(
                R.drawable.img_avatar,
                Modifier
                    .padding(end = 6.dp, bottom = 10.dp)
                    .size(38.dp)
                    .align(Alignment.BottomEnd)
                    .noRippleClickable(RecommendUserCallAction(user)),
                null
            )
            // Reads the activity-scoped match state. The call badge appears on every tile while
            // hasCallCard is true.
            if (matchViewModel.videoFlow.collectAsState().value.hasCallCard) {
                ImageBox(
                    R.drawable.img_call,
                    Modifier
                        .padding(bottom = 32.dp)
                        .size(40.dp, 32.dp)
                        .align(Alignment.BottomEnd)
                )
            }

        }
    }


    @Composable
    fun drawUserList() {
        // Emits nothing until the view model has published a state.
        val state = homeViewModel.recommendUsers.collectAsStateWithLifecycle().value ?: return
        state.apply {
            // A null user list shows a retry panel, but only once loading has stopped and the
            // error flag is set. Otherwise the area stays blank.
            val users = users ?: run {
                if (!homeViewModel.loadingState.collectAsState().value && homeViewModel.errorState.collectAsState().value) {
                    ErrorPanel(onRetry = { homeViewModel.handleEvent(MainEvent.Start.INSTANCE) })
                }
                return
            }
            // An empty list uses the padded error layout under the same condition. An empty list
            // with no error shows nothing.
            if (users.isEmpty()) {
                if (!homeViewModel.loadingState.collectAsState().value && homeViewModel.errorState.collectAsState().value) {
                    paddedErrorState(padding = PaddingValues(46.dp, 138.dp, 46.dp, 0.dp))
                }
            } else if (isAnchor) {
                // Adds 60dp of bottom padding while selectedCard is non-null, and none otherwise.
                PagingLayout(
                    pagingController,
                    Modifier.fillMaxSize(),
                    createSlots(),
                    contentPadding = PaddingValues(
                        bottom = if (matchViewModel.selectedCard.value != null) 60.dp else 0.dp
                    )
                ) {
                    items(users) { drawUserCard(it) }
                }
            } else {
                // The grid has 10dp spacing between rows and 11dp between columns. It uses the
                // same 60dp padding rule as the single-column list.
                PagingScaffold(
                    pagingController,
                    GridCells.Fixed(2),
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        bottom = if (matchViewModel.selectedCard.value == null) 0.dp else 60.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    stateContent = createSlots()
                ) {
                    items(users) { drawRecommendUser(it) }
                }
            }
        }
    }


    @Composable
    fun drawUserCard(user: RecommendUser) {
        // Padding comes before background, so the card colour fills only the inner area and the
        // 10dp bottom gap between cards stays unpainted.
        Box(
            Modifier
                .let { RecommendUserExposureModifier(user).apply(it) }
                .padding(bottom = 10.dp)
                .background(colorResource(R.color.home_user_card_bg), RoundedCornerShape(14.dp))
        ) {
            RecommendUserCard(user) {
                onProfileClick(user)
            }
        }
    }

    @Composable
    override fun Content() {
        // The refresh box wraps both the list column and the match card. Touching refreshState
        // here builds it on first use.
        PullRefreshBox(refreshState, Modifier.fillMaxSize()) {
            Column(Modifier.padding(horizontal = 14.dp)) {
                drawTitle()
                heightSpacer(10)
                drawUserList()
            }
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = (-22).dp)
            ) {
                // Offset 22dp above the bottom edge, drawn over the list.
                MatchCard(requireActivity(), RecommendMatchButtonClickAction)
            }
        }
        // Checked on every recomposition. Once hasMore turns false the controller is marked as
        // having no more data; a finished load with more pages makes it ready to load again.
        if (!homeViewModel.loadingMore.collectAsState().value && !homeViewModel.currentPage.hasMore) {
            pagingController.setLoadState(PagingController.LoadState.NO_MORE)
        } else if (!homeViewModel.loadingMore.value) {
            pagingController.reset()
        }
    }
}
