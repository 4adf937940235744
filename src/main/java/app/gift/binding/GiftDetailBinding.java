/*
 * Binds the gift panel: the batch-type header and badge, the gold and send colours, the send
 * count, the send-enabled state and a button label resolved from the dialog info. Three LiveData
 * fields of the GiftViewModel item are observed in slots 0 to 2 (count, batch type, send enabled)
 * and report as bits 1, 2 and 4. setGift, setInfo and setItem add bits 8, 16 and 32, and
 * invalidateAll sets 64. executeBindings takes and clears the bits under the lock, recomputes the
 * groups whose masks they hit and writes only those views.
 */
package app.gift.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.live.darling.R;
import com.live.darling.data.model.revenue.GiftBatchType;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import compat.DrawableHelper;
import app.gift2.AppInfoProvider;
import app.gift.dialog.DialogUiConfig;
import app.gift.dialog.GiftDialogInfo;
import app.gift.banner.GiftViewModel;

public final class GiftDetailBinding extends GiftPanelItemBinding {
    /**
     * Maps layout view ids to binding slots 10 to 29 for views that carry no binding expression,
     * so mapBindings can place them in the array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 64.
     */
    public long dirtyFlags = -1L;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final ImageView mboundView4;
    public final TextView mboundView7;

    static {
        VIEWS_WITH_IDS.put(R.id.cv, 10);
        VIEWS_WITH_IDS.put(R.id.r1, 11);
        VIEWS_WITH_IDS.put(R.id.ni, 12);
        VIEWS_WITH_IDS.put(R.id.t33, 13);
        VIEWS_WITH_IDS.put(R.id.m2, 14);
        VIEWS_WITH_IDS.put(R.id.kk, 15);
        VIEWS_WITH_IDS.put(R.id.rg, 16);
        VIEWS_WITH_IDS.put(R.id.qw, 17);
        VIEWS_WITH_IDS.put(R.id.mz, 18);
        VIEWS_WITH_IDS.put(R.id.gift_panel, 19);
        VIEWS_WITH_IDS.put(R.id.gift_user_bar, 20);
        VIEWS_WITH_IDS.put(R.id.gift_batch_select, 21);
        VIEWS_WITH_IDS.put(R.id.gift_send_button, 22);
        VIEWS_WITH_IDS.put(R.id.gift_name_text, 23);
        VIEWS_WITH_IDS.put(R.id.gift_close_button, 24);
        VIEWS_WITH_IDS.put(R.id.gift_send_layout, 25);
        VIEWS_WITH_IDS.put(R.id.gift_recharge_button, 26);
        VIEWS_WITH_IDS.put(R.id.gift_balance_button, 27);
        VIEWS_WITH_IDS.put(R.id.gift_count_button, 28);
        VIEWS_WITH_IDS.put(R.id.gift_anchor_view, 29);
    }

    public GiftDetailBinding(DataBindingComponent bindingComponent, View view) {
        // There are 30 slots: 0 to 9 for tagged views and 10 to 29 for the ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, VIEWS_WITH_IDS));
    }

    private GiftDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[1], (LinearLayout) bindings[18],
                (TextView) bindings[5], (LinearLayout) bindings[6], (View) bindings[10],
                (ConstraintLayout) bindings[12], (CheckBox) bindings[8], (ImageView) bindings[14],
                (View) bindings[15], (TextView) bindings[9], (RecyclerView) bindings[13],
                (View) bindings[19], (View) bindings[20], (View) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (ImageView) bindings[24], (View) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (View) bindings[28], (View) bindings[29]);
        // Type checks on views that have no field in this binding.
        FrameLayout frameLayout = (FrameLayout) bindings[11];
        FragmentContainerView containerView = (FragmentContainerView) bindings[16];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[17];
        this.headerLayout.setTag(null);
        this.textView.setTag(null);
        this.actionLayout.setTag(null);
        this.checkbox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.infoText.setTag(null);
        setRootTag(view);
        // Marks all groups dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Slot 2 (send enabled) changes set bit 4, which reruns only the send-state group.
     */
    public final boolean onChangeSendEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so updates made during the pass are
        // kept for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppInfoProvider gift = this.gift;
        GiftDialogInfo info = this.info;
        GiftViewModel item = this.item;
        int menuColor;
        int goldColor;
        Drawable goldDrawable;
        int sendColor;
        String keyText;
        // Colours and key text depend on gift, info or a full refresh (0x58). config is read only
        // for 0x48, so an info-only change leaves it null, but the colour writes use 0x48 too and
        // are skipped.
        if ((dirty & 0x58L) != 0L) {
            DialogUiConfig config = null;
            if ((dirty & 0x48L) != 0L) {
                if (gift != null) {
                    config = gift.getConfig();
                }
            }
            if (config != null) {
                menuColor = config.getNumTextColor();
                goldColor = config.getGoldTextColor();
                goldDrawable = config.getGiftGoldDrawable();
                sendColor = config.getSendTextColor();
            } else {
                sendColor = 0;
                goldColor = 0;
                menuColor = 0;
                goldDrawable = null;
            }
            String btnText = info != null ? info.getBtnText() : null;
            // The button text from info goes through gift.resolveKey; a null gift gives a null
            // label even when info has text.
            keyText = gift != null ? gift.resolveKey(btnText) : null;
        } else {
            sendColor = 0;
            goldColor = 0;
            menuColor = 0;
            keyText = null;
            goldDrawable = null;
        }
        String countText;
        Drawable batchDrawable;
        boolean canSend;
        boolean inRoom;
        int headerVisibility;
        int checkboxVisibility;
        if ((dirty & 0x6fL) != 0L) {
            // A null item, LiveData or value shows the count as "0".
            if ((dirty & 0x61L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> countData;
                if (item != null) {
                    countData = item.count;
                } else {
                    countData = null;
                }
                updateLiveDataRegistration(0, countData);
                Integer count;
                if (countData != null) {
                    count = countData.getValue();
                } else {
                    count = null;
                }
                countText = String.valueOf(count == null ? 0 : count.intValue());
            } else {
                countText = null;
            }
            long typeDirty = dirty & 0x6aL;
            // 8 is View.GONE, used to hide the checkbox when sending is disabled.
            int hidden = 8;
            if (typeDirty != 0L) {
                androidx.lifecycle.MutableLiveData<GiftBatchType> batchTypeData;
                if (item != null) {
                    batchTypeData = item.batchType;
                } else {
                    batchTypeData = null;
                }
                // Slot 1 observes the batch type; its changes come back as bit 2.
                updateLiveDataRegistration(1, batchTypeData);
                GiftBatchType type;
                if (batchTypeData != null) {
                    type = batchTypeData.getValue();
                } else {
                    type = null;
                }
                inRoom = type == GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM;
                if (typeDirty != 0L) {
                    if (inRoom) {
                        // 0x100 (in room) and 0x80 (not in room) choose which gift label is loaded
                        // further down.
                        dirty |= 0x100L;
                    } else {
                        dirty |= 0x80L;
                    }
                }
                if ((dirty & 0x62L) != 0L) {
                    dirty |= inRoom ? 16384L : 8192L;
                }
                long drawableDirty = dirty & 0x62L;
                // The badge drawable is rebuilt only for batch type, item or a full refresh
                // (0x62), with one resource for the room type and another for every other type.
                batchDrawable = drawableDirty != 0L
                        ? inRoom ? DrawableHelper.getDrawable(this.mboundView2.getContext(), 2131231150)
                                : DrawableHelper.getDrawable(this.mboundView2.getContext(), 2131231153)
                        : null;
                if (drawableDirty != 0L) {
                    // Any type other than GIFT_BATCH_TYPE_SINGLE, null included, shows the header;
                    // single hides it with 8 (View.GONE).
                    boolean batched = type != GiftBatchType.GIFT_BATCH_TYPE_SINGLE;
                    if (drawableDirty != 0L) {
                        dirty |= batched ? 1024L : 512L;
                    }
                    if (!batched) {
                        headerVisibility = 8;
                    } else {
                        headerVisibility = 0;
                    }
                } else {
                    headerVisibility = 0;
                }
            } else {
                batchDrawable = null;
                headerVisibility = 0;
                inRoom = false;
            }
            long sendDirty = dirty & 0x64L;
            if (sendDirty != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> sendData;
                if (item != null) {
                    sendData = item.isSendEnabled;
                } else {
                    sendData = null;
                }
                updateLiveDataRegistration(2, sendData);
                // safeUnbox maps a null Boolean to false, so a missing item or value disables
                // sending and hides the checkbox.
                canSend = ViewDataBinding.safeUnbox(sendData != null ? sendData.getValue() : null);
                if (sendDirty != 0L) {
                    dirty |= canSend ? 4096L : 2048L;
                }
                checkboxVisibility = canSend ? 0 : hidden;
            } else {
                canSend = false;
                checkboxVisibility = 0;
            }
        } else {
            batchDrawable = null;
            checkboxVisibility = 0;
            canSend = false;
            countText = null;
            headerVisibility = 0;
            inRoom = false;
        }
        String roomLabel;
        String batchLabel;
        // Only the label for the current mode is fetched: the package name when in room, the
        // channel otherwise.
        if ((0x180L & dirty) != 0L) {
            roomLabel = (dirty & 0x100L) != 0L && gift != null ? gift.getPackageName() : null;
            batchLabel = (dirty & 0x80L) != 0L && gift != null ? gift.getChannel() : null;
        } else {
            batchLabel = null;
            roomLabel = null;
        }
        long labelDirty = dirty & 0x6aL;
        // Example: type ALL_IN_ROOM sets 0x100, so the package name replaces batchLabel; any other
        // type keeps the channel, and a null gift gives a null label either way.
        if (labelDirty != 0L) {
            if (inRoom) {
                batchLabel = roomLabel;
            }
        } else {
            batchLabel = null;
        }
        if ((dirty & 0x62L) != 0L) {
            this.headerLayout.setVisibility(headerVisibility);
            this.mboundView2.setBackground(batchDrawable);
        }
        // Colour writes follow only gift or a full refresh, matching where config was read.
        if ((dirty & 0x48L) != 0L) {
            this.textView.setTextColor(goldColor);
            this.mboundView4.setBackground(goldDrawable);
            this.mboundView7.setTextColor(sendColor);
            this.infoText.setTextColor(menuColor);
        }
        if ((dirty & 0x64L) != 0L) {
            // Send availability enables the action layout and shows the checkbox together.
            this.actionLayout.setEnabled(canSend);
            this.checkbox.setVisibility(checkboxVisibility);
        }
        if (labelDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, batchLabel);
        }
        if ((dirty & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, countText);
        }
        if ((dirty & 0x58L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, keyText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask, so the next pass recomputes and writes all views.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Slots 0, 1 and 2 map to bits 1, 2 and 4; only fieldId 0 counts as a change, and unknown
        // slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData<?> liveData = (androidx.lifecycle.MutableLiveData<?>) obj;
                return onChangeSendEnabled(fieldId);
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
        // Variable ids 4, 7 and 19 select gift, info and item; other ids return false.
        if (4 == variableId) {
            setGift((AppInfoProvider) obj);
        } else if (7 == variableId) {
            setInfo((GiftDialogInfo) obj);
        } else {
            if (19 != variableId) {
                return false;
            }
            setItem((GiftViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setGift(AppInfoProvider appInfoProvider) {
        this.gift = appInfoProvider;
        synchronized (this) {
            // Bit 8 refreshes the colours, the key text and the batch label, since the label text
            // comes from gift.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setInfo(GiftDialogInfo giftDialogInfo) {
        this.info = giftDialogInfo;
        synchronized (this) {
            // Bit 16 affects only the key text, because the colours are rewritten only under 0x48.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setItem(GiftViewModel giftViewModel) {
        this.item = giftViewModel;
        synchronized (this) {
            // Bit 32 rereads every LiveData of the new item and re-registers all three observer
            // slots.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Slot 1 batch-type changes set bit 2, which refreshes the header, the badge and the label.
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
