/*
 * Handles an asset decode's result: success runs onLoaded and passes the item to the view, failure
 * logs and runs onFailure.
 */
package com.dalrarel.basic.ui.anim

import android.util.Log
import com.opensource.svgaplayer.c_2
import app.anim.preload.Keyed
import xy.p_2

class AssetCallback(
    private val onLoaded: () -> Unit,
    private val reversed: Boolean,
    private val view: CustomSvgaView,
    private val assets: Array<out Keyed>,
    private val assetPath: String,
    private val onFailure: () -> Unit
) : c_2.b_2 {

    override fun a(item: p_2) {
        onLoaded()
        item.f = if (reversed) 0F else 1F
        // Playback proceeds only while the view's current task still names this asset path.
        view.launchLoad(item, *assets) {
            view.curTask?.assets == assetPath
        }
    }

    override fun onError() {
        Log.e(view.TAG, "decodeFromAssert($assetPath) onError")
        onFailure()
    }
}
