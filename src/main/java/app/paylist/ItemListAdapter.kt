/*
 * RecyclerView adapter over PrioritizedOption items, using each item's type as the view type.
 * onCreateViewHolder inflates a title-only holder or a title-and-icon holder, and onBindViewHolder
 * casts to the matching holder. Both methods must therefore use the same set of text-only types.
 * Each bound row gets a PaymentOptionClickListener for its item and position. An icon row shows
 * the item's drawable when one is set, or otherwise loads item.icon with Glide.
 */
package app.paylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.paysdk.pay.model.PrioritizedOption
import com.live.darling.R
import java.util.ArrayList
import com.bumptech.glide.Glide

class ItemListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly, and RecyclerView only reflects the change after a notify
     * call.
     */
    @JvmField
    val items = ArrayList<PrioritizedOption>()
    @JvmField
    val resources = context.resources
    /**
     * Not read by this class's own methods. PaymentOptionClickListener receives the adapter and
     * can reach this public field.
     */
    @JvmField
    var listener: ListItem? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Set again on every bind so a recycled view carries the current item and position.
        holder.itemView.setOnClickListener(PaymentOptionClickListener(this, item, position))

        // View types 1 and 0 are text-only rows; every other type also shows an icon.
        when (item.type) {
            1, 0 ->
                (holder as TextHolder).titleView.setText(item.name)
            else -> {
                val hd = holder as TextImageHolder
                hd.titleView.setText(item.name)
                val drawable = item.drawable
                if (drawable != null) {
                    // Clearing the tag and any pending Glide request keeps an earlier load for
                    // this recycled view from overwriting the drawable.
                    hd.iconView.setTag(R.id.iz, null)
                    Glide.with(hd.iconView).clear(hd.iconView)
                    hd.iconView.setImageDrawable(drawable)
                } else {
                    val icon = item.icon
                    // The icon is stored under R.id.iz before loading; the drawable branch resets
                    // this tag to null.
                    hd.iconView.setTag(R.id.iz, icon)
                    Glide.with(hd.iconView).load(icon).placeholder(R.drawable.e4).into(hd.iconView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These types must match the text-only types in onBindViewHolder, or the holder cast
            // there throws ClassCastException.
            1, 0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.yg, parent, false)
                TextHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gc, parent, false)
                TextImageHolder(view)
            }
        }
    }

    interface ListItem

    class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView

        init {
            // findViewById returns null when the id is absent, so !! throws if the layout lacks
            // R.id.o0.
            titleView = view.findViewById<TextView>(R.id.o0)!!
        }
    }

    class TextImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView
        val iconView: ImageView

        init {
            titleView = view.findViewById<TextView>(R.id.o0)!!
            iconView = view.findViewById<ImageView>(R.id.du)!!
        }
    }
}
