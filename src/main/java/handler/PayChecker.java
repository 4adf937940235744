package handler;

import android.app.Activity;

import pay.flow.SessionHook;
import payment.PayFlow;

/** One pay type's handler, registered in a PayHandlerGroup under the pay type. */
public interface PayChecker {
    /** The flow that runs a payment of this type from the pay page [activity], reporting to its session through [hook]; null when it cannot run one now. */
    PayFlow createFlow(Activity activity, SessionHook hook);

    /** Whether this pay type can be used on this device now. */
    boolean checkSupport();

    /** The pay type's name (NetBankingPresenter keys its bank caches by it). */
    String getName();

    /** The group the pay type's bank list is asked under (NetBankingListRequest); empty when it has none. */
    String getPayerId();
}
