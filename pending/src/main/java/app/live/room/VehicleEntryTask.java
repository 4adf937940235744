/*
 * Resumable frame for VehicleViewModel.fetchUserPrivilege: a resume stores the delivered result,
 * flags label's sign bit and re-enters fetchUserPrivilege with this frame, returning whatever it
 * returns, including the suspension marker.
 */
package app.live.room;

import com.dalrarel.feature.live.chat.viewmodel.VehicleViewModel;
import com.live.darling.data.model.user.BizUserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VehicleEntryTask extends ContinuationImpl {

    public BizUserInfo user;
    public int label;
    public final VehicleViewModel owner;
    public Object result;
    public VehicleViewModel viewModel;

    public VehicleEntryTask(VehicleViewModel vehicleViewModel, Continuation<? super VehicleEntryTask> $completion) {
        super((Continuation) $completion);
        this.owner = vehicleViewModel;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is added; the lower bits of label keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return VehicleViewModel.fetchUserPrivilege(this.owner, this);
    }
}
