/*
 * Payment-channel list built on PaymentItemAdapter. PaymentMethod items become rows with a title
 * and a Glide-loaded icon. Every other NamedItem, including null, is reported to the base class as
 * a header. bindItem casts both the holder and the item, so it depends on receiving only
 * non-header items and holders made by createItemViewHolder.
 */
package app.paylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.paysdk.pay.model.NamedItem
import com.base.paysdk.pay.model.PaymentMethod
import com.live.darling.R
import java.util.LinkedList
import com.bumptech.glide.Glide

class PayChannelAdapter(items: LinkedList<NamedItem>) :
    PaymentItemAdapter<PaymentItemAdapter.BaseViewHolder, NamedItem>(items) {

    override fun isHeaderItem(item: NamedItem?): Boolean {
        // Null counts as a header because null is not a PaymentMethod.
        return item !is PaymentMethod
    }

    override fun bindItem(holder: PaymentItemAdapter.BaseViewHolder, item: NamedItem) {
        val vh = holder as PayChannelHolder
        val pay = item as PaymentMethod
        // The method code is stored under tag R.id.iz before the icon load starts.
        vh.iconView.setTag(R.id.iz, pay.getCode())
        // The placeholder R.drawable.rj shows until the icon loads.
        Glide.with(vh.iconView).load(pay.getIcon()).placeholder(R.drawable.rj).into(vh.iconView)
        vh.titleView.text = pay.name
    }

    override fun createItemViewHolder(parent: ViewGroup): PaymentItemAdapter.BaseViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.gc, parent, false)
        return PayChannelHolder(view)
    }

    class PayChannelHolder(view: View) : PaymentItemAdapter.BaseViewHolder(view) {
        val titleView: TextView
        val iconView: ImageView

        init {
            // !! throws if the inflated layout lacks R.id.o0 or R.id.du.
            titleView = view.findViewById<TextView>(R.id.o0)!!
            iconView = view.findViewById<ImageView>(R.id.du)!!
        }
    }
}
