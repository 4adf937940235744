/*
 * Click action that opens a preview dialog for a prop's animation. It looks up the asset keyed by
 * the fragment's extraText and accepts only the animation of a Vehicle or UserHomeAnimation asset.
 * It then passes the prop id and that animation to BagPropsPreviewDialog as arguments.
 */
package app.bag.detail

import android.os.Bundle
import com.live.darling.data.model.privilege2.AssetInfo
import com.live.darling.data.model.privilege2.BagResource
import com.live.darling.data.model.privilege2.UserHomeAnimation
import com.live.darling.data.model.privilege2.Vehicle

class PropsAnimationOpener(private val resource: BagResource<*>, private val f: BagPropDetailFragment) : () -> Unit {
    override fun invoke() {
        val asset = resource.getAsset(f.extraText)
        // Any other asset type, or a null animation, returns without showing anything.
        val animation: AssetInfo = when (asset) {
            is Vehicle.Asset -> asset.animation
            is UserHomeAnimation.Asset -> asset.animation
            else -> null
        } ?: return
        // A null bagProps also returns early, so the dialog never opens without an id.
        val props = f.bagProps ?: return
        val bundle = Bundle()
        bundle.putLong("id", props.id)
        bundle.putParcelable("asset", animation)
        val dialog = BagPropsPreviewDialog()
        dialog.arguments = bundle
        dialog.show(f.childFragmentManager, "PropsAnimPreview")
    }
}
