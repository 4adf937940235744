package easteregg

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The easter-egg dialog service the registry answers (app.viewmodel.job.ViewModelStoreOwnerHolder):
 * the debug info lines the egg's title shows, and the dialog it opens.
 */
interface ConfigValue {
    fun showDialog(fragmentManager: FragmentManager)

    fun buildDebugInfo(context: Context): List<String>
}
