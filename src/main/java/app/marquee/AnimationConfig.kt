package app.marquee

import app.anim.preload.Keyed
import com.dalrarel.basic.ui.views.AnimType

/**
 * One effect for AnimationView.renderAnimation: the player, fit (crop or fit), sound, the source url, the local
 * file played, how often it may repeat, and the texts and images put into it.
 */
open class AnimationConfig(
    @JvmField val type: AnimType,
    @JvmField val centerCrop: Boolean,
    @JvmField val mute: Boolean,
    @JvmField val url: String,
    @JvmField var path: String,
    @JvmField val repeatLimit: Int,
    @JvmField val keyed: Array<Keyed>,
)
