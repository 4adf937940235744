/*
 * Income view state base. Its nested IncomeLoaded variant pairs an IncomeConfigType with an
 * UpdateAnchorIncomeRsp response, and both are fixed at construction.
 */
package app.user;

import app.base2.BaseViewState;

import com.live.darling.data.model.config.IncomeConfigType;
import com.live.darling.data.model.config.UpdateAnchorIncomeRsp;

public abstract class IncomeState extends BaseViewState {

    public static final class IncomeLoaded extends IncomeState {
        public final IncomeConfigType configType;
        public final UpdateAnchorIncomeRsp response;

        public IncomeLoaded(IncomeConfigType incomeConfigType, UpdateAnchorIncomeRsp updateAnchorIncomeRsp) {
            this.configType = incomeConfigType;
            this.response = updateAnchorIncomeRsp;
        }
    }
}
