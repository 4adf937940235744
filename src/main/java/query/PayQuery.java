package query;

import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.util.PayReportUtil.PayMethod.PayMethodKind;

/**
 * A pay request's listener, of the kind of payment asked for (card, saved card, UPI app, other
 * methods, web pay): the option and channel code it asks for, told when the payment fails.
 */
public abstract class PayQuery {
    public PaymentOption option;

    /** The channel code the option is paid through (a UPI app, a wallet's code). */
    public String subChannel;

    public abstract void onPayFailed(String msg);

    /** A card payment; a saved card has its id. */
    public abstract static class AlternatePayListener extends PayQuery {
        public String savedCardId;
    }

    /** A payment through an installed UPI app (the sub channel is the app). */
    public abstract static class NativePayListener extends PayQuery {
        public PayMethodKind kind;
    }

    /** A payment through a listed option (wallet, net banking) by its name and sub channel. */
    public abstract static class CardPayListener extends PayQuery {
        public String optionName;
        public PayMethodKind kind;
    }

    /** A payment by the SDK's simple pay page. */
    public abstract static class OtherPaymentRequest extends PayQuery {
    }

    /** A payment in the web pay page. */
    public abstract static class WebPayListener extends PayQuery {
    }
}
