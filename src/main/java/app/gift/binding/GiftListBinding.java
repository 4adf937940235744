/*
 * Declares a binding that keeps one RecyclerView plus a GiftCountPopup and an AppInfoProvider
 * variable; passing 0 to ViewDataBinding reserves no observer slots.
 */
package app.gift.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import gift.GiftCountPopup;
import app.gift2.AppInfoProvider;

public abstract class GiftListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public GiftCountPopup countPopup;
    public AppInfoProvider gift;
    public final RecyclerView view1;

    public GiftListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.view1 = recyclerView;
    }

    public abstract void setGift(AppInfoProvider gift);

    public abstract void setUserList(GiftCountPopup userList);
}
