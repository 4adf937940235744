/*
 * Abstract binding base for a gift item view made of an image and name and price texts. It holds a
 * GiftItemState and a GiftInfo that subclasses set through the two abstract setters, and it passes
 * zero observable local fields to ViewDataBinding.
 */
package app.gift.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.gift.item.GiftItemState;
import com.live.darling.data.model.revenue.GiftInfo;
import androidx.databinding.ViewDataBinding;

public abstract class GiftItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;

    public GiftItemState itemData;

    public GiftInfo giftInfo;
    public final ImageView giftImage;
    public final TextView giftName;
    public final TextView giftPrice;

    public GiftItemBinding(Object obj, View view, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.giftImage = imageView;
        this.giftName = textView;
        this.giftPrice = textView2;
    }

    public abstract void setGiftInfo(GiftInfo giftInfo2);

    public abstract void setItemData(GiftItemState giftItemState);
}
