/*
 * Builds the "me" screen: initialize forwards the current user's info, profile and wallet data
 * into view models, and Content passes the page's view model, a callback object and an ordered
 * list of menu rows down through composition locals for defaultContent to draw. Each row is a
 * WeightedLabelRow whose isVisible lambda reads view-model state when it runs, so the list is
 * built once and never rebuilt. guildOwnerState is fed by a collector started in initialize, and
 * it hides the withdraw, anchor-center and agency-center rows.
 */
package app.avatar

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import androidx.compose.material.v1_2
import app.base2.ViewModelUtils.viewModels
import app.di.ServiceLocator
import app.misc2.ClipboardHelper
import app.home.events.HomeEvents
import app.locator.ServiceLocator as ServiceRegistry
import app.spay.SpayService
import app.user.UserInfoOpen
import app.viewmodel.job.ErrorUiState
import app.viewmodel.job.IdleUiState
import app.viewmodel.job.UpdateUseInfoAction
import com.dalrarel.live.app.viewmodel.MeViewModel
import com.dalrarel.live.app.viewmodel.me.UserProfileViewModel
import com.dalrarel.live.wallet.viewmodel.WalletEvent
import com.dalrarel.live.wallet.viewmodel.WalletViewModel
import com.live.darling.R
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.network.WebUrls
import com.live.darling.libs.chat.viewmodel.NewRelationsViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MePage : HiltFragmentBase(), HomeEvents {


    override val stateRegistry = create(this)
    val meViewModel by viewModels<MeViewModel>()
    val walletViewModel by viewModels<WalletViewModel>()
    val profileViewModel by viewModels<UserProfileViewModel>()
    val innerViewModel by viewModels<NewRelationsViewModel>()
    override fun initialize() {
        // Inside apply, userInfoState resolves to the networkConfig property, so every non-null
        // user info it emits is passed to MeViewModel as an UpdateUseInfoAction.
        ServiceLocator.networkConfig.apply {

            // lifecycleScope ties both collectors in initialize to the fragment's lifecycle, so
            // they stop when it is destroyed.
            lifecycleScope.launch {
                userInfoState.filterNotNull().collect {
                    meViewModel.dispatchEvent(UpdateUseInfoAction(it))
                }
            }
        }
        val uid = ServiceLocator.getCurrentUserId()
        // The profile is requested only when a current user id exists; with a null id no
        // UserInfoOpen is dispatched.
        if (uid != null) {
            profileViewModel.dispatchEvent(
                    UserInfoOpen(
                            uid,
                            UserInfoScene.SCENE_NONE
                    )
            )
        }
        walletViewModel.dispatchEvent(WalletEvent.LoadingEvent.INSTANCE)

        lifecycleScope.launch {
            walletViewModel.canLoadMoreFlagView.collect {
                // This first read forces the lazy guildOwnerState, and every later emission from
                // the wallet flag overwrites it.
                guildOwnerState.value = it
            }
        }
        bindStateRenderer(stateRegistry, false, true, true)
        meViewModel.dispatchEvent(ErrorUiState.INSTANCE)
    }

    /**
     * Pairs the view model's follower count with a separate int state that starts at 0; it is
     * built on first read.
     */
    val followerState by lazy {
        RelationUiModel(meViewModel.followerCountState, mutableIntStateOf(0))
    }

    /**
     * Lazy, so the first read takes the flow's current value. The collector in initialize keeps
     * it in sync afterwards. While true, it hides the withdraw, anchor-center and agency-center
     * rows.
     */
    val guildOwnerState by lazy {
        mutableStateOf(
                walletViewModel.canLoadMoreFlagView.value
        )
    }


    /**
     * Each return to the foreground dispatches IdleUiState and then ErrorUiState, so the second
     * event always arrives last.
     */
    override fun onResume() {
        super.onResume()
        meViewModel.dispatchEvent(IdleUiState.INSTANCE)
        meViewModel.dispatchEvent(ErrorUiState.INSTANCE)

    }

    /**
     * Shown only when guildOwnerState is exactly false and the user is an anchor or a guild owner.
     * For example, false with isAnchorState true shows the row, while true hides it whatever the
     * role.
     */
    private val withdrawRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = { guildOwnerState.value ==false && (meViewModel.isAnchorState.value == true ||  meViewModel.privilegeState.value?.isGuildOwner == true) },
            iconId = R.drawable.j6,
            labelId = R.string.l6,
            onClick = {
                v1_2.c.openWebPage(WebUrls.Withdraw.url+ "?referer=me",true)
                val info=ServiceLocator.networkConfig.getUserInfoCopy()
                SpayTracker.track(if (info?.isAnchor == true)"anchor" else "agency_manager","me")
            }
    )

    private val nobelRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = { true },
            iconId = R.drawable.at,
            labelId = R.string.td,
            onClick = {
                v1_2.c.openWebPage(WebUrls.NOBEL.url, true)
            }
    )
    private val bagRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = { true },
            iconId = 2131231489,
            labelId = com.live.darling.R.string.m2,
            onClick = {
                v1_2.openPage("bag")
                SpayTracker.track("bag")
            }
    )

    // Visibility checks and click actions for the become-anchor and anchor-invite entries; not placed in the menu
    private val becomeAnchorVisible = {
        meViewModel.levelState.value?.canShowBecomeAnchor == true
    }
    private val becomeAnchorClick = {
        v1_2.c.openWebPage(WebUrls.BecomeAnchor.url, true)
        SpayTracker.track("anchor_verify")
    }
    private val anchorInviteVisible = {
        meViewModel.levelState.value?.canShowBecomeAnchor == true
    }
    private val anchorInviteClick = {
        v1_2.c.openWebPage(WebUrls.AnchorInvite.url, true)
        SpayTracker.track("bind_invite_code")
    }

    /**
     * All four checks must pass: guildOwnerState not true (false or null), anchor role, anchor
     * center open, and a non-blank anchorCenterUrl.
     */
    private val anchorCenterRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = {
                guildOwnerState.value != true && meViewModel.isAnchorState.value == true && meViewModel.levelState.value?.isAnchorCenterOpen == true && !meViewModel.levelState.value?.anchorCenterUrl.isNullOrBlank()


            },
            iconId = 2131231258,
            labelId = R.string.lh,
            onClick = {
                val url = meViewModel.levelState.value?.anchorCenterUrl.orEmpty()
                SpayTracker.track("anchor_center")
                v1_2.c.openWebPage(url, true)
            }
    )
    /**
     * Uses the same anchor-center open flag as anchorCenterRow, but requires an audience user who
     * is a guild owner and a non-blank agency URL.
     */
    private val agencyCenterRow: WeightedLabelRow = WeightedLabelRow(

            isVisible = {
                guildOwnerState.value != true && meViewModel.isAudienceState.value == true && meViewModel.privilegeState.value?.isGuildOwner == true &&
                        meViewModel.levelState.value?.isAnchorCenterOpen == true && !meViewModel.levelState.value?.anchorAgencyCenterUrl.isNullOrBlank()

            },
            iconId = 2131231256,
            labelId = R.string.f3,
            onClick = {
                val url = meViewModel.levelState.value?.anchorAgencyCenterUrl.orEmpty()
                SpayTracker.track("agency_center")
                v1_2.c.openWebPage(url, true)
            }
    )
    /**
     * The two coin-agency rows ignore role and guildOwnerState; each needs only its own open flag
     * and a non-blank URL.
     */
    private val coinAgencyRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = {
                (meViewModel.levelState.value?.isCoinAgencyOpen == true) && !meViewModel.levelState.value?.coinAgencyUrl.isNullOrBlank()
            },
            iconId = 2131231273,
            labelId = R.string.v8,
            onClick = {
                val url = meViewModel.levelState.value?.coinAgencyUrl.orEmpty()
                SpayTracker.track("coin_agency_list")
                v1_2.c.openWebPage(url, true)
            }
    )
    private val coinAgencyCenterRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = {
                (meViewModel.levelState.value?.isCoinAgencyCenterOpen == true) && !meViewModel.levelState.value?.coinAgencyCenterUrl.isNullOrBlank()

            },
            iconId = 2131231274,
            labelId = R.string.sy,
            onClick = {
                val url = meViewModel.levelState.value?.coinAgencyCenterUrl.orEmpty()
                SpayTracker.track("coin_agency_center")
                v1_2.c.openWebPage(url, true)
            }
    )
    private val settingsRow: WeightedLabelRow = WeightedLabelRow(
            isVisible = {
                true
            },
            iconId = R.drawable.pl,
            labelId = R.string.xy,
            onClick = {
                v1_2.openPage("setting")
                SpayTracker.track("settings")
            }
    )

    /**
     * Each callback returns a function rather than running the action, so nothing happens until
     * the caller invokes what it gets back.
     */
    private val menuActions = object : ActionCallbacks {

        override fun onWallet(): () -> Unit = this@MePage::goWallet

        override fun onProfile(): () -> Unit = this@MePage::goProfile

        override fun onCopyUid(): () -> Unit = this@MePage::copyUid

        override fun onUserInfoEdit(): () -> Unit = {
            v1_2.openPage("user_info_edit")
        }



    }

    /**
     * This order is the order the rows reach LocalPageSections; a row whose isVisible returns
     * false stays in the list and is filtered at render time.
     */
    private val menuItems = listOf(
            coinAgencyRow,
            nobelRow,
            bagRow,
            coinAgencyCenterRow,
            agencyCenterRow,
            anchorCenterRow,
            withdrawRow,
            settingsRow
    )

    /**
     * The service is looked up on every click; if none is registered, error throws and no wallet
     * opening or tracking happens.
     */
    private fun goWallet() {
        val spayService = ServiceRegistry.get(SpayService::class.java)
                ?: error("Need impl ${SpayService::class.java.name} interface")
        spayService.openWallet()
        v1_2.openPage("wallet")
        SpayTracker.track("balance")
    }

    /**
     * The profile opens only when a user info copy exists, but "profile" is tracked in both cases.
     */
    private fun goProfile() {
        ServiceLocator.networkConfig.getUserInfoCopy()?.let {
            v1_2.openProfile(it.uid, "me", it)
        }
        SpayTracker.track("profile")
    }

    private fun copyUid() {
        // A null user id copies an empty string under the same "copyUid" label.
        ClipboardHelper.copyToClipboard(
                "copyUid", ServiceLocator.getCurrentUserId()?.toString() ?: "")

    }

    @Composable
    override fun Content() {
        // These providers let defaultContent, and anything it composes, read the view model,
        // callbacks and rows without passing them as parameters.
        CompositionLocalProvider(
                LocalPageState provides meViewModel,
                LocalPageAction provides menuActions,
                LocalPageSections provides menuItems,
        ) {
            defaultContent()
        }
    }

    override fun getScreenName(): String {
        return "page_main_me"
    }
}
