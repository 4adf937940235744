package app.live.gift

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.live.darling.R
import com.live.darling.design.emoji.PlayEmojiType
import cytetra.EmojiDetail
import cytetra.LocalPlayEmojiDetail

/**
 * The bottom bar's emoji panel: a popup at the like button offering the play emojis (the dice);
 * a tap rolls a fresh result, hands it to [onEmojiClicked]'s callback and closes the panel.
 */
class EmojiPanel {
    private var onClick: ((EmojiDetail) -> Unit)? = null

    fun post(anchor: View): EmojiPanel {
        val row = LinearLayout(anchor.context)
        val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        for (type in PlayEmojiType.values()) {
            row.addView(ImageView(anchor.context).apply {
                setImageResource(when (type) { PlayEmojiType.Dice -> R.drawable.ic_room_more_dice })
                setOnClickListener {
                    LocalPlayEmojiDetail.create(type, type.generateResult())?.let { onClick?.invoke(it) }
                    popup.dismiss()
                }
            })
        }
        anchor.post { popup.showAsDropDown(anchor) }
        return this
    }

    fun onEmojiClicked(listener: (EmojiDetail) -> Unit): EmojiPanel {
        onClick = listener
        return this
    }
}
