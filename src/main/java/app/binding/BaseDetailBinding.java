/*
 * Declares the shared view references and two bindable values, a card item and its display
 * settings, for a user detail layout. Subclasses pass in the views they have located and implement
 * how setting the detail or the user marks views for rebinding; the fields only hold these
 * references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.live.userlist.UserListAdapter;
import app.overlay.SwipeCardItem;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final TextView ageText;
    public UserListAdapter detail;
    public SwipeCardItem user;
    public final LinearLayout actionLayout;
    public final LinearLayout offlineLayout;
    public final LinearLayout onlineLayout;
    public final TextView statusText;

    public BaseDetailBinding(
            final Object viewTag, final View viewRoot,
            final TextView ageText, final TextView statusText,
            final LinearLayout onlineLayout, final LinearLayout offlineLayout,
            final LinearLayout actionLayout) {
        // The 1 tells ViewDataBinding to reserve one local observable field slot, which
        // LottieStatusBinding handles as field 0 in onFieldChange.
        super(viewTag, viewRoot, 1);
        this.ageText = ageText;
        this.statusText = statusText;
        this.onlineLayout = onlineLayout;
        this.offlineLayout = offlineLayout;
        this.actionLayout = actionLayout;
    }

    public abstract void setDetail(final UserListAdapter detail);

    public abstract void setUser(final SwipeCardItem user);
}
