/*
 * Binds one layout whose root is the fading list: invalidateAll sets a single dirty bit and
 * requests a rebind, and executeBindings then turns bottom fading off and posts an invalidate.
 * There are no variables, so setVariable accepts any id and field changes are ignored.
 */
package ui.privilege;

import android.view.View;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;
import com.live.darling.R;

import androidx.databinding.ViewDataBinding;

public final class FadingListItemBindingImpl extends FadingListItemBinding {
    public long pendingFlags;


    public FadingListItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings with a count of 1 yields only the root, which is the recycler view itself.
        super(dataBindingComponent, view, (FadingEdgeRecyclerView) androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.pendingFlags = -1;
        this.fadingList.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are read and cleared under the lock, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirty = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirty & 1) != 0) {
            FadingEdgeRecyclerView recyclerView = this.fadingList;
            if (Boolean.FALSE != null) {
                recyclerView.setBottomFading(false);
            }
            recyclerView.postInvalidate();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
