/*
 * A Glide view target that puts the loaded nine-patch drawable, or the error or placeholder
 * drawable Glide hands over, straight onto the view's background.
 */
package support

import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that shows the loaded nine-patch as the view's background (cleared: none). */
class NinePatchTarget(view: View) : CustomViewTarget<View, NinePatchDrawable>(view) {
    override fun onResourceReady(resource: NinePatchDrawable, transition: Transition<in NinePatchDrawable>?) {
        view.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null error drawable leaves the view with no background.
        view.background = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // Runs when the request is cleared; the placeholder, which may be null, replaces the
        // nine-patch.
        view.background = placeholder
    }
}
