/*
 * Binds a UserCardFragment item to a user card's avatar, name, age, distance and info views.
 * setItem stores the item and sets flag 1, invalidateAll sets flag 2, and each requests a rebind.
 * executeBindings takes and clears the flags, then derives texts, click actions and image settings
 * from the item. Strings are chosen by whether swipeCount is zero, and the values are written to
 * the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;

import app.webview.ViewActions;
import swipe.SwipeConfig;
import app.discover.UserCardFragment;
import app.ui.drawable.ImageBindingAdapter;
import app.imageloader.option.ImageOptions;
import input.ViewClickHolder;

public final class ProfileItemBinding extends UserCardBinding {
    /**
     * Tells mapBindings which array slot receives the view with each listed id.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        final SparseIntArray viewIdMapper = new SparseIntArray();
        viewIndexMap = viewIdMapper;
        viewIdMapper.put(R.id.j0, 6);
    }

    public ProfileItemBinding(@NonNull final androidx.databinding.DataBindingComponent _bindingComponent, @NonNull final View viewRoot) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the bound views, and
        // the id map sends R.id.j0 to slot 6.
        this(_bindingComponent, viewRoot, androidx.databinding.ViewDataBinding.mapBindings(_bindingComponent, viewRoot, 7, null, viewIndexMap));
    }

    private ProfileItemBinding(final androidx.databinding.DataBindingComponent _bindingComponent, final View viewRoot, final Object[] bindings) {
        super(_bindingComponent, viewRoot, (NImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        // -1 keeps every bit set until invalidateAll, at the end of the constructor, narrows it to
        // 2 and requests the first bind.
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.cardName.setTag(null);
        this.cardAge.setTag(null);
        this.cardDistance.setTag(null);
        this.cardInfo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        ViewClickHolder nameClick;
        long dirtyFlags;
        String infoText;
        String nameText;
        ImageOptions imageOptions;
        ViewClickHolder ageClick;
        String distanceText;
        String uRL;
        int swipeCount;
        ScaleType scaleType;
        // The flags are read and zeroed under the lock, so a setItem that runs during this pass
        // sets its flag again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UserCardFragment item = this.item;
        infoText = null;
        nameClick = null;
        // bit 0: item changed, bit 1: full rebind
        long changed = 3L;
        if ((changed &= dirtyFlags) != 0) {
            if (item != null) {
                nameClick = item.nobelClick;
                ageClick = item.refreshClick;
                // Example: swipeCount 0 shows string sk, while swipeCount 3 shows string sp
                // formatted with the current SwipeConfig.swipeSpeed rather than with the count.
                if (item.swipeCount == 0) {
                    distanceText = item.getString(R.string.sk);
                } else {
                    distanceText = item.getString(R.string.sp, new Object[]{Integer.valueOf(SwipeConfig.swipeSpeed)});
                }
                imageOptions = item.cardSpacing;
                swipeCount = item.swipeCount;
                scaleType = item.scaleType;
                uRL = item.getAvatarUrl();
            } else {
                scaleType = null;
                uRL = null;
                ageClick = null;
                imageOptions = null;
                distanceText = null;
                swipeCount = 0;
            }
            final boolean noSwipes = swipeCount == 0;
            if (changed != 0L) {
                if (noSwipes)
                    dirtyFlags |= 8;
                else dirtyFlags |= 4;
                if (noSwipes) dirtyFlags |= 32;
                else dirtyFlags |= 16;
            }

            // Strings come from the views' own resources: noSwipes picks fh and z7, otherwise dq
            // and ot.
            infoText = this.cardInfo.getResources().getString(noSwipes ? R.string.fh : R.string.dq);
            nameText = this.cardName.getResources().getString(noSwipes ? R.string.z7 : R.string.ot);
        } else {
            nameClick = null;
            ageClick = null;
            distanceText = null;
            nameText = null;
            imageOptions = null;
            uRL = null;
            scaleType = null;
        }
        // Views are written only when flag 1 or 2 was set; on any other pass they keep what they
        // show.
        if ((changed = 3L & dirtyFlags) != 0L) {
            final NImageView avatar = this.avatarView;
            // The placeholder is looked up from the avatar's context on each pass and handed to
            // bindImage with the URL, scale type and image options. The remaining arguments are
            // null or 0.
            final Drawable placeholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), 2131230992);
            ImageBindingAdapter.bindImage(avatar, uRL, null, null, null, null, placeholder, null, null, scaleType, null, imageOptions, null, null, null, null, null, 0, null, null, null);
            this.cardName.setText(nameText);
            ViewActions.setClickAction(this.cardName, nameClick);
            ViewActions.setClickAction(this.cardAge, ageClick);
            this.cardDistance.setText(distanceText);
            this.cardInfo.setText(infoText);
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
            // Only flag 2 is set; it matches the 3 mask in executeBindings and forces every view
            // to be written.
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
        boolean ret = false;
        // 14 is the only variable id accepted, for item; any other id returns false.
        if (14 == variableId) {
            this.setItem((UserCardFragment) value);
            ret = true;
        }
        return ret;
    }

    @Override
    public void setItem(@Nullable final UserCardFragment item) {
        this.item = item;
        synchronized (this) {
            // Flag 1 is ORed in, so a pending full rebind (flag 2) is kept.
            this.dirtyFlags |= 1;
        }
        // Callbacks registered for property 14 are notified before the rebind is scheduled.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
