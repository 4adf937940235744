package viewtag

import androidx.customview.poolingcontainer.PoolingContainerListener

/** The listeners kept in a view's tag, run when the view is released (AppUtils.runDetachCallbacks). */
class DetachCallbackHolder {
    val callbacks = ArrayList<PoolingContainerListener>()
}
