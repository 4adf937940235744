package app.gift.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.gift.binding.GiftItemBinding
import com.dalrarel.basic.ui.adapter.ItemListAdapter
import com.dalrarel.live.gift.common.view.image.ScaleType
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftInfo
import zalnozo.GiftTabPage

/**
 * The gift list of one panel page: one item_live_room_gift cell per gift, bound with the gift and
 * this state (the page's tab look).
 */
class GiftItemState(@JvmField val tabPage: GiftTabPage) : ItemListAdapter<GiftItemState.Holder, GiftInfo>() {

    class Holder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Scale types of the cells' gift icon and corner icon (null: the image loader's own). */
    @JvmField var iconScaleType: ScaleType? = null
    @JvmField var cornerScaleType: ScaleType? = null

    /** What a bag cell shows before the gift's quantity (in place of the price). */
    @JvmField val bagLabel = MutableLiveData("x")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_live_room_gift, parent, false))

    override fun bindItem(viewHolder: Holder, position: Int, item: GiftInfo) {
        viewHolder.binding.setItemData(this)
        viewHolder.binding.setGiftInfo(item)
        viewHolder.binding.executePendingBindings()
    }

    companion object {
        /** The icon of the gift's tag at [index] (the cell's three label icons), or null. */
        @JvmStatic
        fun infoText(gift: GiftInfo?, index: Int): String? = gift?.tags?.getOrNull(index)?.icon
    }
}
