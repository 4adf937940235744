/*
 * Binding for an input screen inside a root ConstraintLayout. mapBindings fills six slots: the ids
 * in sViewsWithIds fill slots 2 to 5, and binding tags fill slots 0 and 1. The divider, container,
 * clear button and edit field go to InputBinding, while the fragment container is found but not
 * kept. The only bound expression sets a gradient background with the input_bg colour on the edit
 * field.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.live.darling.R;

import app.ui.drawable.GradientBackgrounds;

public final class InputBindingImpl extends InputBinding
{
    /**
     * Id-to-slot table shared by all instances. The edit field, slot 1, is absent because it is
     * located by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static 
    {
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.input_container, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
    }

    public InputBindingImpl(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 6, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private InputBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        // The superclass order is divider, container, clear button, edit field, which is why slot
        // 1 is passed last.
        super(databindingcomponent, view, (View)bindings[2], (LinearLayout)bindings[3], (ImageView)bindings[4], (EditText)bindings[1]);
        FragmentContainerView fragmentContainer = (FragmentContainerView)bindings[5];
        mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        inputField.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long l = 0L;
        synchronized(this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs only when invalidateAll has set bit 1. The background is applied to inputField with
        // 16 as the second argument and the resolved colour; the other options are null.
        long l1 = l & 1L;
        if(l1 != 0L)
        {
            GradientBackgrounds.applyGradient(inputField, (Integer)16, null, null, null, ViewDataBinding.getColorFromResource(inputField, R.color.input_bg), null, null, null, null, null, null, null, null, null);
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
