package app.broadcast

import android.content.Context
import android.view.LayoutInflater
import analytics.DimensionUtils
import app.binding2.PhotoBinding
import app.binding2.PhotoBindingImpl
import com.live.darling.R

/**
 * The broadcast bar's outer (gift) view over layout_room_gift_broadcast: sender, receiver text,
 * gift, count, and the combo number drawn with the gift panel's digit pictures.
 */
class UnreadBadgeView(context: Context) : BroadcastView<PhotoBinding, GiftAnimationItem>(context, null, 0) {

    init {
        binding = PhotoBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.au, this, false))
        binding.root.visibility = GONE
        addView(binding.root)
        binding.numView.setDigits(
            DimensionUtils.dpToPx(1).toInt(),
            R.drawable.eq, R.drawable.jg, R.drawable.uv, R.drawable.b2, R.drawable.f6,
            R.drawable.c0, R.drawable.id, R.drawable.z1, R.drawable.m0, R.drawable.gj
        )
    }

    /** The combo number of the item (none when the item has no combo). */
    override fun onComboShown(comboConfig: ComboConfig) {
        binding.numView.setText(comboConfig.comboNum ?: "")
    }
}
