/*
 * Binds a layout with a root ConstraintLayout and one id-only text view, and has no variables.
 * invalidateAll sets a single dirty bit, and executeBindings reacts by applying a gradient
 * background to the root using a colour resolved from resources. setVariable accepts any id and
 * field changes are ignored, so the gradient is reapplied only after another invalidateAll.
 */
package ui.privilege;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.drawable.GradientBackgrounds;

import com.live.darling.R;

import androidx.databinding.ViewDataBinding;

public final class ProfileBindingImpl extends ProfileBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Maps the id-only text view to slot 1; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mp, 1);
    }

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        // Views are mapped after the super constructor, so the base class receives no view
        // references.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewsWithIds);
        TextView textView = (TextView) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 1) != 0) {
            ConstraintLayout constraintLayout = this.rootLayout;
            // The colour is looked up from the root view's resources at bind time, so it follows
            // the current configuration.
            GradientBackgrounds.applyGradient(constraintLayout, 8, null, null, null, ViewDataBinding.getColorFromResource(constraintLayout, R.color.tw), null, null, null, null, null, null, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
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
