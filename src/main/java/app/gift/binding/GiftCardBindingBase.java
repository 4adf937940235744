/*
 * Holds the popup and gift variables and the two icon views that GiftCardBinding fills in; passing
 * 2 to ViewDataBinding reserves the two observer slots it uses for the gift-info and batch-type
 * LiveData.
 */
package app.gift.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import gift.GiftBottomPopup;
import app.gift2.AppInfoProvider;

public abstract class GiftCardBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public GiftBottomPopup popup;
    public AppInfoProvider gift;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public GiftCardBindingBase(Object obj, View view, ImageView leftIcon, ImageView rightIcon) {
        super(obj, view, 2);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setGift(AppInfoProvider gift);

    public abstract void setUserInfo(GiftBottomPopup userInfo);
}
