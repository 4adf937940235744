package app.base2

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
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

    /** The room's floating ball draws over other apps: opens that system setting while it is not allowed. */
    fun askFloatPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(findViewById<ViewGroup>(android.R.id.content)!!)
        setContentView(binding.root)
        initViews()
    }
}
