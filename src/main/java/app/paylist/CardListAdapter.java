/*
 * Lists payment cards. Items that are not Card are drawn as section headers by PaymentItemAdapter,
 * and Card items as rows with an icon and a title. The base class calls isHeaderItem to choose the
 * view type, then createItemViewHolder and bindItem for card rows.
 */
package app.paylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.paysdk.pay.model.Card;
import com.base.paysdk.pay.model.NamedItem;
import com.live.darling.R;

import java.util.ArrayList;

public final class CardListAdapter extends PaymentItemAdapter<CardListAdapter.CardViewHolder, Card> {

    public CardListAdapter(ArrayList<? extends NamedItem> listItems) {
        super(listItems);
    }

    @Override
    public final boolean isHeaderItem(NamedItem item) {
        // Every item that is not a Card instance is treated as a header, and the base class
        // inflates and fills those rows itself.
        return !(item instanceof Card);
    }

    @Override
    public final void bindItem(CardViewHolder holder, Card item) {
        // The add-card entry shows its name and its own icon. Other cards show the masked card
        // number with a different icon.
        if (item.isAddCard()) {
            holder.titleView.setText(item.getName());
            holder.iconView.setImageResource(R.drawable.q8);
        } else {
            holder.titleView.setText(item.getMaskedCard());
            holder.iconView.setImageResource(R.drawable.ht);
        }
    }

    @Override
    public final CardViewHolder createItemViewHolder(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gc, parent, false);
        return new CardViewHolder(view);
    }

    public static final class CardViewHolder extends PaymentItemAdapter.BaseViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        /**
         * The views are looked up once per holder, so each bind only sets text and an image.
         */
        public CardViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.o0);
            iconView = view.findViewById(R.id.du);
        }
    }
}
