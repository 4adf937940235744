package handler;

import java.util.HashMap;

/** A set of pay handlers keyed by pay type ("payermax", "webpay", "cashfree", ...). */
public final class PayHandlerGroup {
    public final HashMap<String, PayChecker> handlers = new HashMap<>();
}
