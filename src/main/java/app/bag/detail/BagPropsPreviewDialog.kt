/*
 * Dialog that downloads an MP4 or SVGA asset and plays it in its animation view. createContentView
 * inflates the binding, and onViewCreated installs a finish callback that calls playAnimation
 * again, so each finished run starts a new download-and-play pass until onDestroyView clears the
 * callback. assetInfo must be set before the view is created; if it is null, nothing plays. A
 * failed download shows a toast and closes the dialog.
 */
package app.bag.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.marquee.DefaultMarqueeAnimation
import app.base2.BaseViewState
import com.dalrarel.basic.ui.util.GlideDownloadUtil
import com.dalrarel.basic.ui.views.AnimType
import com.live.darling.R
import com.live.darling.data.model.privilege2.AssetInfo
import com.live.darling.data.model.privilege2.AssetType
import gift.BaseDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import androidx.compose.material3.o0_2
import app.binding.AnimationItemBinding

class BagPropsPreviewDialog : BaseDialogFragment() {

    var binding: AnimationItemBinding? = null

    /**
     * Asset to preview, read on every playAnimation call, so it must be assigned before
     * onViewCreated runs.
     */
    var assetInfo: AssetInfo? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val newBinding = AnimationItemBinding.inflate(layoutInflater, container, false)

        newBinding.back.setOnClickListener { dismissWithAnimation() }

        binding = newBinding

        return newBinding.root
    }

    override fun onUiEvent(state: BaseViewState) {
    }

    override fun onDestroyView() {

        // Clearing the callback stops a finishing animation from starting another pass after the
        // view is gone.
        binding!!.animation.apply {
            onFinishCallback = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.animation.apply {
            onFinishCallback = { playAnimation() }
        }

        playAnimation()
    }

    fun playAnimation() {

        val info = assetInfo ?: return

        // Only MP4 and SVGA assets are playable; any other type is logged and ignored.
        if (info.type != AssetType.ASSET_TYPE_MP4
            && info.type != AssetType.ASSET_TYPE_SVGA
        ) {
            AppLogger.error(
                "BagPropsAnimPreviewDialog",
                "Try to play an invalid animation asset: $info")

            return
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // The blocking get runs on the IO dispatcher, and any exception it throws becomes a
            // null file.
            val animationFile = withContext(Dispatchers.IO) {
                GlideDownloadUtil.downloadFile(
                    info.url,
                    GlideDownloadUtil.DownloadType.TYPE_SPECIAL_EFFECT,
                    null
                ).let { runCatching { it.get() }.getOrNull() }
            }

            if (animationFile == null) {

                o0_2.showToast(getString(R.string.hb))
                dismissWithAnimation()

                return@launch
            }

            // MP4 maps to the VAP renderer and SVGA to the SVGA renderer; playback reads the
            // downloaded local path rather than the URL.
            val request =
                DefaultMarqueeAnimation(
                    if (info.type == AssetType.ASSET_TYPE_MP4) AnimType.VAP else AnimType.SVGA,
                    false,
                    info.url,
                    animationFile.path,
                    emptyArray(),
                    65
                )

            binding!!.animation.renderAnimation(request)
        }
    }
}
