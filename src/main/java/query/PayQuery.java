package query;

import android.app.Activity;

import app.logging.Logger2;
import app.pay.lifecycle.PayManager;
import app.pay.lifecycle.PayRegistry;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.util.PayReportUtil.PayMethod.PayMethodKind;
import com.google.android.gms.internal.fido.b1_2;

/**
 * A pay request's listener, of the kind of payment asked for (card, saved card, UPI app, other
 * methods, web pay): the option and channel code it asks for, told when the payment fails.
 */
public abstract class PayQuery {
    public PaymentOption option;

    /** The channel code the option is paid through (a UPI app, a wallet's code). */
    public String subChannel;

    /** The failure goes to the order's PayCallback (PayManager); the query only logs it. */
    public void onPayFailed(String msg) {
        Logger2.error(new Logger2.LogTag("PayQuery"), "onPayFailed: " + msg);
    }

    /** Pays the order registered under orderId (PayRegistry, which keeps the option paid by) with this query; nothing without one. */
    public final void start(String orderId) {
        PayManager service = PayRegistry.findService(orderId);
        if (service != null) {
            PayRegistry.INSTANCE.setOption(option, orderId);
            service.pay(this);
        }
    }

    /**
     * As start(orderId), from a pay page: the page shows its loading first (z), and is told once the
     * order's service has the query (r). The page's activity is the one the service already holds.
     */
    public final void start(String orderId, b1_2 action, Activity activity) {
        if (action != null) {
            action.z();
        }
        start(orderId);
        if (action != null) {
            action.r();
        }
    }

    /** A card payment; a saved card has its id. */
    public static class AlternatePayListener extends PayQuery {
        public String savedCardId;

        public AlternatePayListener(int kind) {
            this.option = PaymentOption.CARD;
        }
    }

    /** A payment through an installed UPI app (the sub channel is the app). */
    public static class NativePayListener extends PayQuery {
        public PayMethodKind kind;

        public NativePayListener(String subChannel, PayMethodKind kind) {
            this.option = PaymentOption.UPI;
            this.subChannel = subChannel;
            this.kind = kind;
        }
    }

    /** A payment through a listed option (wallet, net banking) by its name and sub channel. */
    public static class CardPayListener extends PayQuery {
        public String optionName;
        public PayMethodKind kind;
        public String icon;

        public CardPayListener(String optionName, String subChannel, PaymentOption option, PayMethodKind kind, String icon) {
            this.optionName = optionName;
            this.subChannel = subChannel;
            this.option = option;
            this.kind = kind;
            this.icon = icon;
        }
    }

    /** A payment by the SDK's simple pay page. */
    public static class OtherPaymentRequest extends PayQuery {
        public OtherPaymentRequest() {
            this.option = PaymentOption.SimplePay;
        }
    }

    /** A payment in the web pay page. */
    public static class WebPayListener extends PayQuery {
    }
}
