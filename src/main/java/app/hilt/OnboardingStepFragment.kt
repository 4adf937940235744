/*
 * Base class for Compose onboarding step screens: subclasses supply a step name, a header and a
 * footer, and the base class lays them out in a padded column. The StepStoreViewModel comes from
 * the activity's store, so every step fragment in that activity shares one instance. Chip and
 * label clicks reach clickNext and clickSkip through composition locals. Each resume sends an
 * exposure event tagged with the step name.
 */
package app.hilt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base2.ComposeFragment
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import app.logging.AppLogger
import modifiers.innerStepModifier
import modifiers.outerStepModifier
import app.orientation.LookingComponents.LookingChip
import app.orientation.LookingComponents.LookingLabel
import app.orientation.LookingLocals
import com.live.darling.data.model.relation.LookingItem
import animation.core.AppUtils

/**
 * Onboarding step fragment base class
 */
abstract class OnboardingStepFragment : ComposeFragment() {

    // 与宿主 Activity 共享的 StepStoreViewModel
    val viewModelDelegate = ViewModelLazy(
        { this },
        StepStoreViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras })

    /**
     * Resolved on first access through requireActivity, which throws if the fragment is not
     * attached, so read it only while attached.
     */
    val viewModel: StepStoreViewModel
        get() = viewModelDelegate.value

    /**
     * The same value tags both the exposure event and the click report, so it should stay the same
     * for a given screen.
     */
    abstract fun getStepName(): String

    override fun initialize() {}

    @Composable
    fun renderLoadingIndicator(loading: () -> Boolean) {
        // The loading lambda is read during composition, so a state change it reads recomposes the
        // chip.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            LookingLabel()

            LookingChip(loading())
        }
    }


    @Composable
    abstract fun renderHeader()

    @Composable
    abstract fun renderFooter()

    /**
     * By default next does exactly what skip does; override it to give next its own action.
     */
    open fun clickNext() = clickSkip()


    /**
     * The click is always reported with "next", even when a label click calls this method.
     */
    fun clickSkip() {
        o0_2.reportRegisterStepClick(getStepName(), "next")

        viewModel.dispatchEvent(StepAction.SkipStep.INSTANCE)
    }


    /**
     * This runs on every resume, including a return from the background, so one step can report
     * exposure several times.
     */
    final override fun onResume() {
        super.onResume()

        val step = getStepName()

        val event = AppUtils.prepareRequest(
            "action:register_step_exposure,step:",
            step,
            AppLogger.instance,
            "StatisticUtil",
            "register_step_exposure"
        )
        event.put("step", step)
        event.priority = 0
        event.send()
    }

    @Composable
    final override fun Content() {
        // itemsState.value is read here, so a change to the items recomposes the whole Content.
        CompositionLocalProvider(
            LookingLocals.LocalLookingChipClick provides this::clickNext,
            LookingLocals.LocalLookingLabelClick provides this::clickSkip,
            LookingLocals.LocalLookingItems provides viewModel.itemsState.value as List<LookingItem>,
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 20.dp)
                    .outerStepModifier()
                    .innerStepModifier(),
            ) {

                // With weight(1f), the header gets the height left after the footer is measured.
                Box(Modifier.weight(1f)) { renderHeader() }

                // The header takes the height the footer leaves it, above the footer.
                Box(
                    // 底部区域与页面底边的间距
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 30.dp),
                ) {
                    // The footer's 30dp bottom padding adds to the column's 20dp padding.
                    renderFooter()
                }
            }
        }
    }
}
