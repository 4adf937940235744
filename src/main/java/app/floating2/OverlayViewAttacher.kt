/*
 * Adds a draggable view to an activity's window manager as an overlay that can host Compose
 * content. attach registers the view with OverlayRemover along with a WindowDragState bounded by
 * the real display size, and ties removal to the activity's destruction. Any exception is caught
 * and only printed.
 */
package app.floating2

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.activity.ComponentActivity as DispatchActivity
import app.floating3.DraggableFrameLayout
import app.overlay.WindowDragState
import com.live.darling.R.id as Id
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

internal class OverlayViewAttacher(
    private val view: DraggableFrameLayout,
    private val layoutParams: WindowManager.LayoutParams,
    private val sizeListener: ((Int, Int) -> Unit)?,
    private val visible: Boolean
) {

    fun attach() {
        try {
            // A view that already has a parent or an OverlayRemover entry is left alone, so
            // repeated calls do not add it twice.
            if (view.parent != null) return
            if (OverlayRemover.overlayViews.containsKey(view)) return

            val context = view.context
            // The activity must be a live ComponentActivity because it also serves as lifecycle
            // and saved-state owner below.
            if (context !is DispatchActivity) return
            if (context.isFinishing || context.isDestroyed) return

            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            // If no default display is returned, the metrics stay zero, and so do maxW and maxH.
            wm.defaultDisplay?.getRealMetrics(metrics)

            wm.addView(view, layoutParams)
            view.setViewTreeLifecycleOwner(context)
            view.setViewTreeSavedStateRegistryOwner(context)

            // The recomposer is stored under the Id.io tag and runs on the UI thread's dispatcher
            // for as long as its coroutine lasts.
            val recomposer = Recomposer(AndroidUiDispatcher.CurrentThread)
            view.setTag(Id.io, recomposer)
            CoroutineScope(AndroidUiDispatcher.CurrentThread).launch {
                recomposer.runRecomposeAndApplyChanges()
            }

            // Removes the overlay once the hosting activity is destroyed
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    OverlayRemover.removeOverlay(view)
                }

                override fun onStop(owner: LifecycleOwner) {}
                override fun onStart(owner: LifecycleOwner) {}
            }

            val dragState = WindowDragState(
                manager = wm,
                observer = observer,
                params = layoutParams,
                maxW = metrics.widthPixels,
                maxH = metrics.heightPixels,
                positionCallback = sizeListener
            )

            // This map entry is what the guard above checks; dragging is enabled only when visible
            // is true.
            OverlayRemover.overlayViews[view] = dragState
            view.dragInfo = dragState
            view.dragEnabled = visible
            context.lifecycle.addObserver(observer)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
