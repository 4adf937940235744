package app.base2

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Activity base (a BaseActivity, which the app's dialog openers such as the punishment's wait for): sets
 * its view binding from createBinding as the content, then sets up views; hands its view models' states to onViewState.
 */
abstract class ViewBindingActivity<B : ViewBinding> : BaseActivity(), StateRenderer {
    lateinit var binding: B

    abstract fun createBinding(parent: ViewGroup): B

    open fun initViews() {}

    open fun getPageName(): String? = null

    /** A state one of the screen's view models published. */
    open fun onViewState(state: BaseViewState) {}

    override fun refreshUI(state: BaseViewState) = onViewState(state)

    /** The page shows again (each resume). */
    protected open fun onPageExpose() {}

    override fun onResume() {
        super.onResume()
        onPageExpose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(findViewById<ViewGroup>(android.R.id.content)!!)
        setContentView(binding.root)
        initViews()
    }
}
