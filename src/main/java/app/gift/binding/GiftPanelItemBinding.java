/*
 * Declares the views and variables of the gift panel layout that GiftDetailBinding fills in: item,
 * gift and info are the bound variables, and each view field is set once in the constructor.
 * Passing 3 to ViewDataBinding reserves the observer slots that GiftDetailBinding uses for the
 * count, batch type and send-enabled LiveData. The setters are abstract, so the subclass can store
 * each value, set its dirty bit and request a rebind.
 */
package app.gift.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.gift2.AppInfoProvider;
import app.gift.dialog.GiftDialogInfo;
import app.gift.banner.GiftViewModel;

public abstract class GiftPanelItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    /**
     * These bound variables are written through the subclass setters, which also mark their groups
     * dirty.
     */
    public GiftViewModel item;
    public AppInfoProvider gift;
    public GiftDialogInfo info;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView textView;
    public final LinearLayout actionLayout;
    public final View view1;
    public final ConstraintLayout constraintLayout;
    public final CheckBox checkbox;
    public final ImageView imageView;
    public final View view2;
    public final TextView infoText;
    public final RecyclerView list;
    public final View panel;
    public final View userBar;
    public final View batchSelect;
    public final TextView sendButton;
    public final TextView nameText;
    public final ImageView closeButton;
    public final View sendLayout;
    public final TextView rechargeButton;
    public final TextView balanceButton;
    public final View countButton;
    public final View anchorView;

    /**
     * Arguments arrive in the order GiftDetailBinding reads them from its bindings array, so both
     * lists must change together; panel through anchorView come from id-mapped slots 19 to 29.
     */
    public GiftPanelItemBinding(Object obj, View view, LinearLayout headerLayout, LinearLayout footerLayout,
            TextView textView, LinearLayout actionLayout, View view1, ConstraintLayout constraintLayout,
            CheckBox checkBox, ImageView imageView, View view2, TextView infoText, RecyclerView recyclerView,
            View panel, View userBar, View batchSelect, TextView sendButton, TextView nameText, ImageView closeButton, View sendLayout, TextView rechargeButton, TextView balanceButton, View countButton, View anchorView) {
        super(obj, view, 3);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.textView = textView;
        this.actionLayout = actionLayout;
        this.view1 = view1;
        this.constraintLayout = constraintLayout;
        this.checkbox = checkBox;
        this.imageView = imageView;
        this.view2 = view2;
        this.infoText = infoText;
        this.list = recyclerView;
        this.panel = panel;
        this.userBar = userBar;
        this.batchSelect = batchSelect;
        this.sendButton = sendButton;
        this.nameText = nameText;
        this.closeButton = closeButton;
        this.sendLayout = sendLayout;
        this.rechargeButton = rechargeButton;
        this.balanceButton = balanceButton;
        this.countButton = countButton;
        this.anchorView = anchorView;
    }

    public abstract void setGift(AppInfoProvider gift);

    public abstract void setInfo(GiftDialogInfo giftInfo);

    public abstract void setItem(GiftViewModel giftItem);
}
