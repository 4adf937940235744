/*
 * Shows a dialog with a pull-to-refresh, two-column grid of users for the Fans relation page, a
 * tip row above the grid and, for users without privilege, blurred avatars plus an unlock button
 * pinned to the bottom. The user list lives in RelationPageViewModel.userListState and flows down
 * through Content, RelationContent, PagingList and UserItem. Loads are requested by sending
 * LoadFollowUserListAction to the view model, with true for a reload from the start and false for
 * the next page. Results come back through refreshUI, which pushes them into pagingController. The
 * Compose state fields are written by lifecycle callbacks and flow collectors and read by the
 * composables, so any change to them recomposes the screen.
 */
package app.relation

import android.graphics.drawable.Drawable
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.RequestBuilder
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingScaffold
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.network.WebUrls
import com.live.darling.design.compose.relation.RelationPageViewModel
import com.live.darling.design.model.RelationPageType
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
import com.live.darling.libs.chat.viewmodel.RelationState
import com.live.darling.libs.chat.viewmodel.RelationType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.blur.PullRefreshBox
import app.blur.noRippleClickable
import app.blur.createRefreshState
import app.glide2.GlideExtension
import app.logging.AppLogger
import app.follow.LoadFollowUserListAction
import app.follow.PageLoadResultState
import app.base2.StateRenderer
import app.di.ServiceLocator
import app.ui.components.AvatarImageListener
import app.ui.components.ErrorPanel
import app.ui.components.ErrorPanelDefaults
import app.ui.components.GlideRequestFactory
import kotlinx.coroutines.flow.MutableStateFlow
import pagestate.PageStateSlots
import mapper.OrientationLabels
import app.pagecache.NotifyFlows
import app.image.blur.BlurConfig
import app.image.blur.BlurTransformation
import app.image.blur.rememberCacheConfig
import app.image.blur.rememberGlideState

class LikeListFragment : HiltDialogFragment(), StateRenderer {

    /**
     * The providers are read through .value at each use, and getRelationViewModel is the one
     * accessor for the first provider.
     */
    private val relationViewModelProvider = this.viewModels<RelationPageViewModel>()
    private val newRelationsViewModelProvider = this.viewModels<NewRelationsViewModel>()

    /**
     * A null user-info copy counts as no avatar. onResume re-checks this value only while it is
     * false, and nothing in this class sets it back to false.
     */
    val hasAvatar = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.haveAvatar == true)
    /**
     * Starts from the user's isPrivilege flag and can later only be set to true, by
     * nobilityModifyFlow. It decides avatar blur, the next-page gate in pagingController and
     * whether the unlock button is shown.
     */
    private val privilegeState = mutableStateOf(ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true)
    /**
     * Starts false and is set true when HeaderBar composes. From then on BottomTip stops drawing,
     * and nothing here resets it.
     */
    private val contentReady = mutableStateOf(false)

    /**
     * Lazy, so the view model and its isLoading flow are only reached when RelationContent first
     * composes. A pull always reloads the Fans list from the start.
     */
    private val refreshState by lazy {
        createRefreshState(getRelationViewModel().isLoading as MutableStateFlow<Boolean>, this) {
            getRelationViewModel().handleEvent(LoadFollowUserListAction(true, RelationPageType.Fans))
        }
    }

    /**
     * Both collectors use viewLifecycleOwner, so this must run only while a fragment view exists.
     */
    override fun initialize() {
        // This collector runs in the view lifecycle's scope, so it keeps listening until that
        // lifecycle is destroyed, not just while resumed. Each emission unlocks the UI and reloads
        // the list, so avatars are fetched again without blur.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            NotifyFlows.AnchorNotifyFlows.nobilityModifyFlow.collect {
                privilegeState.value = true
                getRelationViewModel().handleEvent(LoadFollowUserListAction(true, RelationPageType.Fans))
            }
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while resumed and restarts on each resume. collectLatest drops
            // work for an older signal when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                NotifyFlows.GuideNotifyFlows.newFollowCountSignal.collectLatest {
                    // A count of 0 or less is ignored. Any positive count asks
                    // NewRelationsViewModel to mark the fans relation.
                    if (it.newFollows > 0) {
                        newRelationsViewModelProvider.value.handleEvent(RelationState.Related(RelationType.TYPE_FANS))
                    }
                }
            }
        }
    }

    // Empty-list view; marks the empty state so the tip row is hidden.
    @Composable
    fun HeaderBar() {
        contentReady.value = true
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .wrapContentSize()
                .wrapContentSize()
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The image and both texts below switch together on hasAvatar, so after onResume
                // flips it the whole panel changes at once.
                Image(
                    painter = if (hasAvatar.value) painterResource(2131231219) else painterResource(
                        2131231253
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                )
                Text(
                    text = if (hasAvatar.value) stringResource(R.string.yn) else stringResource(
                        R.string.hx
                    ),
                    color = colorResource(R.color.qx),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(horizontal = 46.dp, vertical = 5.dp),
                )
                // The padding before background acts as an outer margin, and the padding after it
                // sets the inner height inside the gradient pill.
                Text(
                    text = if (hasAvatar.value) stringResource(R.string.i44) else stringResource(
                        R.string.qn
                    ),
                    color = colorResource(R.color.qx),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .width(260.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(colorResource(R.color.l5), colorResource(R.color.hn))
                            ),
                            shape = RoundedCornerShape(26.dp),
                        )
                        .padding(vertical = 12.dp)
                        .noRippleClickable { },
                )
            }
        }
    }

    @Composable
    override fun Content() {
        // userListState is a SnapshotStateList, so adding or removing users recomposes the grid
        // without other signals.
        RelationContent(getRelationViewModel().userListState)
    }

    @Composable
    fun BottomTip() {
        // collectAsState makes this row recompose whenever the stored user roles change.
        val userRoles = ServiceLocator.getLocalStore().observeUserRoles().collectAsState().value
        // The three early returns (gold agency, official account, contentReady) also skip the
        // Spacer below, so a hidden tip leaves no gap.
        if (userRoles?.isGoldAgency == true) return
        val isOfficial = ServiceLocator.networkConfig.getUserInfoCopy()?.isOfficialAccount == true
        if (isOfficial) return
        if (contentReady.value) return

        Spacer(modifier = Modifier.height(15.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 11.dp)
                .background(colorResource(R.color.hy), RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 9.dp)
                .clickable { },
        ) {
            Image(
                painter = painterResource(R.drawable.kv),
                contentDescription = null,
            )
            // The condition is negated relative to HeaderBar, so without an avatar this row shows
            // the same hx string as the HeaderBar text.
            Text(
                text = if (!hasAvatar.value) stringResource(R.string.hx) else stringResource(R.string.hk),
                color = colorResource(R.color.xrr),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
            )
            Image(
                painter = painterResource(R.drawable.j9),
                contentDescription = null,
            )
        }
    }

    @Composable
    fun UserItem(item: BizUserInfo) {
        Box(
            modifier = Modifier
                .clickable { }
        ) {
            // A privileged user gets null, which leaves bitmapTransformation empty in the options
            // below.
            val blurConfig = if (privilegeState.value) null else BlurConfig(25, 2, 0)
            val imageState = rememberGlideState()
            val loadListener = rememberCacheConfig()
            // Options are rebuilt only when blurConfig differs by equals. For example, when
            // privilegeState turns true, blurConfig goes from a BlurConfig to null and the blur
            // transformation is dropped.
            val options = remember(blurConfig) {
                GlideExtension.DEFAULT.copy(bitmapTransformation = blurConfig?.let { BlurTransformation(it) })
            }
            // The request factory is rebuilt only when the cache listener from rememberCacheConfig
            // changes.
            val requestBuilder = remember(loadListener) {
                GlideRequestFactory(loadListener)
            }
            // A missing avatar or URL is passed as an empty model. The same drawable serves as
            // both placeholder and error image.
            GlideAsyncImage(
                model = item.avatar?.url.orEmpty(),
                contentDescription = null,
                modifier = Modifier
                    .width(168.dp)
                    .height(224.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                alpha = 1f,
                placeholder = R.drawable.fn,
                error = R.drawable.fn,
                requestBuilder = requestBuilder,
                options = options,
                listener = AvatarImageListener(imageState),
            )

            // With privilege, the nickname, display text and an icon sit bottom-centre. Without
            // it, only the display text is shown, bottom-start.
            if (privilegeState.value) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 8.dp),
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f),
                    ) {
                        Text(
                            text = item.nickname,
                            color = colorResource(R.color.tg),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Row {
                            Text(
                                text = OrientationLabels.getUserDisplayText(item),
                                color = colorResource(R.color.xrr),
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .padding(horizontal = 3.dp)
                            )
                        }
                    }
                    Image(
                        painter = painterResource(R.drawable.sf),
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .padding(end = 6.dp, bottom = 10.dp)
                            .clickable { },
                    )
                }
            } else {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 10.dp, bottom = 10.dp)
                ) {
                    Text(
                        text = OrientationLabels.getUserDisplayText(item),
                        color = colorResource(R.color.xrr),
                        fontSize = 12.sp,
                        modifier = Modifier
                            .padding(horizontal = 3.dp)
                    )
                }
            }
        }
    }

    /**
     * This is the load-more callback. At offset 0 a page is always fetched. Past the first page
     * without privilege, the openWebPage call is made instead and the controller is reset rather
     * than fetching. The lambda refers to pagingController, which works because it only runs after
     * the field is assigned.
     */
    private val pagingController: PagingController =
        PagingController({
            if (!privilegeState.value && getRelationViewModel().page.offset > 0) { // without privilege, further pages open the nobility page instead
                androidx.compose.material.v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                pagingController.reset()
            } else {
                getRelationViewModel().handleEvent(LoadFollowUserListAction(false, RelationPageType.Fans))
            }
        }, true)

    @Composable
    private fun PagingList(users: SnapshotStateList<BizUserInfo>) {
        // A fixed two-column grid; pagingController's load state, set in refreshUI, drives the
        // state slots given here.
        PagingScaffold(
            controller = pagingController,
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 11.dp, end = 11.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(11.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            stateContent = PageStateSlots(
                ErrorPanelDefaults.Loading,
                { ErrorPanel {
                    // A retry from the error panel reloads from the start rather than fetching the
                    // next page.
                    getRelationViewModel().handleEvent(LoadFollowUserListAction(true, RelationPageType.Fans))
                } },
                { HeaderBar() },
                ErrorPanelDefaults.Content,
                ErrorPanelDefaults.Overlay,
            ),
        ) {
            // Items are addressed by index into the live list, so each item reads the current
            // entry at compose time.
            items(users.size) { index ->
                UserItem(users[index])
            }
        }
    }

    @Composable
    fun RelationContent(users: SnapshotStateList<BizUserInfo>) {
        // Box lets the unlock button overlay the bottom of the scrolling list instead of taking up
        // layout space.
        Box {
            PullRefreshBox(
                refreshState,
            ) {
                Column {
                    // The tip sits inside the pull-refresh area above the grid, so it scrolls and
                    // refreshes with the list.
                    BottomTip()
                    Spacer(modifier = Modifier.height(11.dp))
                    PagingList(users)
                }
            }
            // Shown only without privilege; once nobilityModifyFlow sets privilegeState, the
            // button disappears on recomposition.
            if (!privilegeState.value) {
                Text(
                    text = stringResource(R.string.wp),
                    color = colorResource(R.color.cb),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 18.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(colorResource(R.color.m1), colorResource(R.color.ck))
                            ),
                            shape = RoundedCornerShape(29.dp),
                        )
                        .padding(vertical = 16.dp)
                        .clickable {
                            // Uses the same URL as the next-page gate in pagingController, then
                            // records the click.
                            androidx.compose.material.v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
                            val event = androidx.compose.ui.layout.j0_2.g(
                                AppLogger.instance,
                                "StatisticUtil",
                                "action:likes_list_unlock_click",
                                "likes_list_unlock_click"
                            )
                            // The object returned by g gets priority 0 before send is called.
                            event.priority = 0
                            event.send()
                        }
                )
            }
        }
    }


    fun getRelationViewModel(): RelationPageViewModel {
        return relationViewModelProvider.value
    }

    /**
     * Only PageLoadResultState is handled, and its state goes to pagingController; every other
     * view state is ignored here.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is PageLoadResultState -> {
                pagingController.setLoadState(event.state)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.instance.log("LikeListFragment", "onResume")
        // While no avatar is known, each resume re-reads user info and reloads the list from the
        // start, whether or not the flag changed.
        if (!hasAvatar.value) {
            val userInfo = ServiceLocator.networkConfig.getUserInfoCopy()
            hasAvatar.value = userInfo?.haveAvatar == true
            getRelationViewModel().handleEvent(LoadFollowUserListAction(true, RelationPageType.Fans))
        }
        // The privilege value reported here is read fresh from user info on each resume,
        // separately from privilegeState.
        androidx.compose.material3.o0_2.reportRelationListShow(
            "likes_list",
            if (ServiceLocator.networkConfig.getUserInfoCopy()?.isPrivilege == true) "1" else "0"
        )
    }
}
