/*
 * Binding for a layout whose only bound view is a root FrameLayout. It has no variables and no
 * view updates, so executeBindings only clears the flag that invalidateAll set. The constructor
 * follows the usual cycle: mapBindings locates the root, the binding tags itself onto it, then it
 * invalidates so hasPendingBindings stays true until the first pass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.darling.R;

import app.gift.binding.GiftBindingBase;

public final class FrameBindingImpl extends GiftBindingBase
{

    public long mDirtyFlags;

    public FrameBindingImpl(DataBindingComponent databindingcomponent, View view)
    {
        // A single slot, holding the root FrameLayout at index 0.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 1, null, null));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private FrameBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        super(databindingcomponent, view);
        mDirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        // Reports every variable id as accepted but keeps none of the values.
        return true;
    }
}
