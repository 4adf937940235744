/*
 * Keeps observable state for a gift-sending panel and works out from it whether sending is
 * allowed. Nothing recomputes isSendEnabled on its own, so updateSendEnabled must be called after
 * giftInfo, users or batchType changes.
 */
package app.gift.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.live.darling.data.model.revenue.GiftBatchType;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.revenue.UserInfo;

import java.util.ArrayList;
import java.util.Collection;

public final class GiftViewModel extends ViewModel {
    // 发送方式（单独)状态
    public final MutableLiveData<Boolean> isSending;
    public final MutableLiveData<Boolean> isSendEnabled;
    public final MutableLiveData<Boolean> isSingleMode;
    public final MutableLiveData<Integer> count;
    public final MutableLiveData<GiftBatchType> batchType;
    public final MutableLiveData<ArrayList<UserInfo>> users;
    // UI数据
    public final MutableLiveData<GiftInfo> giftInfo;

    public GiftViewModel() {
        isSending = new MutableLiveData<>(Boolean.FALSE);
        isSendEnabled = new MutableLiveData<>(Boolean.FALSE);
        isSingleMode = new MutableLiveData<>(Boolean.TRUE);
        count = new MutableLiveData<>(1);
        batchType = new MutableLiveData<>(GiftBatchType.GIFT_BATCH_TYPE_SINGLE);
        users = new MutableLiveData<>(new ArrayList<>());
        giftInfo = new MutableLiveData<>(null);
    }

    /**
     * A missing or store-type gift disables sending. Otherwise one selected user, or any batch
     * type other than single, enables it. For example, a non-store gift with no users and a single
     * batch gives false, and changing only the batch type makes it true.
     */
    public final void updateSendEnabled() {
        GiftInfo info = giftInfo.getValue();

        if (info != null) {
            boolean enabled = false;
            if (!info.isStoreType()) {
                Collection<UserInfo> selectedUsers = users.getValue();
                boolean hasUsers = selectedUsers != null && !selectedUsers.isEmpty();
                if (hasUsers || batchType.getValue() != GiftBatchType.GIFT_BATCH_TYPE_SINGLE) {
                    enabled = true;
                }
            }
            // LiveData.setValue must run on the main thread, so this method must be called there
            // too.
            isSendEnabled.setValue(enabled);
        } else {
            isSendEnabled.setValue(Boolean.FALSE);
        }
    }
}
