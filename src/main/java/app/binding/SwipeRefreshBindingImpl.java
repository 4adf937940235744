/*
 * Concrete binding for the swipe-refresh layout. It finds its three views by id, clears the root's
 * tag and schedules a first bind. No values are bound, so executeBindings only resets the dirty
 * flags set by invalidateAll, and hasPendingBindings reports whether any remain.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrarel.basic.ui.views.FixHorizontalScrollSwipeRefreshLayout;
import com.live.darling.R;

import app.relation.RelationSubFragment;

public final class SwipeRefreshBindingImpl extends SwipeRefreshBinding {

    /**
     * Puts the views with ids ia, vzz and v9_ into slots 1, 2 and 3 of the mapBindings array.
     */
    public static final SparseIntArray viewIndexMap;

    public long dirtyFlags;

    static {
        final SparseIntArray viewIdMapper = new SparseIntArray();
        viewIndexMap = viewIdMapper;
        viewIdMapper.put(R.id.ia, 1);
        viewIdMapper.put(R.id.vzz, 2);
        viewIdMapper.put(R.id.v9_, 3);
    }

    public SwipeRefreshBindingImpl(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // Four slots: slot 0 is the root FrameLayout and slots 1 to 3 are filled through the id
        // map.
        this(_bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 4, null, SwipeRefreshBindingImpl.viewIndexMap));
    }

    private SwipeRefreshBindingImpl(final androidx.databinding.DataBindingComponent _bindingComponent, final View viewRoot, final Object[] bindings) {
        // Slot 1 must be the swipe-refresh layout, slot 2 the RecyclerView and slot 3 the
        // ComposeView, or the casts throw.
        super(_bindingComponent, viewRoot, (FixHorizontalScrollSwipeRefreshLayout) bindings[1], (RecyclerView) bindings[2], (ComposeView) bindings[3]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean ret = true;
        if (14 == variableId) {
            final RelationSubFragment host = (RelationSubFragment) value;
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final void refresh() {}
}
