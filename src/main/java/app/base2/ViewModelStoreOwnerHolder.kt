package app.base2

import androidx.activity.OnBackPressedCallback

/** BaseFragment's back handler while it is started: back closes its screen (dialog or activity). */
class ViewModelStoreOwnerHolder(private val fragment: BaseFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.closeScreen()
    }
}
