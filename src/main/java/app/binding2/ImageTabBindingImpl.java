/*
 * Binding for a tab screen made of two images, a title, a tab layout and a pager inside a root
 * LinearLayout. mapBindings locates the views in one pass, partly by id through sViewsWithIds. The
 * image, tab layout and pager go up to TabViewBinding. The only bound expression gives mboundView1
 * a gradient background with a resource colour on the first pass after invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrarel.basic.ui.views.CustomViewPager2;
import com.dalrarel.basic.ui.views.tablayout.CustomTabLayout;
import com.live.darling.R;

import app.ui.drawable.GradientBackgrounds;

public final class ImageTabBindingImpl extends TabViewBinding
{
    /**
     * Maps layout ids to binding slots 2 to 5. Slots 0 (the root) and 1 (mboundView1) come from
     * binding tags instead, for a total of six slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Target of the gradient background set in executeBindings.
     */
    public final ImageView mboundView1;

    static 
    {
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ImageTabBindingImpl(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 6, null, sViewsWithIds));
    }

    // bindings holds the views found once by mapBindings, indexed by binding position
    private ImageTabBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] bindings)
    {
        super(databindingcomponent, view, (ImageView)bindings[2], (CustomTabLayout)bindings[4], (CustomViewPager2)bindings[5]);
        TextView titleView = (TextView)bindings[3];
        mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        mboundView1 = (ImageView)bindings[1];
        mboundView1.setTag(null);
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
        // Bit 1 is set only by invalidateAll, so the background is applied once per invalidation
        // and skipped on passes where nothing is dirty.
        long l1 = l & 1L;
        if(l1 != 0L)
        {
            // The colour is resolved from the view's context on each pass. 2 is passed as the
            // second argument, and every other optional argument is null.
            GradientBackgrounds.applyGradient(mboundView1, (Integer)2, null, null, null, ViewDataBinding.getColorFromResource(mboundView1, R.color.tab_image_bg), null, null, null, null, null, null, null, null, null);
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
