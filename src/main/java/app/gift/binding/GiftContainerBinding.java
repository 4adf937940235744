/*
 * Data binding for a layout whose only bound view is a LinearLayout root and which has no
 * variables. The constructor clears the root's mapping tag and calls invalidateAll, which sets a
 * dirty bit and requests a rebind. executeBindings only clears the flags, so hasPendingBindings is
 * true just between an invalidation and the next pass.
 */
package app.gift.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.live.darling.R;

import androidx.databinding.DataBindingComponent;

public final class GiftContainerBinding extends GiftBindingBase {
    public long mDirtyFlags;

    public GiftContainerBinding(DataBindingComponent component, View rootView) {
        // mapBindings collects one bound view, the root, with no included layouts and no id-only
        // views.
        this(component, rootView, mapBindings(component, rootView, 1, null, null));
    }

    private GiftContainerBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView);
        this.mDirtyFlags = -1;
        LinearLayout menuRoot = (LinearLayout) bindings[0];

        menuRoot.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value ignored, since nothing is bound.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
