/*
 * Binds one card item and its display settings to a status layout with two Lottie animations, two
 * labels and a media image. Setters and onFieldChange record changes as bits in mDirtyFlags (1
 * user, 2 detail, 4 full rebind) and request a rebind. executeBindings then snapshots and clears
 * the bits and updates only the view groups whose bits are set. The user's guideIndex picks the
 * online, offline or neutral look; the detail supplies the image options and bottom padding; the
 * root margin is set only on a full rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.userlist.UserListAdapter;
import app.overlay.SwipeCardItem;
import app.ui.drawable.ImageBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.live.darling.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.imageloader.option.ItemSpacing;
import swipe.SwipeConfig;
import app.security.AuthUtils;

public final class LottieStatusBinding extends BaseDetailBinding {

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public final LottieAnimationView offlineAnimation;
    public final NImageView mediaImage;
    public final LottieAnimationView onlineAnimation;

    public LottieStatusBinding(final DataBindingComponent component, final View view) {
        // Locates the 9 views of the layout into an array, and the private constructor then reads
        // them by fixed index.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 9, null, null));
    }

    private LottieStatusBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view, (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[7],
                (LinearLayout) bindings[0]);
        // Starts with every bit set; invalidateAll at the end narrows this to the full-rebind bit
        // 0x4.
        this.mDirtyFlags = -1L;
        this.ageText.setTag(null);
        this.statusText.setTag(null);
        this.onlineLayout.setTag(null);
        this.mediaImage = (NImageView) bindings[1];
        this.mediaImage.setTag(null);
        this.onlineAnimation = (LottieAnimationView) bindings[4];
        this.onlineAnimation.setTag(null);
        this.offlineAnimation = (LottieAnimationView) bindings[5];
        this.offlineAnimation.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.offlineLayout.setTag(null);
        this.actionLayout.setTag(null);
        // The view tags were cleared above, and the root now carries the binding; invalidateAll
        // then schedules the first executeBindings.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both the user mask 0x5 and the detail mask 0x6, and it is the
            // only bit that applies the root margin, so every view group is rebound.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 9 is the user and id 1 is the detail, the same ids sent to
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (9 == n) {
            this.setUser((SwipeCardItem)o);
        }
        else {
            if (1 != n) {
                return false;
            }
            this.setDetail((UserListAdapter)o);
        }
        return true;
    }

    @Override
    public final void setDetail(final UserListAdapter detail) {
        this.detail = detail;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setUser(final SwipeCardItem user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n, Object o, int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeUser((SwipeCardItem)o, n2);
            }
        }
    }

    private boolean onChangeUser(final SwipeCardItem user, final int n) {
        // Only field id 0 marks the user dirty; a change reported with any other field id is
        // ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs on another thread after
            // this point sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SwipeCardItem user = this.user;
        final UserListAdapter detail = this.detail;
        final long userFlags = mDirtyFlags & 0x5L;
        int defaultMedia = 0;
        int onlineAnimationVisibility;
        String statusString;
        int offlineLayoutVisibility;
        String ageString;
        int onlineLayoutVisibility;
        int offlineAnimationVisibility;
        if (userFlags != 0L) {
            Integer status;
            if (user != null) {
                status = user.guideIndex;
            } else {
                status = null;
            }
            final int statusValue;
            // A missing user or a null guideIndex counts as 0, which is neither online nor
            // offline.
            if (status == null) {
                statusValue = 0;
            } else {
                statusValue = status;
            }
            final boolean online = statusValue == 1;
            final boolean offline = statusValue == 2;
            if (userFlags != 0L) {
                if (online) {
                    mDirtyFlags |= 0x10L | 0x40L | 0x100L | 1024L;
                } else {
                    mDirtyFlags |= 0x8L | 0x20L | 0x80L | 512L;
                }
            }
            if ((mDirtyFlags & 0x5L) != 0x0L) {
                if (offline) {
                    mDirtyFlags |= 0x1000L | 16384L;
                } else {
                    mDirtyFlags |= 0x800L | 8192L;
                }
            }
            // Visibility codes are VISIBLE 0, INVISIBLE 4 and GONE 8. For example, guideIndex 1
            // shows the online animation and layout, removes the offline animation (8) and leaves
            // the offline layout invisible but still taking space (4). guideIndex 2 is the
            // reverse. 0 removes both animations and makes both layouts invisible.
            onlineAnimationVisibility = online ? 0 : 8;
            // Any value other than 1, including 2, uses the yxi status string and the zjj age
            // string.
            statusString = this.statusText.getResources().getString(online ? R.string.gee : R.string.yxi);
            onlineLayoutVisibility = online ? 0 : 4;
            ageString = (online ? this.ageText.getResources().getString(R.string.xyy) : this.ageText.getResources().getString(R.string.zjj));
            offlineAnimationVisibility = offline ? 0 : 8;
            offlineLayoutVisibility = offline ? 0 : 4;
        } else {
            onlineAnimationVisibility = 0;
            onlineLayoutVisibility = 0;
            offlineAnimationVisibility = 0;
            offlineLayoutVisibility = 0;
            ageString = null;
            statusString = null;
        }
        final long rootFlags = mDirtyFlags & 0x4L;
        // swipeRange is read only on a full rebind; otherwise the margin stays 0 and is never
        // applied.
        final int margin = rootFlags != 0L ? SwipeConfig.swipeRange : 0;
        final long detailFlags = mDirtyFlags & 0x6L;
        int padding;
        ScaleType scaleType;
        ItemSpacing itemSpacing;
        // If detail is still null, this group is bound anyway, with a null scale type and spacing,
        // drawable 0 and padding 0.
        if (detailFlags != 0L && detail != null) {
            scaleType = detail.scaleType;
            itemSpacing = detail.spacing;
            defaultMedia = detail.drawableRes;
            padding = detail.padding;
        } else {
            padding = 0;
            scaleType = null;
            itemSpacing = null;
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            this.ageText.setText(ageString);
            this.statusText.setText(statusString);
            this.onlineLayout.setVisibility(onlineLayoutVisibility);
            this.onlineAnimation.setVisibility(onlineAnimationVisibility);
            this.offlineAnimation.setVisibility(offlineAnimationVisibility);
            this.offlineLayout.setVisibility(offlineLayoutVisibility);
        }
        if (detailFlags != 0x0L) {
            final NImageView mediaImage = this.mediaImage;

            // Binds only the default drawable resource, the scale type and the spacing; every
            // other image option passed here is null or 0.
            ImageBindingAdapter.bindImage(mediaImage, null, null, defaultMedia, null, null, null, null, null, scaleType, null, itemSpacing, null, null, null, null, null, 0, null,
                    null, null);

            // The action row's bottom padding follows detail.padding and is reset to 0 when detail
            // is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionLayout, padding);
        }
        if (rootFlags != 0x0L) {
            AuthUtils.setMargins(this.rootLayout, null, margin);
        }
    }

}
