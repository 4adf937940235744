/*
 * Income action pairing an IncomeConfigType with a long user id, both fixed at construction.
 */
package app.user;

import com.live.darling.data.model.config.IncomeConfigType;

public final class IncomeConfigUpdate extends IncomeAction {
    public final IncomeConfigType configType;
    public final long userId;

    public IncomeConfigUpdate(IncomeConfigType incomeConfigType, long j) {
        this.configType = incomeConfigType;
        this.userId = j;
    }
}
