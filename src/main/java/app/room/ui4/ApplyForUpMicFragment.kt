package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base2.ViewModelLazy
import com.dalrarel.feature.live.chat.viewmodel.ApplyForUpMicListViewModel

/**
 * The owner's list of the users asking for a seat, at the bottom: ScaffoldContent over
 * [getViewModel]'s applicants; UpMicListHolder closes it or approves one.
 */
class ApplyForUpMicFragment : gift.BaseDialogFragment() {
    val viewModelDelegate = ViewModelLazy(
        { this },
        ApplyForUpMicListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /** Its view model is made by the app's factories, as its host activity's are. */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    fun getViewModel(): ApplyForUpMicListViewModel = viewModelDelegate.value

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val holder = UpMicListHolder(this)
        return ComposeView(requireContext()).apply { setContent { ScaffoldContent(this@ApplyForUpMicFragment, holder) } }
    }
}
