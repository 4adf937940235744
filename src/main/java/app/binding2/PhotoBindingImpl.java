/*
 * Binding for a photo item: a root ConstraintLayout plus ten views located by id in one
 * mapBindings pass. Nine of those views go to PhotoBinding, and iv_mark is found but not kept.
 * There are no variables or expressions, so invalidateAll marks bit 1 and executeBindings just
 * clears it, after which hasPendingBindings returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import com.live.darling.design.view.PicNumView;

public final class PhotoBindingImpl extends PhotoBinding
{
    /**
     * Ids are mapped to slots 1 to 10. Slot 0 is the root, taken from its binding tag, so
     * mapBindings is asked for eleven slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.iv_mark, 4);
        sViewsWithIds.put(R.id.tv_nick, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
        sViewsWithIds.put(R.id.label_container, 8);
        sViewsWithIds.put(R.id.iv_rl, 9);
        sViewsWithIds.put(R.id.pic_num, 10);
    }

    public PhotoBindingImpl(
        DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 11, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private PhotoBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        // Slot-to-field mapping: icon is iv_icon (1), nick is tv_nick (5), labelContainer is
        // label_container (8), numView is pic_num (10), cover is the view with id icon (6), money
        // is tv_money (3), count is tv_count (7), flag is iv_image (2) and rl is iv_rl (9).
        super(databindingcomponent, view, (ImageView)bindings[1], (TextView)bindings[5], (LinearLayout)bindings[8], (PicNumView)bindings[10], (NImageView)bindings[6], (TextView)bindings[3], (TextView)bindings[7], (NImageView)bindings[2], (ImageView)bindings[9]);
        ImageView markView = (ImageView)bindings[4];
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        return true;
    }
}
