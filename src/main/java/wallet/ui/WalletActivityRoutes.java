/*
 * Three no-argument actions, one each for the pay, history and detail routes.
 */
package wallet.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface WalletActivityRoutes {
    Function0<Unit> getPayRoute();

    Function0<Unit> getHistoryRoute();

    Function0<Unit> getDetailRoute();
}
