package app.call3

import android.view.ViewGroup
import com.dalrarel.live.call.viewmodel.CallViewModel
import app.ui.binding.CheckboxRowBinding
import app.ui.binding.CheckboxRowBindingImpl
import com.live.darling.R
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import app.room.ui4.RtcInviteClickListener
import app.text.MenuClickListener
import app.text.PrivilegeClickListener

class CallFragment : BaseBindingFragment<CheckboxRowBinding>() {

    override fun createBinding(container: ViewGroup): CheckboxRowBinding {
        // The control row (layout call_checkbox_row), bound without a binder mapper.
        return CheckboxRowBindingImpl(null, layoutInflater.inflate(R.layout.call_checkbox_row, container, false))
    }

    override fun refreshUI(state: BaseViewState) {}

    override fun startObserving() {}

    override fun setupViews() {
        binding.secondCheckBox.setOnClickListener(MenuClickListener(this, 2))
        binding.firstCheckBox.setOnClickListener(PrivilegeClickListener(this, 3))
        binding.icon.setOnClickListener(RtcInviteClickListener(this, 2))
        // Touch the shared view model so it is created once the listeners are set up
        viewModel
    }


    /**
     * Scoped to the parent fragment, so this view model is shared with the parent.
     * requireParentFragment throws unless this fragment is hosted as a child, so first access must
     * come after attachment.
     */
    val viewModel by viewModels<CallViewModel>(ownerProducer = { requireParentFragment() })


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
