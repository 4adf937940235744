package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.imageloader.option.ImageOptions
import androidx.recyclerview.widget.RecyclerView
import app.chat2.RoomPublicMsgBinding
import app.chat4.RoomSectionHolder
import app.events2.RoomMessage
import com.dalrarel.basic.ui.adapter.ItemListAdapter
import com.live.darling.R

/**
 * The room's public-message list: one row per entry of the list it is registered on (a
 * message: sender and text; a gift: sender, gift and count; a play emoji such as the dice: the
 * sender and the emoji with its result). A tap on a message row goes to [onMessageClick] with its position.
 */
class RoomUserHost(
    @JvmField val fragment: Fragment,
    private val onMessageClick: (Int, RoomMessage) -> Unit,
) : ItemListAdapter<RecyclerView.ViewHolder, RoomSectionHolder>() {

    /** The avatar options of the message bindings' user rows (none set: the loader's own). */
    @JvmField val options = MutableLiveData<ImageOptions?>(null)

    /** A message binding's icon tap: the message at that position goes to the click handler. */
    fun onIconClick(count: Int?, message: RoomMessage?) {
        if (message != null) onMessageClick(count ?: 0, message)
    }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /** An emoji message's row (layout item_public_msg_emoji): the sender's user layout and the EmojiView. */
    class EmojiRow(val binding: RoomPublicMsgBinding) : RecyclerView.ViewHolder(binding.root)

    override fun viewTypeOf(item: RoomSectionHolder): Int = if (item.lazyResult.value != null) EMOJI else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EMOJI) EmojiRow(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.qb, parent, false))
        else Row(LayoutInflater.from(parent.context).inflate(R.layout.item_room_public_msg, parent, false) as TextView)

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int, item: RoomSectionHolder) {
        if (viewHolder is EmojiRow) {
            // 6: the binding's userInfo, the emoji it shows.
            viewHolder.binding.setVariable(6, item.lazyResult.value)
            viewHolder.binding.setMessage(item.getRoomState())
            viewHolder.binding.setViewModel(this)
            viewHolder.binding.executePendingBindings()
            return
        }
        viewHolder as Row
        val message = item.getRoomState()
        val gift = item.getPageState()
        viewHolder.text.text = when {
            message != null -> "${message.message.fromUser?.nickname.orEmpty()}: " +
                message.message.texts.joinToString("") { it.content }
            gift != null -> "${gift.sender?.nickname.orEmpty()} → ${gift.giftInfo?.name?.name.orEmpty()} x${gift.quantity}"
            else -> ""
        }
        viewHolder.text.setOnClickListener {
            if (message != null) onMessageClick(viewHolder.bindingAdapterPosition, message)
        }
    }

    private companion object {
        const val EMOJI = 1
    }
}
