/*
 * Concrete binding for the fading-edge list layout: the constructor maps the list, clears its tag
 * and requests a first bind, and each bind after a full invalidation turns the bottom fade off and
 * posts a redraw.
 */
package app.chat2;

import android.view.View;

import com.dalrarel.basic.ui.views.FadingEdgeRecyclerView;
import com.live.darling.R;
import androidx.databinding.ViewDataBinding;

public final class FadingRecyclerItemBinding extends FadingRecyclerBinding {

    public long dirtyFlags = -1;

    public FadingRecyclerItemBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        // mapBindings reads one view, and index 0 is cast to FadingEdgeRecyclerView; the cast
        // fails if the layout holds another type there.
        super(bindings, view, (FadingEdgeRecyclerView) androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 1, null, null)[0]);
        this.list.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {

            // Snapshot and clear under the lock so flags raised by another thread during binding
            // are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }

        // Bit 1 is set only by invalidateAll and the initial -1, so this runs on the first bind
        // and after each invalidateAll.
        if ((dirtyFlags & 1L) != 0L) {
            FadingEdgeRecyclerView list = this.list;
            Boolean bottomFading = Boolean.FALSE;
            if (bottomFading != null) {
                list.setBottomFading(false);
            }
            // postInvalidate schedules a redraw on the UI thread, so the changed fade shows up.
            list.postInvalidate();
        }

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
