package fragmentfactory

import androidx.fragment.app.Fragment

/** Fragment factories by key: a page registers its own ("call_launcher") when its class is loaded. */
object FragmentCompositeFactory {
    @JvmField
    val factories = HashMap<String, () -> Fragment>()
}

/** Builds the call page. */
object CallLauncher : () -> Fragment {
    override fun invoke(): Fragment = call.ui.CallFragment()
}
