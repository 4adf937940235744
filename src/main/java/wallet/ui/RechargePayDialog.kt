/*
 * Shows a bottom-anchored dialog fragment whose Compose content lists the payment options of a
 * RechargeInfo and confirms one. The caller sets rechargeInfo, payChannel and sourceTag before the
 * view is created. Without rechargeInfo, the dialog composes nothing and dismisses itself in
 * onViewCreated. The content passes PayComposables.RechargeContent a SkuSelectionHandler that
 * wraps a SkuPayClickHandler built around the SkuPayViewModel. A PaySuccess event arriving at
 * onUiEvent closes the dialog.
 */
package wallet.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.base2.BaseViewState
import app.base2.ViewModelLazy
import app.base2.ViewModelUtils
import com.dalrarel.live.wallet.viewmodel.PayResult
import com.dalrarel.live.wallet.viewmodel.SkuPayViewModel
import com.live.darling.data.model.wallet.RechargeInfo
import kotlin.LazyThreadSafetyMode

class RechargePayDialog : WalletHiltFragment() {

    var rechargeInfo: RechargeInfo? = null
    var payChannel: String = ""
    var sourceTag: String = ""

    // Scoped to the parent fragment when there is one, otherwise to the activity.
    private val viewModel: SkuPayViewModel by lazy {
        val pf = parentFragment
        val lazyViewModel = if (pf != null) {
            val ownerProducer: () -> ViewModelStoreOwner = { pf }
            // The parent is wrapped in a lazy, so it is resolved only when ViewModelLazy first
            // asks for the store, the factory or the extras. All three then share that one
            // resolution.
            val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
            // The same owner supplies the view model store, the ParentViewModelFactory and the
            // creation extras. When the owner has no default factory, CreationExtras.Empty is
            // used. The view model therefore lives in the parent fragment's store.
            ViewModelLazy(
                { this@RechargePayDialog },
                SkuPayViewModel::class,
                { ViewModelUtils.unwrapViewModel(owner).viewModelStore },
                ParentViewModelFactory(pf, owner),
                {
                    (ViewModelUtils.unwrapViewModel(owner) as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                }
            )
        } else {
            ViewModelLazy(
                { this@RechargePayDialog },
                SkuPayViewModel::class,
                { requireActivity().viewModelStore },
                { requireActivity().defaultViewModelProviderFactory },
                { requireActivity().defaultViewModelCreationExtras }
            )
        }
        // Reading value here creates or fetches the view model on the first access to viewModel.
        // That access happens inside PayContent's remember block, after the fragment is attached.
        lazyViewModel.value
    }

    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getContentWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return androidx.compose.ui.platform.ComposeView(requireContext()).apply {
            setContent { PayContent() }
        }
    }

    @Composable
    fun PayContent() {
        // Without info nothing is composed; onViewCreated dismisses the dialog in that case.
        val info = rechargeInfo ?: return
        // The handler is keyed on info only, so sourceTag and payChannel are read once, when it is
        // built. Later changes to them do not reach the existing handler.
        val skuHandler = remember(info) {
            SkuSelectionHandler(
                this@RechargePayDialog,
                SkuPayClickHandler(
                    sourceTag,
                    payChannel,
                    true,
                    info,
                    requireActivity(),
                    viewModel
                )
            )
        }
        PayComposables.RechargeContent(info, skuHandler)
    }

    override fun onUiEvent(state: BaseViewState) {
        // Only PaySuccess closes the dialog; every other state is ignored here.
        when (state) {
            is PayResult.PaySuccess -> dismissAnimatedSuper()
            else -> Unit
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // rechargeInfo must be assigned before the view is created; otherwise the dialog closes as
        // soon as its view exists.
        if (rechargeInfo == null) {
            dismissAnimatedSuper()
        }
    }

}
