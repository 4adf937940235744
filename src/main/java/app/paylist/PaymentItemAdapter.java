/*
 * Base RecyclerView adapter for payment lists that holds header rows and item rows in one list of
 * NamedItem. Subclasses decide which items are headers and supply the item row holder and its
 * binding. This class picks the view type for each position and inflates and fills header rows
 * itself. It also attaches an ItemClickListener to each item row, so a selection goes to
 * itemClickListener.
 */
package app.paylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.paysdk.pay.model.NamedItem;
import com.live.darling.R;

import java.util.AbstractList;
import java.util.ArrayList;

public abstract class PaymentItemAdapter<VH extends PaymentItemAdapter.BaseViewHolder, E extends NamedItem> extends RecyclerView.Adapter {
    private static final int HEADER_VIEW_TYPE = 1;
    private static final int ITEM_VIEW_TYPE = 2;
    /**
     * Filled from the constructor argument. Item count, view types, binding and clicks all index
     * into this list.
     */
    public final ArrayList<NamedItem> items = new ArrayList<>();
    /**
     * This can stay null; ItemClickListener checks it before every dispatch.
     */
    public OnItemClickListener<E> itemClickListener;

    public PaymentItemAdapter(AbstractList<? extends NamedItem> items) {
        this.items.addAll(items);
    }

    public abstract boolean isHeaderItem(NamedItem item);

    public abstract void bindItem(VH holder, E item);

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Both view types come from the same isHeaderItem test, so onCreateViewHolder and
        // onBindViewHolder agree on each holder's class.
        return isHeaderItem(items.get(position)) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NamedItem element = items.get(position);
        if (isHeaderItem(element)) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.titleView.setText(element.getName());
        } else {
            // A new listener is set on every bind, so a recycled row reports its current position
            // rather than the position it was first bound at.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
            // These unchecked casts assume that every non-header item is an E and that
            // createItemViewHolder returns a VH.
            bindItem((VH) viewHolder, (E) element);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yg, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // The subclass creates every view type other than the header type.
            return createItemViewHolder(parent);
        }
    }

    public interface OnItemClickListener<E extends NamedItem> {
        void onItemSelected(NamedItem item);
    }

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        protected BaseViewHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.o0);
        }
    }
}
