package handler;

import payment.PayFlow;

/** One pay type's handler, registered in a PayHandlerGroup under the pay type. */
public interface PayChecker {
    /** The flow that runs a payment of this type; null when it cannot run one now. */
    PayFlow createFlow();

    /** Whether this pay type can be used on this device now. */
    boolean checkSupport();

    /** The pay type's name (NetBankingPresenter keys its bank caches by it). */
    String getName();

    /** The group the pay type's bank list is asked under (NetBankingListRequest); empty when it has none. */
    String getPayerId();
}
