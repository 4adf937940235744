package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.live.gift.RoomClickListener
import com.live.darling.R

/**
 * Item clicks of a RecyclerView: kept on it under the tag `ax`, it gives every attached child a
 * RoomClickListener (case 2), which hands the child and its position to [itemClickListener].
 */
class RecyclerItemHost(@JvmField val recyclerView: RecyclerView) : RecyclerView.OnChildAttachStateChangeListener {
    @JvmField
    var itemClickListener: ((View, Int) -> Unit)? = null

    init {
        recyclerView.setTag(R.id.ax, this)
        recyclerView.addOnChildAttachStateChangeListener(this)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener(RoomClickListener(this, 2))
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
    }
}
