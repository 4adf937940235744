/*
 * View state wrapping one UserShowChargeGuide value, which is stored in a final field at
 * construction.
 */
package app.call.coroutine;

import app.base2.BaseViewState;

import com.live.darling.data.model.call.UserShowChargeGuide;

public final class ChargeGuideState extends BaseViewState {

    public final UserShowChargeGuide guide;

    public ChargeGuideState(UserShowChargeGuide userShowChargeGuide) {
        this.guide = userShowChargeGuide;
    }
}
