package app.base2

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Activity base: sets its view binding from createBinding as the content, then sets up views. */
abstract class ViewBindingActivity<B : ViewBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun createBinding(parent: ViewGroup): B

    open fun initViews() {}

    open fun getPageName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding(findViewById<ViewGroup>(android.R.id.content)!!)
        setContentView(binding.root)
        initViews()
    }
}
