/*
 * Shows a bottom-anchored gift panel. onCreate reads the scene info from the fragment arguments,
 * onCreateView inflates the data-bound layout and adds the tabs fragment, and onViewCreated
 * preselects receivers, seeds the gift view model, starts loading, wires observers and plays a
 * slide-in animation. The scene info must be set before the view is built, since both view
 * callbacks read it directly. Three view models share state with the layout and observers, and the
 * gift view model holds the batch type, selected users, chosen gift and sending flags. Destroying
 * the fragment reports the panel as closed.
 */
package gift

import app.gift2.Analytics
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftScene
import app.gift.binding.GiftPanelItemBinding
import gift.panel.TabPageHolder
import kotlinx.coroutines.launch
import app.gift.dialog.GiftDialogInfo
import gift.panel.GiftTabsFragment
import app.pagecache.NotifyFlows
import app.gift.banner.loadGiftId
import androidx.compose.material3.o0_2
import app.gift.banner.GiftViewModel
import app.gift.banner.StreamViewModel
import app.gift.banner.ValueViewModel

class GiftPanelFragment : HiltFragmentBase() {
    lateinit var binding: GiftPanelItemBinding
    val giftViewModel: GiftViewModel by viewModels()
    val userViewModel: StreamViewModel by viewModels()
    val sendViewModel: ValueViewModel by viewModels()
    /**
     * Set only from the arguments in onCreate; being lateinit, reading it when no arguments were
     * passed throws.
     */
    lateinit var sceneInfo: GiftDialogInfo

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun animateTranslation(view: View, startAngle: Float, endAngle: Float) {
            // A missing tag or a tag of another type gives null here, and nothing is cancelled.
            val ag = view.getTag(view.id) as? ValueAnimator
            ag?.cancel()
            val valueAnimator = ValueAnimator.ofFloat(startAngle, endAngle)
            valueAnimator.duration = 200L
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                view.rotation = value
            }
            valueAnimator.start()
            view.setTag(view.id, valueAnimator)
        }
    }

    /**
     * Wrap content gives the panel only its layout's height, and the bottom gravity below keeps it
     * on the screen's lower edge under a 40% dim.
     */
    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.4f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemClock.elapsedRealtime()
        arguments?.let {
            // A missing key gives null, and the non-null cast then throws.
            sceneInfo = it.getSerializable("key_info") as GiftDialogInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // These are stored in the shared holder before the tabs fragment is added below.
        TabPageHolder.tabPage = Analytics.tabPage.value
        TabPageHolder.tabListener = Analytics.tabState
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_gift, null, false, null,
            )
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this)
        binding.setItem(giftViewModel)
        binding.setGift(Analytics.provider())
        binding.setInfo(sceneInfo)
        binding.checkbox.setOnCheckedChangeListener(CheckChangeListener(this))
        val fm = childFragmentManager
        // The check keeps a recreated view from getting a second tabs fragment, because the child
        // fragment manager restores the earlier one. commitAllowingStateLoss does not throw if
        // state was already saved.
        if (fm.findFragmentById(R.id.rg) == null) {
            val ft = fm.beginTransaction()
            ft.add(R.id.rg, GiftTabsFragment())
            ft.commitAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        val reporter = Analytics.reporter()
        SystemClock.elapsedRealtime()
        reporter.reportPanelClosed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows clicks on the panel itself.
        binding.panel.setOnClickListener { }
        // A fixed receiver replaces the receiver list, so the list holds only that user from here
        // on.
        val receiver = sceneInfo.receiver
        if (receiver != null) {
            sceneInfo.receiveUsers = arrayListOf(receiver)
        }
        // Preselect the receiver, else the room owner among the receivers, else the first receiver.
        val roomOwner = sceneInfo.roomOwnerInfo
        val receiveUsers = sceneInfo.receiveUsers
        val selectedReceiver = sceneInfo.receiver
        val users = giftViewModel.users
        if (selectedReceiver != null) {
            users.value = arrayListOf(selectedReceiver)
        } else if (!receiveUsers.isNullOrEmpty()) {
            // For receivers with uids 5, 9 and 12 and a room owner with uid 9, uid 9 is picked.
            // With no owner or no match, uid 5 is picked. With no receiver and an empty list,
            // users keeps its earlier value.
            val ownerInList = receiveUsers.firstOrNull { roomOwner != null && it.uid == roomOwner.uid }
            users.value = arrayListOf(ownerInList ?: receiveUsers.first())
        }
        giftViewModel.giftInfo.value = sceneInfo.selectedGift
        // True only in the IM scene with needBreak set; every other case starts with sending
        // disabled.
        giftViewModel.isSendEnabled.value =
            sceneInfo.giftScene == GiftScene.GIFT_SCENE_IM && sceneInfo.needBreak
        // The load runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            LoadGiftCoroutine.load(this@GiftPanelFragment)
        }
        // Because the observers are bound to the view lifecycle, they stop at onDestroyView, and a
        // recreated view does not collect duplicates.
        giftViewModel.batchType.observe(viewLifecycleOwner, BatchTypeChangedLambda(this))
        giftViewModel.users.observe(viewLifecycleOwner, UserListChangedLambda(this))
        userViewModel.isVisible.observe(viewLifecycleOwner, ToggleChildFragmentLambda(this))
        giftViewModel.isSending.observe(viewLifecycleOwner, GradientToggleLambda(this))
        sendViewModel.userId.observe(viewLifecycleOwner, SetTextLambda(this))
        val gifts = NotifyFlows.WalletNotifyFlows.rechargeSuccessFlow
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least CREATED. Each recharge reloads
            // the balance.
            ObserveGiftsCoroutine.observe(gifts.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.CREATED
            ), this@GiftPanelFragment)
        }
        o0_2.r2(sendViewModel).launch { loadGiftId(sendViewModel) }

        // Moves the panel up from one full height of itself below its place to its place over 300
        // ms; fillAfter holds the end position.
        val startAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            setAnimationListener(object : SetupAnimationListener(this@GiftPanelFragment) {
                override fun onAnimationEnd(animation: Animation?) {
                    super.onAnimationEnd(animation)
                    // Clearing the flag here reaches the GradientToggleLambda observer registered
                    // above.
                    giftViewModel.isSending.value = false
                }
            })
            duration = 300
            fillAfter = true
            interpolator = LinearInterpolator()
        }
        binding.panel.startAnimation(startAnimation)
        with(binding) {
            // With the user bar shown, the batch selector is hidden but keeps its space when a
            // fixed receiver was given. Without the user bar, these views keep their layout
            // visibility.
            if (sceneInfo.showUserBar) {
                userBar.visibility = View.VISIBLE
                list.visibility = View.VISIBLE
                batchSelect.visibility = if (sceneInfo.receiver != null) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

}
