package app.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base: inflates its view binding with createBinding, then sets up views and observers;
 * its view models' states come to refreshUI.
 */
abstract class GameRoomView<B : ViewBinding> : Fragment(), StateRenderer {
    lateinit var binding: B

    abstract fun createBinding(parent: ViewGroup): B

    open fun setupViews() {}

    open fun startObserving() {}

    override fun refreshUI(state: BaseViewState) {}

    /** The route's arguments reach the fragment's fields first (the router's injector), as app.base2.BaseFragment does. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.locator.ServiceLocator.get(inject.FragmentInjector::class.java)?.injectArguments(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A ViewPager2 page adds the fragment with no container: the binding then gets a bare parent.
        binding = createBinding(container ?: android.widget.FrameLayout(inflater.context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        startObserving()
    }
}
