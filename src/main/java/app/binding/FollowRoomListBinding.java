/*
 * Binds a follow-room list screen to one variable, a FollowRoomListActivity. Setting it marks bit
 * 0x1 and requests a rebind, and invalidateAll marks 0x2. executeBindings then pads the
 * container's top by the status bar height and gives avatarView a click holder wrapping the
 * activity's back handler. With no activity, the padding falls back to zero and the holder to
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.webview.ViewActions;

import com.dalrarel.live.app.ui.me.FollowRoomListActivity;

import input.ViewClickHolder;

import com.live.darling.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FollowRoomListBinding extends FollowRoomBaseBinding {

 /**
  * Maps ids bound without expressions to slots 2 to 7 of the array that mapBindings returns; slots
  * 3, 4, 6 and 7 are passed to the base class.
  */
 public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
 static {
        VIEWS_WITH_IDS.put(R.id.top, 2);
        VIEWS_WITH_IDS.put(com.live.darling.R.id.dc, 3);
        VIEWS_WITH_IDS.put(com.live.darling.R.id.bn, 4);
        VIEWS_WITH_IDS.put(com.live.darling.R.id.xz, 5);
        VIEWS_WITH_IDS.put(com.live.darling.R.id.ia, 6);
        VIEWS_WITH_IDS.put(com.live.darling.R.id.dk, 7);
        }
public long dirtyFlags = -1L;
public final ConstraintLayout container;
public final ImageView avatarView;

public FollowRoomListBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the container and 1 is avatarView, and 2 to 7 come from the id map above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
}

private FollowRoomListBinding(DataBindingComponent bindingComponent, View root,
        Object[] views) {
    // Each cast must match the view at that slot, or construction throws ClassCastException.
    super(bindingComponent, root,
    (LinearLayout) views[3], (RecyclerView) views[4], (RecyclerView) views[7], (SwipeRefreshLayout) views[6]
    );
    this.container = (ConstraintLayout) views[0];
    this.container.setTag(null);
    this.avatarView = (ImageView) views[1];
    this.avatarView.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // Either bit satisfies the 0x3 mask in executeBindings, so a full invalidate reruns the
        // same work as setting a new activity.
        dirtyFlags = 0x2L;
    }
    requestRebind();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
        // Only variable id 14 is accepted, with an unchecked cast; any other id returns false.
        if (14 == variableId) {
            setFollowRoomListActivity((FollowRoomListActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
}

@Override
public final void setFollowRoomListActivity(FollowRoomListActivity followRoomListActivity) {
    this.followRoomListActivity = followRoomListActivity;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    requestRebind();
}

@Override
protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // schedules another pass instead of being dropped.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    FollowRoomListActivity followRoomListActivity = this.followRoomListActivity;
    long activityFlags = dirtyFlags & 0x3L;
    int paddingTop = 0;
    ViewClickHolder backButtonHandler;
    int topInset;
    // The holder is rebuilt from getOnBack() on every pass that sees 0x1 or 0x2.
    if (activityFlags != 0L && followRoomListActivity != null) {
        backButtonHandler = new ViewClickHolder(followRoomListActivity.getOnBack().onClick);
        topInset = views.StatusBarKt.getStatusBarHeight();
    } else {
        backButtonHandler = null;
        topInset = 0;
    }
    if (activityFlags != 0L) {
        View view = this.container;
        // round to whole pixels, keeping at least one pixel for any non-zero inset
        float inset = topInset;
        // Adding 0.5 and then truncating rounds to the nearest pixel: a 24-pixel inset gives (int)
        // 24.5 = 24.
        int rounded = (int) (0.5F + inset);
        if (rounded != 0) {
            paddingTop = rounded;
        } else if (inset != 0.0F) {
            paddingTop = inset > 0.0F ? 1 : -1;
        }
        // Only the top padding changes; left, right and bottom are read back from the view.
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), view.getPaddingBottom());
        ViewActions.setClickAction(this.avatarView, backButtonHandler);
    }
}
}
