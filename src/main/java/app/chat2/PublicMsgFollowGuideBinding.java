/*
 * Binds a follow-guide chat row. The RoomMessage set as variable 10 is read on each bind, and its
 * extra is taken as a RoomFollowGuide when it is one. That guide, or null, is handed to the guide
 * view. invalidateAll raises bit 8 and a new message raises bit 4, and mask 12 catches both.
 * Variables 15 and 1 are accepted but not kept.
 */
package app.chat2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalrarel.feature.live.chat.ui.view.PublicMsgFollowGuideView;
import com.live.darling.R;
import com.live.darling.data.model.room.MessageExtra;
import com.live.darling.data.model.room.RoomFollowGuide;

import app.events2.RoomMessage;
import adapter.RoomUserHost;
import androidx.databinding.ViewDataBinding;

public final class PublicMsgFollowGuideBinding extends FollowGuideBaseBinding {

    public final PublicMsgFollowGuideView guideView;

    public long dirtyFlags = -1;

    public PublicMsgFollowGuideBinding(androidx.databinding.DataBindingComponent bindings, View view) {
        // Two views are mapped: index 0 is the ConstraintLayout root and index 1 is the guide
        // view.
        this(bindings, view, androidx.databinding.ViewDataBinding.mapBindings(bindings, view, 2, null, null));
    }

    // The views are looked up before the superclass is constructed.
    private PublicMsgFollowGuideBinding(androidx.databinding.DataBindingComponent bindings, View view, Object[] roots) {
        super(bindings, view);
        ((ConstraintLayout) roots[0]).setTag(null);
        this.guideView = (PublicMsgFollowGuideView) roots[1];
        this.guideView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for a full refresh; it lies inside mask 12, so the guide view is
            // rebound.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomMessage m = this.message;

        RoomFollowGuide guide = null;

        if (((dirtyFlags & 12L) != 0)) {
            {
                if (m != null) {
                    // Requires m.message to be non-null: a RoomMessage with no inner message
                    // throws here.
                    MessageExtra extra = m.message.getExtra();
                    // An extra of any other type leaves guide null, so setData receives null.
                    if (extra instanceof RoomFollowGuide) {
                        guide = (RoomFollowGuide) extra;
                    }
                }
            }
        }

        if (((dirtyFlags & 12L) != 0)) {
            {
                this.guideView.setData(guide);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            {
                // The id is reported as handled, but the value is discarded.
                Integer value = (Integer) variable;
                return true;
            }
        } else if (1 == variableId) {
            {
                RoomUserHost roomUser = (RoomUserHost) variable;
                return true;
            }
        } else if (10 == variableId) {
            message = (RoomMessage) variable;
            {
                synchronized (this) {
                    // Bit 4 marks a new message; observers are notified with id 10 before the
                    // rebind is queued.
                    dirtyFlags |= 4L;
                }
                notifyPropertyChanged(10);
                requestRebind();
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
