/*
 * Binds the batch-send choice card of the gift popup, with one row for sending to everyone on mic
 * and one for everyone in the room. Setters and LiveData callbacks OR bits into dirtyFlags under
 * the object's lock and request a rebind. executeBindings takes and clears those bits, reads the
 * gift config and the popup's view model and receivers, and writes only the views whose inputs
 * changed. Bits 1 and 2 come from the gift-info and batch-type LiveData, 4 from setGift, 8 from
 * setUserInfo and 16 from invalidateAll; higher bits record which branch a pass took.
 */
package app.gift.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftBatchType;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.UserInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.click.ActionClickListener;
import compat.DrawableHelper;
import gift.GiftBottomPopup;
import app.gift2.AppInfoProvider;
import app.gift.dialog.DialogUiConfig;
import app.gift.banner.GiftViewModel;
import view.tools.ViewClickListener;

import java.util.ArrayList;

public final class GiftCardBinding extends GiftCardBindingBase {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit 16.
     */
    public long dirtyFlags = -1L;
    public final CardView mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView3;
    public final ImageView mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView7;
    public final ImageView mboundView8;

    public GiftCardBinding(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 9 slots, which the private constructor reads by index; no id map is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null));
    }

    private GiftCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ImageView) bindings[6]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppInfoProvider gift = this.gift;
        GiftBottomPopup popup = this.popup;
        String pkgName;
        String channel;
        int cardColor;
        DialogUiConfig config;
        // Card colour and both labels depend only on gift, so they are read for bit 4 or 16; a
        // null gift or config gives colour 0 and null labels.
        if ((dirty & 0x14L) != 0L) {
            if (gift != null) {
                config = gift.getConfig();
                pkgName = gift.getPackageName();
                channel = gift.getChannel();
            } else {
                config = null;
                pkgName = null;
                channel = null;
            }
            cardColor = config != null ? config.getBatchDialogBgColor() : 0;
        } else {
            cardColor = 0;
            config = null;
            pkgName = null;
            channel = null;
        }
        boolean roomAvailable;
        boolean micAvailable;
        boolean roomSelected;
        boolean micSelected;
        int micCheckVisibility;
        int roomCheckVisibility;
        Drawable micCheckDrawable;
        Drawable roomCheckDrawable;
        Drawable micIconDrawable;
        Drawable roomIconDrawable;
        ViewClickListener micClickListener;
        ViewClickListener roomClickListener;
        // Mask 0x1f is any input bit; the work below goes through the popup's view model, so a
        // null popup leaves every value at its default.
        if ((dirty & 0x1fL) != 0L) {
            GiftViewModel viewModel;
            if (popup != null) {
                viewModel = popup.presenter;
            } else {
                viewModel = null;
            }
            // Availability depends on gift info, popup or a full refresh (0x19); a setGift call on
            // its own does not reach this branch.
            long giftDirty = dirty & 0x19L;
            if (giftDirty != 0L) {
                androidx.lifecycle.MutableLiveData<GiftInfo> giftInfoData;
                if (viewModel != null) {
                    giftInfoData = viewModel.giftInfo;
                } else {
                    giftInfoData = null;
                }
                // Registers the gift-info LiveData in observer slot 0, so its later updates come
                // back through onFieldChange and set bit 1.
                updateLiveDataRegistration(0, giftInfoData);
                GiftInfo info;
                if (giftInfoData != null) {
                    info = giftInfoData.getValue();
                } else {
                    info = null;
                }
                if (popup != null) {
                    GiftBatchType batchType;
                    // A missing gift info or batch type is treated as GIFT_BATCH_TYPE_SINGLE,
                    // which never equals the room type, so the room row is then disabled.
                    if (info == null || (batchType = info.getBatch_type()) == null) {
                        batchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE;
                    }
                    roomAvailable = batchType == GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM;
                    GiftBatchType micBatchType;
                    if (info == null || (micBatchType = info.getBatch_type()) == null) {
                        micBatchType = GiftBatchType.GIFT_BATCH_TYPE_SINGLE;
                    }
                    ArrayList<UserInfo> users = popup.model.getReceiveUsers();
                    // Sending to everyone on mic needs at least one user seated on a mic.
                    boolean anyOnMic = false;
                    for (UserInfo user : users) {
                        if (user.getMicPosition() != null) {
                            anyOnMic = true;
                            break;
                        }
                    }
                    // compareTo orders enum constants by declaration, so the mic row also needs a
                    // gift batch type declared no earlier than GIFT_BATCH_TYPE_ALL_ON_MIC; an
                    // empty receiver list keeps it disabled.
                    micAvailable = anyOnMic
                            && micBatchType.compareTo(GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC) >= 0;
                } else {
                    micAvailable = false;
                    roomAvailable = false;
                }
                if (giftDirty != 0L) {
                    dirty |= roomAvailable ? 65536L : 32768L;
                }
                if ((dirty & 0x19L) != 0L) {
                    dirty |= micAvailable ? 262144L : 131072L;
                }
                // A check mark uses 0 (View.VISIBLE) when its row is available and 8 (View.GONE)
                // when it is not.
                micCheckVisibility = 8;
                roomCheckVisibility = roomAvailable ? 0 : 8;
                if (micAvailable) {
                    micCheckVisibility = 0;
                }
            } else {
                // These defaults are never written to views, because the write step uses the same
                // 0x19 mask that skipped this branch.
                micAvailable = false;
                roomAvailable = false;
                micCheckVisibility = 0;
                roomCheckVisibility = 0;
            }
            // The selected batch type drives the check drawables, the icons and the text colours;
            // mask 0x1e leaves out bit 1 because gift info does not affect them.
            long typeDirty = dirty & 0x1eL;
            if (typeDirty != 0L) {
                androidx.lifecycle.MutableLiveData<GiftBatchType> batchTypeData;
                if (viewModel != null) {
                    batchTypeData = viewModel.batchType;
                } else {
                    batchTypeData = null;
                }
                // Observer slot 1 reports batch-type changes back as bit 2.
                updateLiveDataRegistration(1, batchTypeData);
                GiftBatchType type;
                if (batchTypeData != null) {
                    type = batchTypeData.getValue();
                } else {
                    type = null;
                }
                // A null batch type selects neither row.
                micSelected = type == GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC;
                roomSelected = type == GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM;
                if (typeDirty != 0L) {
                    // Bits 128 and 256 (mic unselected or selected) and 2048 and 4096 (room
                    // unselected or selected) tell the colour step below which config colours to
                    // fetch.
                    dirty |= micSelected ? 256L : 128L;
                }
                if ((dirty & 0x1aL) != 0L) {
                    if (micSelected) {
                        dirty |= 0x400L | 1048576L;
                    } else {
                        dirty |= 0x200L | 524288L;
                    }
                }
                if ((dirty & 0x1aL) != 0L) {
                    if (roomSelected) {
                        dirty |= 0x40L | 16384L;
                    } else {
                        dirty |= 0x20L | 8192L;
                    }
                }
                if ((dirty & 0x1eL) != 0L) {
                    dirty |= roomSelected ? 4096L : 2048L;
                }
                // Drawables are rebuilt only for batch type, popup or a full refresh (0x1a). Both
                // check views share one pair of drawable ids, each chosen by its own row's
                // selection, while each icon has its own selected and unselected pair.
                if ((dirty & 0x1aL) != 0L) {
                    micCheckDrawable = DrawableHelper.getDrawable(this.mboundView4.getContext(),
                            micSelected ? 2131231156 : 2131231157);
                    if (micSelected) {
                        micIconDrawable = DrawableHelper.getDrawable(this.leftIcon.getContext(), 2131231152);
                    } else {
                        micIconDrawable = DrawableHelper.getDrawable(this.leftIcon.getContext(), 2131231151);
                    }
                    roomCheckDrawable = DrawableHelper.getDrawable(this.mboundView8.getContext(),
                            roomSelected ? 2131231156 : 2131231157);
                    if (roomSelected) {
                        roomIconDrawable = DrawableHelper.getDrawable(this.rightIcon.getContext(), 2131231155);
                    } else {
                        roomIconDrawable = DrawableHelper.getDrawable(this.rightIcon.getContext(), 2131231154);
                    }
                } else {
                    roomIconDrawable = null;
                    roomCheckDrawable = null;
                    micIconDrawable = null;
                    micCheckDrawable = null;
                }
            } else {
                roomIconDrawable = null;
                roomCheckDrawable = null;
                micCheckDrawable = null;
                micIconDrawable = null;
                micSelected = false;
                roomSelected = false;
            }
            // Both rows take their listeners from the popup's adapters, and only when the popup
            // changed or on a full refresh.
            if ((dirty & 0x18L) != 0L && popup != null) {
                micClickListener = popup.headerAdapter;
                roomClickListener = popup.listAdapter;
            } else {
                micClickListener = null;
                roomClickListener = null;
            }
        } else {
            micCheckVisibility = 0;
            roomCheckDrawable = null;
            micClickListener = null;
            micAvailable = false;
            roomAvailable = false;
            roomCheckVisibility = 0;
            micIconDrawable = null;
            roomClickListener = null;
            micCheckDrawable = null;
            roomIconDrawable = null;
            micSelected = false;
            roomSelected = false;
        }
        int unselectedColor;
        int selectedColor;
        // config was loaded above only for bit 4 or 16, so a pass started by a batch-type or popup
        // change reloads it here from gift before picking text colours.
        if ((dirty & 0x1980L) != 0L) {
            if (gift != null) {
                config = gift.getConfig();
            }
            // A colour is fetched only if some row needs it: 0x880 means a row is unselected and
            // 0x1100 that a row is selected; a null config gives 0.
            if ((dirty & 0x880L) != 0L && config != null) {
                unselectedColor = config.getBatchItemUnselectedTxtColor();
            } else {
                unselectedColor = 0;
            }
            if ((dirty & 0x1100L) != 0L && config != null) {
                selectedColor = config.getBatchItemSelectedTxtColor();
            } else {
                selectedColor = 0;
            }
        } else {
            selectedColor = 0;
            unselectedColor = 0;
        }
        long colorDirty = dirty & 0x1eL;
        int roomTextColor;
        int micTextColor;
        if (colorDirty != 0L) {
            // Example: type ALL_IN_ROOM sets bits 128 and 4096, so both colours are fetched;
            // mboundView7 gets the selected colour and mboundView3 the unselected one.
            roomTextColor = !roomSelected ? unselectedColor : selectedColor;
            micTextColor = micSelected ? selectedColor : unselectedColor;
        } else {
            micTextColor = 0;
            roomTextColor = 0;
        }
        if ((dirty & 0x14L) != 0L) {
            this.mboundView0.setCardBackgroundColor(cardColor);
            TextViewBindingAdapter.setText(this.mboundView3, channel);
            TextViewBindingAdapter.setText(this.mboundView7, pkgName);
        }
        if ((dirty & 0x19L) != 0L) {
            this.mboundView1.setEnabled(micAvailable);
            this.mboundView4.setVisibility(micCheckVisibility);
            this.mboundView5.setEnabled(roomAvailable);
            this.mboundView8.setVisibility(roomCheckVisibility);
        }
        if ((dirty & 0x18L) != 0L) {
            // Each adapter's onClick is wrapped in a new ActionClickListener on every popup
            // rebind; with a null popup the click handling is cleared.
            this.mboundView1.setOnClickListener(micClickListener == null ? null : new ActionClickListener(micClickListener.onClick));
            this.mboundView5.setOnClickListener(roomClickListener == null ? null : new ActionClickListener(roomClickListener.onClick));
        }
        if (colorDirty != 0L) {
            this.mboundView3.setTextColor(micTextColor);
            this.mboundView7.setTextColor(roomTextColor);
        }
        if ((dirty & 0x1aL) != 0L) {
            this.mboundView4.setBackground(micCheckDrawable);
            this.mboundView8.setBackground(roomCheckDrawable);
            this.leftIcon.setBackground(micIconDrawable);
            this.rightIcon.setBackground(roomIconDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting, including bits set after the last pass began.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every input mask used by executeBindings, so the next pass recomputes
            // and writes every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 is the gift-info LiveData and slot 1 the batch-type LiveData; other slots return
        // false, and only fieldId 0 marks anything dirty.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.MutableLiveData<?> liveData = (androidx.lifecycle.MutableLiveData<?>) obj;
            return onChangeBatchType(fieldId);
        }
        androidx.lifecycle.MutableLiveData<?> liveData = (androidx.lifecycle.MutableLiveData<?>) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 4 is gift and 5 is the popup; any other id returns false to show it was not
        // handled.
        if (4 == variableId) {
            setGift((AppInfoProvider) obj);
        } else {
            if (5 != variableId) {
                return false;
            }
            setUserInfo((GiftBottomPopup) obj);
        }
        return true;
    }

    @Override
    public final void setGift(AppInfoProvider appInfoProvider) {
        this.gift = appInfoProvider;
        synchronized (this) {
            // Bit 4 refreshes the card colour, the labels, the selection and the text colours, but
            // not availability, drawables or listeners.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setUserInfo(GiftBottomPopup giftBottomPopup) {
        this.popup = giftBottomPopup;
        synchronized (this) {
            // Bit 8 reaches every popup-based group (availability, selection, drawables, listeners
            // and colours), but not the card colour or labels.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Handles slot 1 changes by setting bit 2, so selection, drawables and text colours are
     * rebuilt.
     */
    public final boolean onChangeBatchType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
