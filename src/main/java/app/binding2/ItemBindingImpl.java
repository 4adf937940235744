/*
 * Binding for a list item with a root ConstraintLayout and eight id-mapped views. Four of them are
 * passed to AvatarBinding, and the rest are looked up but not stored. There are no variables or
 * expressions, so executeBindings only clears mDirtyFlags, which invalidateAll sets to 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;

public final class ItemBindingImpl extends AvatarBinding
{
    /**
     * Maps each id to a slot from 1 to 8. Slot 0 is the root, found through its binding tag, so
     * there are nine slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.tv_label, 5);
        sViewsWithIds.put(R.id.iv_mark, 6);
        sViewsWithIds.put(R.id.tv_nick, 7);
        sViewsWithIds.put(R.id.icon, 8);
    }

    public ItemBindingImpl(
        DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 9, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private ItemBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        // Fields are assigned by slot: nick is tv_nick (7), cover is the view with id icon (8),
        // money is tv_money (4) and avatar is iv_image (2). Changing an id in the table changes
        // which view a field refers to.
        super(databindingcomponent, view, (TextView)bindings[7], (NImageView)bindings[8], (TextView)bindings[4], (NImageView)bindings[2]);
        ImageView iconView = (ImageView)bindings[1];
        TextView labelView = (TextView)bindings[5];
        ConstraintLayout contentLayout = (ConstraintLayout)bindings[3];
        ImageView markView = (ImageView)bindings[6];
        // Set to all-dirty after the superclass constructor runs; invalidateAll then narrows it to
        // 1.
        mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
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
    protected final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        return true;
    }
}
