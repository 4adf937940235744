/*
 * Shows a dialog card for one bag prop. Its Compose view holds a banner with the prop's background
 * asset, a close icon, a fixed icon image and, for props in the disuse state, a button that asks
 * the shared view model to wear the prop. The caller sets bagProps and assetKey before the content
 * composes, because the asset lookup and the button both read them. If bagProps is null, the card
 * passes no asset to the asset view and shows no button.
 */
package app.bag.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.base2.BaseViewState
import app.base2.ViewModelUtils.viewModels
import com.dalrarel.live.app.ui.bag.viewmodel.BagPropsViewModel
import com.live.darling.R
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.BagUsingStatus
import com.live.darling.data.model.privilege2.RoomBackground
import app.blur.Banner
import app.blur.throttledClickDefault
import app.bag.BagAction
import gift.BaseDialogFragment
import app.ui.state.UnpackEvent
import app.ui.components.LoadingButton
import app.ui.components.AssetView

class BagPropsFragment : BaseDialogFragment() {

    /**
     * Resolved with requireParentFragment, so this dialog shares the parent's BagPropsViewModel
     * and must be shown as a child fragment, or the lookup throws.
     */
    internal val viewModel by viewModels<BagPropsViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Plain fields read during composition; they are not Compose state, so assigning them later
     * does not by itself trigger recomposition.
     */
    @JvmField
    var bagProps: BagProps? = null
    @JvmField
    var assetKey: String? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // showPropsCard is the root composable of the dialog's content view.
        return UnpackEvent.createComposeView(requireContext(), false) {
            showPropsCard()
        }
    }

    override fun onUiEvent(viewState: BaseViewState) {

    }

    @Composable
    fun showPropsContent() {
        Box {
            // The as-cast to a nullable RoomBackground.Asset lets null through, but an asset of
            // any other non-null type throws ClassCastException.
            val asset = bagProps?.resource?.getAsset(assetKey) as RoomBackground.Asset?
            // Show the animation when it has a url, otherwise the static image
            val usePropsAnimation = asset?.animation?.url?.isNotEmpty() == true
            // Example: an asset whose animation url is empty falls back to asset.image, and a null
            // asset passes null.
            AssetView(
                if (usePropsAnimation) asset?.animation else asset?.image,
                280,
                606,
                ContentScale.Crop
            )
            // Top-end close icon whose throttled click dismisses this dialog.
            Image(
                painter = painterResource(id = R.drawable.icon_props_bottom_line),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(15.dp)
                    .size(20.dp)
                    .throttledClickDefault { dismiss() }
            )
            val horizontal = 10.dp
            // This icon has no click handler and sits centered 90dp from the top. It is sized 260
            // by 96dp, with 10dp side padding.
            Image(
                painter = painterResource(id = R.drawable.icon_props_animation),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = horizontal, top = 90.dp, end = horizontal)
                    .size(260.dp, 96.dp)
                    .align(Alignment.TopCenter)
            )
        }
    }

    @Composable
    fun showPropsCard() {
        // The content and the notice are emitted in this order inside Banner.
        Banner {
            showPropsContent()
            showDisuseNotice()
        }
    }

    @Composable
    fun showDisuseNotice() {
        // Only props in the disuse state get a button, so any other status or a null bagProps
        // shows nothing.
        if (bagProps?.usingStatus == BagUsingStatus.BAG_USING_STATUS_DISUSE) {
            // On click, bagProps is read again and BagAction.Wear is dispatched to the
            // parent-scoped view model; if bagProps is now null, the click does nothing.
            LoadingButton(
                onClick = { bagProps?.let { viewModel.dispatchEvent(BagAction.Wear(it)) } },
                height = 52f,
                width = 260f
            ) {
                Text(text = stringResource(id = R.string.use))
            }
        }
    }

}
