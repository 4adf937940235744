/*
 * Base activity that logs onCreate, onStop and onDestroy under the subclass's simple name. On
 * Android 8.0 and 8.1 it excludes the whole window's view tree from autofill. size exposes a
 * lazily computed value as an Int.
 */
package app.base2

import android.os.Build
import android.os.Bundle
import android.util.Log
import app.cache.AppConfig
import com.google.android.gms.internal.measurement.i4

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity(), ScreenNameProvider, LifecycleTracker {

    init {
        androidx.compose.runtime.mutableStateOf(false)
        androidx.compose.runtime.mutableIntStateOf(1)
    }

    private val sizeLazy by lazy { i4.n(resources) }

    init {
        lazy { AppConfig.loadConfig(resources) }
    }

    val size: Int
        get() = (sizeLazy as Number).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API levels 26 and 27 only.
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            window.decorView.importantForAutofill = android.view.View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
        Log.d("BaseActivity", javaClass.simpleName + " onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("BaseActivity", javaClass.simpleName + " onDestroy")
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        Log.d("BaseActivity", javaClass.simpleName + " onStop")
    }

    override fun getScreenName(): String {
        // Subclasses override this to give a screen name. The default is empty.
        return ""
    }
}
