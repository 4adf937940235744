/*
 * Binding whose single bound view is an NImageView in slot 0, handed to ImageBinding as imageView.
 * There are no variables or expressions, so a binding pass only resets mDirtyFlags from 1 to 0.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;

import app.binding.ImageBinding;

public final class ImageItemBindingImpl extends ImageBinding
{

    public long mDirtyFlags;

    public ImageItemBindingImpl(DataBindingComponent databindingcomponent, View view)
    {
        // mapBindings runs inside the super call because Java allows no statement before super;
        // slot 0 is the root view itself.
        super(databindingcomponent, view, (NImageView)ViewDataBinding.mapBindings(databindingcomponent, view, 1, null, null)[0]);
        mDirtyFlags = -1L;
        imageView.setTag(null);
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
        return true;
    }
}
