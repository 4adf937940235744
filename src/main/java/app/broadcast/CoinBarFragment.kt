package app.broadcast

import android.content.Context
import android.view.LayoutInflater
import app.binding2.AvatarBinding
import app.binding2.ItemBindingImpl
import com.live.darling.R

/**
 * The broadcast bar's inner (badge) view over layout_right_broadcast: avatar, cover, name and coin
 * count. Hidden until an item is shown; a combo changes nothing in it.
 */
class CoinBarFragment(context: Context) : BroadcastView<AvatarBinding, GiftBadgeItem>(context, null, 0) {

    init {
        binding = ItemBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.qj, this, false))
        binding.root.visibility = GONE
        addView(binding.root)
    }

    override fun onComboShown(comboConfig: ComboConfig) {}
}
