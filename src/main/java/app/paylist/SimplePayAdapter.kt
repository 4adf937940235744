/*
 * Payment-method list built on PaymentItemAdapter. Only PayMethodItem entries are rows, and any
 * other NamedItem, or null, is reported as a header. Rows inflate R.layout.gc, store the method
 * code under tag R.id.iz, and load the icon with Glide behind placeholder R.drawable.e4. bindItem
 * casts both the holder and the item, so it depends on receiving row items and holders from
 * createItemViewHolder.
 */
package app.paylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.base.paysdk.pay.model.NamedItem
import com.base.paysdk.pay.model.PayMethodItem
import com.live.darling.R
import java.util.ArrayList
import com.bumptech.glide.Glide

class SimplePayAdapter(items: ArrayList<NamedItem>) :
    PaymentItemAdapter<PaymentItemAdapter.BaseViewHolder, NamedItem>(items) {

    override fun isHeaderItem(item: NamedItem?): Boolean {
        // Null counts as a header because null is not a PayMethodItem.
        return item !is PayMethodItem
    }

    override fun bindItem(holder: PaymentItemAdapter.BaseViewHolder, item: NamedItem) {
        // Throws ClassCastException for a holder that createItemViewHolder did not make.
        val vh = holder as PayHolder
        val pay = item as PayMethodItem
        vh.iconView.setTag(R.id.iz, pay.getCode())
        Glide.with(vh.iconView).load(pay.getIcon()).placeholder(R.drawable.e4).into(vh.iconView)
        vh.titleView.text = pay.name
    }

    override fun createItemViewHolder(parent: ViewGroup): PaymentItemAdapter.BaseViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.gc, parent, false)
        return PayHolder(view)
    }

    class PayHolder(view: View) : PaymentItemAdapter.BaseViewHolder(view) {
        val titleView: TextView
        val iconView: ImageView

        init {
            // !! throws if the inflated layout lacks R.id.o0 or R.id.du.
            titleView = view.findViewById<TextView>(R.id.o0)!!
            iconView = view.findViewById<ImageView>(R.id.du)!!
        }
    }
}
