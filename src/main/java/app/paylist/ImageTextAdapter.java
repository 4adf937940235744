/*
 * Shows payment items as rows with a drawable and a name, and PaymentItemAdapter draws any item
 * that is not a DrawableItem as a section header. It inflates the same row layout and looks up the
 * same view ids as CardListAdapter. Unlike CardListAdapter, it binds each item's own drawable
 * rather than a fixed resource.
 */
package app.paylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.paysdk.pay.model.DrawableItem;
import com.base.paysdk.pay.model.NamedItem;
import com.live.darling.R;

import java.util.ArrayList;

public final class ImageTextAdapter extends PaymentItemAdapter<ImageTextAdapter.ImageTextViewHolder, DrawableItem> {

    public ImageTextAdapter(ArrayList<? extends NamedItem> listItems) {
        super(listItems);
    }

    @Override
    public final boolean isHeaderItem(NamedItem item) {
        // Every item that is not a DrawableItem instance becomes a header row.
        return !(item instanceof DrawableItem);
    }

    @Override
    public final void bindItem(ImageTextViewHolder holder, DrawableItem item) {
        holder.textView.setText(item.getName());
        // The drawable comes from the item itself, and a null drawable leaves the ImageView empty.
        holder.iconView.setImageDrawable(item.drawable);
    }

    @Override
    public final ImageTextViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gc, parent, false);
        return new ImageTextViewHolder(view);
    }

    public static final class ImageTextViewHolder extends PaymentItemAdapter.BaseViewHolder {
        public final TextView textView;
        public final ImageView iconView;

        /**
         * The text and icon views are found once here and reused on every bind.
         */
        public ImageTextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.o0);
            iconView = view.findViewById(R.id.du);
        }
    }
}
