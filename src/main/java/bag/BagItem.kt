/*
 * Cells are built in code in onCreateViewHolder and filled per prop in bindItem. What each cell
 * shows depends on the language in lan and the prop's usingStatus, and both taps pass the bound
 * prop straight to the listener.
 */
package bag

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.basic.ui.adapter.ItemListAdapter
import com.live.darling.R
import com.live.darling.data.model.privilege2.BagProps
import com.live.darling.data.model.privilege2.BagUsingStatus

/**
 * The bag page's prop cells: each shows the prop's name in [lan] and a use button while the prop
 * can be worn or unworn. A tap on the cell goes to [BagActionListener.onUse] (the preview), the
 * button to [BagActionListener.onRemove] (wear / unwear).
 */
class BagItem(private val listener: BagActionListener) : ItemListAdapter<BagItem.Holder, BagProps>() {
    /**
     * Read only when a cell binds, so cells already on screen keep their old name until they
     * rebind; null reads as an empty language.
     */
    var lan: String? = null

    interface BagActionListener {
        fun onUse(bagProps: BagProps)

        fun onRemove(bagProps: BagProps)
    }

    class Holder(val root: LinearLayout, val name: TextView, val button: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        root.setBackgroundResource(R.drawable.bag_cell)
        val name = TextView(context)
        val button = TextView(context)
        /**
         * The label is set once when the holder is made; bindItem only changes whether the button
         * shows.
         */
        button.setText(R.string.use)
        root.addView(name)
        root.addView(button)
        return Holder(root, name, button)
    }

    override fun bindItem(viewHolder: Holder, position: Int, item: BagProps) {
        viewHolder.name.text = item.getAssetName(lan.orEmpty()).orEmpty()
        // Only a prop in use gets a selected cell.
        viewHolder.root.isSelected = item.usingStatus == BagUsingStatus.BAG_USING_STATUS_USING
        // GONE rather than INVISIBLE, so cells for status NONE take no room for the button; every
        // other status shows it.
        viewHolder.button.visibility =
            if (item.usingStatus == BagUsingStatus.BAG_USING_STATUS_NONE) android.view.View.GONE else android.view.View.VISIBLE
        // The listeners are replaced on each bind, so a recycled holder reports the prop it shows
        // now.
        viewHolder.root.setOnClickListener { listener.onUse(item) }
        viewHolder.button.setOnClickListener { listener.onRemove(item) }
    }
}
