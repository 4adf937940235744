/*
 * Binds a StreamViewModel's LiveData values and a GiftBannerFragment's click handler onto a root
 * layout, two images and a price text. Each setter and each change of an observed LiveData sets
 * one dirty bit and requests a rebind. executeBindings takes and clears the bits under the object
 * lock, re-registers the five LiveData observers for the current view model, and updates only the
 * views whose bits are set. Bit 128 from invalidateAll is in every mask, so a full refresh touches
 * all views.
 */
package app.gift.binding;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gift.banner.StreamViewModel;
import app.gift.ui.GiftBannerFragment;
import app.click.ActionClickListener;
import app.ui.drawable.ImageBindingAdapter;
import view.tools.ViewClickListener;
import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GiftIconBindingImpl extends GiftIconBinding {

    /**
     * Root view at binding index 0; it receives the banner's click listener.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Image at binding index 1. Its constraint dimension ratio comes from the title value and its
     * picture from the subtitle string.
     */
    public final NImageView iconView;
    /**
     * Text at binding index 3. It shows the tip string and is hidden unless isVisible holds true.
     */
    public final TextView priceView;
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags;

    public GiftIconBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Four tagged views are mapped. Index 2 goes to the superclass as imageView, which shows
        // the message value.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private GiftIconBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (NImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.imageView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        NImageView imageView = (NImageView) bindings[1];
        this.iconView = imageView;
        imageView.setTag((Object) null);
        TextView textView = (TextView) bindings[3];
        this.priceView = textView;
        textView.setTag((Object) null);
        setRootTag(view);
        // invalidateAll overwrites the -1 above with bit 128.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registrations in executeBindings: 0 is message, 1 title, 2
        // isVisible, 3 subtitle and 4 tip. They set dirty bits 1, 2, 4, 8 and 16 in that order.
        // Only fieldId 0, the whole-value change, counts; any other id returns false so no rebind
        // is scheduled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                        return onChangeBadgeState(fieldId);
                    }
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    return onChangeTitleState(fieldId);
                }
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeSubtitleState(fieldId);
            }
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
            return onChangeCoverState(fieldId);
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 14 is the GiftBannerFragment and id 19 the StreamViewModel; any other id
        // returns false.
        if (14 == variableId) {
            setIconInfo((GiftBannerFragment) variable);
        } else if (19 == variableId) {
            setIconSource((StreamViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local field 1, the title LiveData, sets bit 2, which mask 194 reads.
     */
    public final boolean onChangeCoverState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2, the isVisible LiveData, sets bit 4, which mask 196 reads.
     */
    public final boolean onChangeSubtitleState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 4, the tip LiveData, sets bit 16, which mask 208 reads.
     */
    public final boolean onChangeBadgeState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 3, the subtitle LiveData, sets bit 8, which mask 200 reads.
     */
    public final boolean onChangeTitleState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask in executeBindings, so this alone refreshes every view and
            // re-registers every observer.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setIconInfo(GiftBannerFragment giftBannerFragment) {
        this.iconInfo = giftBannerFragment;
        synchronized (this) {
            // Bit 32 drives only the click listener, through mask 160.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setIconSource(StreamViewModel streamViewModel) {
        this.iconSource = streamViewModel;
        synchronized (this) {
            // Bit 64 is in every view-model mask. A new view model therefore re-registers all five
            // LiveData observers, replacing the ones bound to the previous model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftBannerFragment giftBannerFragment = this.iconInfo;
        StreamViewModel streamViewModel = this.iconSource;
        // Mask 160 is bits 128 and 32. Outside that case the handler stays null and is not applied
        // either.
        ViewClickListener clickHandler = (dirtyFlags & 160) != 0 && giftBannerFragment != null ? giftBannerFragment.getClickHandler() : null;
        String subtitle;
        String title;
        int tipVisibility;
        String tip;
        String message;
        Point iconSize;
        // 223 is the union of bits 1, 2, 4, 8, 16, 64 and 128, that is, any change that needs
        // view-model data. When none of them is set, every value stays null or 0 and nothing below
        // uses it.
        if ((223 & dirtyFlags) != 0) {
            if ((dirtyFlags & 200) != 0) {
                androidx.lifecycle.MutableLiveData<String> subtitleData;
                if (streamViewModel != null) {
                    // lastPosition is read only together with the subtitle and is passed as the
                    // last loadImage argument for the icon.
                    iconSize = streamViewModel.lastPosition;
                    subtitleData = streamViewModel.subtitle;
                } else {
                    iconSize = null;
                    subtitleData = null;
                }
                // Registering under local id 3 makes later subtitle changes reach onFieldChange as
                // field 3, which sets bit 8. A null LiveData clears the registration.
                updateLiveDataRegistration(3, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
                iconSize = null;
            }
            if ((dirtyFlags & 193) != 0) {
                androidx.lifecycle.MutableLiveData<String> messageData = streamViewModel != null ? streamViewModel.message : null;
                updateLiveDataRegistration(0, messageData);
                message = messageData != null ? messageData.getValue() : null;
            } else {
                message = null;
            }
            if ((dirtyFlags & 194) != 0) {
                androidx.lifecycle.MutableLiveData<String> titleData = streamViewModel != null ? streamViewModel.title : null;
                updateLiveDataRegistration(1, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 196) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> opMessageData = streamViewModel != null ? streamViewModel.isVisible : null;
                updateLiveDataRegistration(2, opMessageData);
                // safeUnbox turns a null model, null LiveData or null value into false, so the
                // text is GONE (8) unless the value is exactly true.
                boolean showTip = ViewDataBinding.safeUnbox(opMessageData != null ? opMessageData.getValue() : null);
                dirtyFlags |= showTip ? 512 : 256;
                tipVisibility = !showTip ? 8 : 0;
            } else {
                tipVisibility = 0;
            }
            if ((dirtyFlags & 208) != 0) {
                androidx.lifecycle.MutableLiveData<String> tipData = streamViewModel != null ? streamViewModel.tip : null;
                updateLiveDataRegistration(4, tipData);
                tip = tipData != null ? tipData.getValue() : null;
            } else {
                tip = null;
            }
        } else {
            tip = null;
            subtitle = null;
            title = null;
            tipVisibility = 0;
            message = null;
            iconSize = null;
        }
        if ((dirtyFlags & 193) != 0) {
            // The message string feeds the superclass image (binding index 2) with every other
            // loadImage argument null.
            ImageBindingAdapter.loadImage(this.imageView, message, null, null, null, null);
        }
        if ((dirtyFlags & 160) != 0) {
            // A null handler clears the listener; otherwise its onClick is wrapped in an
            // ActionClickListener.
            this.rootLayout.setOnClickListener(clickHandler == null ? null : new ActionClickListener(clickHandler.onClick));
        }
        // A null or blank title leaves the earlier ratio in place. A value such as "16:9" becomes
        // the icon's dimensionRatio, but only when its layout params are ConstraintLayout params.
        if ((dirtyFlags & 194) != 0 && title != null && !kotlin.text.StringsKt.isBlank(title)) {
            NImageView nImageView = this.iconView;
            ViewGroup.LayoutParams layoutParams = nImageView.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = title;
                nImageView.setLayoutParams(layoutParams);
            }
        }
        if ((dirtyFlags & 200) != 0) {
            ImageBindingAdapter.loadImage(this.iconView, subtitle, null, null, null, iconSize);
        }
        if ((dirtyFlags & 208) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, tip);
        }
        if ((dirtyFlags & 196) != 0) {
            this.priceView.setVisibility(tipVisibility);
        }
    }
}
