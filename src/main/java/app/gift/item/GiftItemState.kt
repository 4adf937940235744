package app.gift.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gift.binding.GiftItemBinding
import com.dalrarel.basic.ui.adapter.ItemListAdapter
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftInfo
import zalnozo.ZalnoZoPage

/**
 * The gift list of one panel page: one item_live_room_gift cell per gift, bound with the gift and
 * this state (the page's tab look).
 */
class GiftItemState(@JvmField val tabPage: ZalnoZoPage) : ItemListAdapter<GiftItemState.Holder, GiftInfo>() {

    class Holder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_live_room_gift, parent, false))

    override fun bindItem(viewHolder: Holder, position: Int, item: GiftInfo) {
        viewHolder.binding.setItemData(this)
        viewHolder.binding.setGiftInfo(item)
        viewHolder.binding.executePendingBindings()
    }
}
