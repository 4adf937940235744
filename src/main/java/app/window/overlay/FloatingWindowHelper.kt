/*
 * Configures the floating mini room window. It counts as showing while RoomManager reports a room,
 * and it is anchored to a bottom corner chosen by layout direction. Dragging writes the new
 * position into the shared marginX and marginY.
 */
package app.window.overlay

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import analytics.DimensionUtils
import app.floating3.DraggableFrameLayout
import app.floating3.FloatingViewManager
import app.room.ui.MiniRoomView
import app.room.RoomManager
import app.lifecycle.ActivityTracker
import app.lifecycle.AppActivityStack

object FloatingWindowHelper : FloatingViewManager<DraggableFrameLayout>() {

  init {
    // Sets a starting vertical margin of 114 dp, converted to an Int; this runs once, when the
    // object is first used.
    marginY = DimensionUtils.dpToPx(114).toInt()
  }

  override fun isShowing(): Boolean = RoomManager.instance.isInRoom

  override fun createLayoutParams(width: Int, height: Int): WindowManager.LayoutParams {
    val lp = super.createLayoutParams(width, height)
    // Falls back to the application context when no activity is tracked.
    val context: Context = ActivityTracker.currentActivity ?: AppActivityStack.appContext
    lp.gravity = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
      Gravity.BOTTOM or Gravity.END
    } else {
      Gravity.BOTTOM or Gravity.START
    }
    return lp
  }

  override fun getPositionListener(): ((Int, Int) -> Unit)? =
    { x, y ->
      marginX = x
      marginY = y
    }

  /**
   * The check compares the simple class name as a string, so renaming that activity ends the
   * exclusion.
   */
  override fun isShownIn(activity: Activity): Boolean =
    activity.javaClass.simpleName != "ChatRoomActivity"

  /**
   * Builds a new MiniRoomView on every call.
   */
  override fun getOrCreateView(activity: Activity): DraggableFrameLayout =
    MiniRoomView(activity)

  override fun destroy() {
    // do nothing
  }
}
