/*
 * Shows the visitor list as a three-column grid with pull to refresh and paging, where a privilege
 * flag decides whether avatars are blurred, whether a bottom banner appears and whether pages past
 * the first can load. Rows come from the page view model's visitorListState and render through
 * Content, drawUserInfo, drawPagingList and drawVisitorItem. Pull to refresh, load more and a
 * privilege-change signal each request data by dispatching LoadFollowUserListAction. Load results
 * come back through refreshUI into pagingController. While the screen is resumed, a positive
 * new-visitor count is cleared through a second view model.
 */
package app.relation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Text
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.StateRenderer
import app.base2.ViewEvent
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.blur.PullRefreshBox
import app.blur.PullRefreshState
import app.blur.createRefreshState
import app.di.ServiceLocator
import app.follow.LoadFollowUserListAction
import app.follow.PageLoadResultState
import app.image.blur.BlurConfig
import app.image.blur.BlurTransformation
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberGlideState
import app.glide2.GlideExtension
import app.ui.components.AvatarImageListener
import app.ui.components.GlideRequestFactory
import app.ui.components.ErrorPanel
import app.ui.components.ErrorPanelDefaults
import pagestate.PageStateSlots
import com.dalrarel.basic.ui.compose.paging.PagingScaffold
import kotlinx.coroutines.flow.MutableStateFlow
import app.logging.AppLogger
import app.pagecache.NotifyFlows
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.live.darling.R
import com.live.darling.data.model.user.BizVisitorInfo
import com.live.darling.data.network.WebUrls
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.design.model.RelationPageType
import com.live.darling.libs.chat.viewmodel.RelationState
import app.base2.BaseViewState
import mapper.OrientationLabels
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
import com.live.darling.libs.chat.viewmodel.RelationType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Draws through Content, starts its signal collectors in initialize and receives view-model states
 * through refreshUI, the one StateRenderer entry handled here.
 */
class RelationScreen : HiltDialogBase(), StateRenderer {

    // View model scoped to this fragment, with the fragment as lifecycle owner
    val relationViewModel: RelationPageViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // The owner is resolved once, on first use, without locking. The factory and creation
        // extras fall back to this fragment's own defaults when the owner does not implement
        // HasDefaultViewModelProviderFactory.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            RelationPageViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    /**
     * Built the same way as relationViewModel, so it lives in this fragment's view-model store. It
     * is only used to clear the visitor count in initialize.
     */
    private val newRelationsViewModel: NewRelationsViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        ViewModelLazy(
            { this },
            NewRelationsViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        )
    }

    /**
     * Read once when the fragment is built, and false when no user info copy exists. Only the
     * nobility signal changes it, setting it to true. Because it is Compose state, that change
     * redraws the blur, the bottom padding and the banner.
     */
    private val isPrivileged: MutableState<Boolean> = mutableStateOf(
        ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true
    )

    /**
     * Lazy because it needs relationViewModel and pagingController. It is first read in
     * drawUserInfo. Not to be confused with the view model's visitorListState, which holds the
     * rows.
     */
    val visitorListState: PullRefreshState by lazy {
        createRefreshState(
            relationViewModel.isLoading as MutableStateFlow<Boolean>, this,
        ) {
            // Resetting first makes paging start again from the top before the first-page request,
            // which is marked by true, goes out.
            pagingController.reset()
            relationViewModel.dispatchEvent(LoadFollowUserListAction(true, RelationPageType.Visitors))
        }
    }

    /**
     * The lambda runs each time the grid asks for more rows, so it only reads pagingController
     * after construction has finished.
     */
    private val pagingController: PagingController = PagingController(
        {
            AppLogger.d("ViewsFragment", "load more")
            // Without privilege only the first page is shown; further pages lead to the privilege page
            if (!isPrivileged.value && relationViewModel.page.offset > 0L) {
                // No load is dispatched on this branch, so the controller is reset rather than
                // left waiting for a PageLoadResultState that will not arrive.
                v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                pagingController.reset()
            } else {
                // false marks this as a follow-on page request, where refresh and the privilege
                // signal pass true.
                relationViewModel.dispatchEvent(LoadFollowUserListAction(false, RelationPageType.Visitors))
            }
        },
        true,
    )

    @Composable
    fun drawVisitorItem(user: BizVisitorInfo) {
        Box(
            modifier = Modifier
                .clickable(onClick = ViewsListItemClick(user))
        ) {
            // A user or avatar that is null still passes a URL, so the drawable from the next line
            // is what shows.
            val avatarUrl = user.user?.avatar?.url ?: ""
            // Avatars are blurred for users without privilege
            val blurInfo =
                if (isPrivileged.value) null else BlurConfig(25, 2, 0)
            val placeholder = R.drawable.fn
            val imageState = rememberGlideState()
            val requestBuilder = rememberCacheConfig()
            // Keyed on blurInfo, so the options are rebuilt without the blur transformation once
            // isPrivileged turns true.
            val imageOptions = remember(blurInfo) {
                GlideExtension.DEFAULT.copy(
                    bitmapTransformation = if (blurInfo != null) BlurTransformation(blurInfo) else null,
                )
            }
            // Rebuilt only when rememberCacheConfig hands back a different builder.
            val requestLoader = remember(requestBuilder) { GlideRequestFactory(requestBuilder) }
            GlideAsyncImage(
                avatarUrl,
                null,
                Modifier.width(114.dp).height(152.dp).clip(8.dp.let { RoundedCornerShape(it) }),
                ContentScale.Crop,
                Alignment.Center,
                1.0f,
                null,
                placeholder,
                placeholder,
                requestBuilder = requestLoader,
                options = imageOptions,
                listener = AvatarImageListener(imageState),
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 8.dp)
            ) {
                Text(
                    OrientationLabels.getUserDisplayText(user.user),
                    color = colorResource(id = R.color.tg),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                // Keyed only on lastVisitTime, so the text is computed when the item first
                // composes or its visit time changes.
                val timeAgo = remember(user.lastVisitTime) {
                    val time = user.lastVisitTime
                    val now = System.currentTimeMillis()
                    // Difference in whole seconds. The cutoffs are an hour (3600), a day (86400)
                    // and 30 days (2592000); for example, 7200 s ago gives 7200 / 3600 = 2 through
                    // the second string. Any difference under an hour takes the minutes branch; a
                    // visit time ahead of the device clock counts as zero.
                    val diff = ((now - time) / 1000).coerceAtLeast(0L)
                    when {
                        // Integer division truncates, so 119 s gives 1 and 59 s gives 0 in the
                        // minutes string.
                        diff < 3600L -> o0_2.i.getString(R.string.z_, (diff / 60).toInt())
                        diff < 86400L -> o0_2.i.getString(R.string.kc, (diff / 3600).toInt())
                        diff < 2592000L -> o0_2.i.getString(R.string.jn, (diff / 86400).toInt())
                        else -> o0_2.i.getString(R.string.o1)
                    }
                }
                Text(
                    timeAgo,
                    color = colorResource(id = R.color.tg),
                    fontSize = 11.sp
                )
            }
        }
    }

    @Composable
    fun drawPagingList(userInfo: SnapshotStateList<BizVisitorInfo>) {
        // The grid has a fixed three columns. Load-more requests and the loading, error and empty
        // states are driven by pagingController through the PageStateSlots.
        PagingScaffold(
            pagingController,
            GridCells.Fixed(3),
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(8.dp, 0.dp, 8.dp, 20.dp),
            stateContent = PageStateSlots(
                ErrorPanelDefaults.Loading,
                { ErrorPanel(ViewsListUnlockClick) },
                EmptyStateComposables.content,
                ErrorPanelDefaults.Content,
                ErrorPanelDefaults.Overlay,
            ),
        ) {
            // Items are addressed by index into the snapshot list, so changes to the list in the
            // view model recompose the grid.
            items(userInfo.size) { index ->
                drawVisitorItem(userInfo[index])
            }
        }
    }

    @Composable
    fun drawUserInfo(userInfo: SnapshotStateList<BizVisitorInfo>) {
        AppLogger.d("ViewsFragment", "userInfo ${userInfo.size}")
        // Pulling down runs the refresh lambda set up in visitorListState.
        PullRefreshBox(visitorListState) {
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                // Without privilege the grid ends above the banner, so its last line shows clear of it.
                Column(Modifier.padding(bottom = if (isPrivileged.value) 0.dp else 100.dp)) {
                    Spacer(modifier = Modifier.height(11.dp))
                    drawPagingList(userInfo)
                }
                // The banner sits at the bottom of the same Box, below the grid, while it scrolls.
                if (!isPrivileged.value) {
                    Text(
                        text = stringResource(R.string.na),
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 30.dp)
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        colorResource(id = R.color.m1),
                                        colorResource(id = R.color.ck)
                                    )
                                ),
                                shape = RoundedCornerShape(29.dp)
                            )
                            .padding(vertical = 16.dp)
                            .clickable(onClick = ViewsListUnlockClick),
                        color = colorResource(id = R.color.cb),
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }

    override fun initialize() {
        val nobilityEvents = NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow
        // Unlike the collector below, this one is not tied to RESUMED, so it keeps running until
        // the lifecycle scope is cancelled at destroy. Each emission sets the flag and reloads the
        // first page, so rows blocked before can now load.
        lifecycle.coroutineScope.launch {
            nobilityEvents.collect {
                isPrivileged.value = true
                relationViewModel.dispatchEvent(LoadFollowUserListAction(true, RelationPageType.Visitors))
            }
        }
        val newCountUpdates = NotifyFlows.GuideNotifyFlows.newFollowCountSignal
        lifecycle.coroutineScope.launch {
            // Collection stops when the screen pauses and starts again on each resume.
            // collectLatest drops work on an older count when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                newCountUpdates.collectLatest { count ->
                    // New visitors are cleared while this page is visible
                    if (count.newVisitors > 0L) {
                        // Sent only when newVisitors is above zero, so a zero count leaves the
                        // view model alone.
                        newRelationsViewModel.dispatchEvent(
                            RelationState.Related(RelationType.TYPE_VISITOR)
                        )
                    }
                }
            }
        }
    }

    override fun refreshUI(stateEvent: BaseViewState) {
        // Only PageLoadResultState is handled, and any other state passes through with no effect.
        when (stateEvent) {
            is PageLoadResultState -> {
                pagingController.setLoadState(stateEvent.state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is read fresh from user info on every resume, not from isPrivileged, and is
        // sent as "1" or "0".
        o0_2.reportRelationListShow(
            "views_list",
            if (ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true) "1" else "0"
        )
    }

    @Composable
    override fun Content() {
        // Passes the view model's row list, not the fragment's PullRefreshState of the same name.
        drawUserInfo(relationViewModel.visitorListState)
    }
}
