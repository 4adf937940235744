/*
 * A RecyclerView adapter whose cells are built in code, a full-size image with a tag label over
 * it. Each bind loads the thumbnail, marks the background whose id matches defaultPosition and
 * rewires both listeners to that cell's item.
 */
package app.preview

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrarel.basic.ui.adapter.ItemListAdapter
import com.dalrarel.feature.live.chat.viewmodel.RoomBgWithTag

/**
 * The room background grid: each cell shows a background's thumbnail and its tag; the cell of
 * [defaultPosition] (the background id in use) is marked. A tap picks the background, a long
 * press previews its full image.
 */
class ChatPreviewAdapter(
    private val onImageClick: (String) -> Unit,
    private val onItemClick: (RoomBgWithTag) -> Unit,
) : ItemListAdapter<ChatPreviewAdapter.Holder, RoomBgWithTag>() {
    /**
     * Despite its name, this is compared with roomBackground.id, not with an adapter position.
     * Changing it does not refresh cells that are already bound.
     */
    var defaultPosition: Long = 0L

    class Holder(val root: FrameLayout, val image: ImageView, val tag: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * The cell is 160dp tall in pixels; at density 3 that gives 480px.
         */
        val height = (context.resources.displayMetrics.density * 160).toInt()
        val root = FrameLayout(context)
        root.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val tag = TextView(context)
        /**
         * The tag label is pinned to the top-end corner, above the image.
         */
        root.addView(tag, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return Holder(root, image, tag)
    }

    override fun bindItem(viewHolder: Holder, position: Int, item: RoomBgWithTag) {
        val asset = item.roomBackground.asset
        Glide.with(viewHolder.image).load(asset?.thumb?.url).into(viewHolder.image)
        viewHolder.tag.text = item.tag.orEmpty()
        // The marked cell is drawn at 0.6 alpha, and every other cell is reset to 1, because
        // holders are reused.
        viewHolder.root.isSelected = item.roomBackground.id == defaultPosition
        viewHolder.root.alpha = if (viewHolder.root.isSelected) 0.6f else 1f
        // Listeners are set on every bind so that a recycled holder reports its current item.
        viewHolder.root.setOnClickListener { onItemClick(item) }
        viewHolder.root.setOnLongClickListener {
            // The full image url is passed, or "" when the asset or image is missing. Returning
            // true consumes the long press, so no click follows it.
            onImageClick(asset?.image?.url.orEmpty())
            true
        }
    }
}
