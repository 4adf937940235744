package inject

import androidx.fragment.app.Fragment

/** Fills a fragment's fields from its launch arguments (app.route.ArgumentInjector); BaseFragment runs it in onCreate. */
interface FragmentInjector {
    fun injectArguments(fragment: Fragment)
}
