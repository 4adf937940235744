/*
 * Click handler for one row of a PaymentItemAdapter; it reports the item at its position to the
 * adapter's item listener.
 */
package app.paylist;

import android.view.View;

import androidx.compose.material.p3_2;

public final class ItemClickListener implements View.OnClickListener {
    public final PaymentItemAdapter<?, ?> adapter;
    /**
     * The position is captured at bind time, but the item is fetched when the click happens.
     */
    public final int position;

    public ItemClickListener(PaymentItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens when no listener is set or when p3_2.u() returns true.
        if (adapter.itemClickListener != null && !p3_2.u()) {
            adapter.itemClickListener.onItemSelected(adapter.items.get(position));
        }
    }
}
