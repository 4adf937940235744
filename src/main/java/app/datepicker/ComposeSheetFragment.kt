/*
 * Hosts a Compose picker in a dialog pinned to the bottom edge and reports the picked value
 * through a shared view model when the sheet's button is pressed. createContentView wraps the
 * subclass's Content() in PickerSheet. The button callback asks the subclass for createResult(),
 * emits it on the view model and then dismisses with animation. onViewCreated fetches the view
 * model from the parent fragment's store, or the activity's when there is no parent, so the
 * instance is shared with other users of that store. viewModel must be assigned in onViewCreated
 * before the button can be pressed.
 */
package app.datepicker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import app.datepicker.ProfileState.DefaultProfileState
import picker.ProfilePickerViewModel
import gift.BaseDialogFragment
import kotlin.LazyThreadSafetyMode

/**
 * Subclasses supply the picker UI through Content and the value to report through createResult.
 */
abstract class ComposeSheetFragment: BaseDialogFragment() {

    /**
     * Sized to its content on both axes and anchored to the bottom of the window.
     */
    override fun getGravity() = Gravity.BOTTOM
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getContentHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
       // requireContext throws if the fragment is not attached, so this must run while attached.
       return ComposeView(requireContext()).apply {
           setContent {
               // The result is built and emitted before dismissWithAnimation starts, while the
               // subclass's selection is still in place.
               PickerSheet(
                   onDismiss = {
                       viewModel.emitState(createResult())
                       dismissWithAnimation()
                   },
               ) {
                   // Qualified because the enclosing apply block makes the ComposeView the
                   // implicit receiver.
                   this@ComposeSheetFragment.Content()
               }
           }
       }
    }

    /**
     * Base UI events are not handled by these sheets.
     */
    override fun onUiEvent(state: BaseViewState) {
    }

    @Composable
    abstract fun Content()

    /**
     * Reading this before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfilePickerViewModel

    /**
     * Called on each button press, just before dismissal.
     */
    abstract fun createResult(): DefaultProfileState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the parent fragment, or to the activity when there is none
        val ownerProducer = { parentFragment ?: requireActivity() }
        // Resolved on first use by the store, factory and extras producers below; NONE skips
        // locking.
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        // Uses the owner's default factory and creation extras when it has them, otherwise this
        // fragment's factory and empty extras; .value creates or fetches the instance at once.
        viewModel = ViewModelLazy(
            { this },
            ProfilePickerViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
        ).value
    }
}
