/*
 * Connects the app to Google Play Billing and starts in-app purchases for this pay channel. init
 * derives an install id, opens encrypted preferences keyed from it, and stores the key and IV that
 * PurchaseLauncher reads later. It then builds the billing client with PurchaseHandler's listener
 * and connects it on an IO coroutine. purchase saves the callback and pay info on PurchaseHandler,
 * reports a start event and waits in launchPurchase. The class keeps no fields: the state it
 * shares lives in static fields of SecurePrefs, PurchaseHandler and BillingClientManager, so init
 * should run before purchase.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;


import analytics.ReportManager;

import app.billing.BillingReporter;
import app.billing.SecurePrefs;
import app.billing.SecurePrefs.EncryptedPreferences.EncryptedEditor;
import app.pay.gp.GpPayChannel;
import app.pay.gp.GpPayInfo;
import app.pay.lifecycle.AnalyticsEvents;
import app.logging.Logger2;

import com.tallara.biz.proto.Pay;


import com.android.billingclient.api.PurchasesUpdatedListener;

import app.purchase.PurchaseLogic;

import kotlin.text.Charsets;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GooglePlayBilling implements GpPayChannel {

    @Override
    public final void init(Context context) {
        try {
            Logger2.LogTag tag = SecurePrefs.logTag;
            // The id is the first 16 characters of a name-based UUID built from the UTF-8 decimal
            // text of firstInstallTime. It stays the same across launches and changes after a
            // reinstall. From the 8-4-4-4-12 form it keeps 8 hex digits, a hyphen, 4 hex digits, a
            // hyphen and 2 more hex digits.
            String id = UUID.nameUUIDFromBytes(String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime).getBytes(Charsets.UTF_8)).toString()
                    .substring(0, 16);
            String initMessage = "init: id=".concat(id);
            Logger2.info(SecurePrefs.logTag, initMessage);
            // Both values given to EncryptedPreferences come from the same install time: the id
            // itself and its reverse.
            String reversedId = new StringBuilder((CharSequence) id).reverse().toString();
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("gp_pay_key_prefs", 0);
            SecurePrefs.EncryptedPreferences prefs = new SecurePrefs.EncryptedPreferences(sharedPreferences, id, reversedId);
            // Seed the key and IV used to encrypt the account id of a purchase
            EncryptedEditor editor = (EncryptedEditor) prefs.edit();
            // Both entries are rewritten on every init, so anything stored earlier under these two
            // keys is replaced.
            editor.putString("gp_pay_key", "PLACEHOLDER_KEY_0000000000000000");
            editor.putString("gp_pay_iv", "PLACEHOLDER_IV00");
            editor.commit();
            // PurchaseLauncher reads the key and IV through this static. While it is still null,
            // the launcher falls back to empty strings.
            SecurePrefs.activePrefs = prefs;
            PurchaseHandler.INSTANCE.getClass();
            Logger2.info(PurchaseHandler.logger, "init google billing service.");
            BillingClientManager connection = BillingClientManager.INSTANCE;
            // Purchase updates from the billing client go to this PurchaseHandler listener, not to
            // this class.
            PurchasesUpdatedListener listener = (PurchasesUpdatedListener) PurchaseHandler.INSTANCE.getPurchaseListenerProvider().getValue();
            Logger2.info(BillingClientManager.logger, "init google billing service.");
            // The new client is stored in BillingClientManager.billingClient before the check.
            // When it is not ready, connect runs as a coroutine on the IO dispatcher so init
            // returns without waiting.
            if (!(BillingClientManager.billingClient = com.android.billingclient.api.BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build()).isReady()) {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> BillingClientManager.INSTANCE.connect((Continuation) completion));
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as PackageManager.NameNotFoundException pass through
            // unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object purchase(Activity activity, GpPayInfo gpPayInfo, PurchaseLogic purchaseLogic, Continuation continuation) {
        PurchaseHandler handler = PurchaseHandler.INSTANCE;
        handler.getClass();
        // Kept in a static field, so a later purchase replaces the callback of an earlier one.
        // PurchaseLauncher calls startPendingSave on it.
        PurchaseHandler.payCallback = purchaseLogic;
        Pay.OrderInfo orderInfo = gpPayInfo.orderInfo;
        String message = "start billing purchase. order id: " + orderInfo.getPayOrderId() + " product id: "
                + orderInfo.getItem().getSku() + " sku type: inapp";
        Logger2.info(PurchaseHandler.logger, message);
        PurchaseHandler.INSTANCE.setPayInfo(gpPayInfo);
        String uid = PurchaseHandler.INSTANCE.getUid();
        String gameMid = PurchaseHandler.INSTANCE.getGameMid();
        String orderNo = orderInfo.getOrderNo();
        String payOrderId = orderInfo.getPayOrderId();
        String amount = String.valueOf(orderInfo.getPayAmount());
        String unitStr = orderInfo.getUnitStr();
        String sku = orderInfo.getItem().getSku();
        // Each null field is reported as "", so every key in the event always gets a value.
        ReportManager.getInstance()
                .report(AnalyticsEvents.getContext(), "billing_start_purchase", uid == null ? "" : uid, "game_pay_mid",
                gameMid == null ? "" : gameMid, "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "m_order_id",
                orderNo == null ? "" : orderNo, "order_id", payOrderId == null ? "" : payOrderId, "product_id",
                sku == null ? "" : sku, "sku_type", "inapp", "amount", amount == null ? "" : amount, "unit",
                unitStr == null ? "" : unitStr);
        // If launchPurchase returns COROUTINE_SUSPENDED, that marker is passed back so the caller
        // suspends. Any other value becomes Unit, so the result is always one of the two.
        Object result = handler.launchPurchase(activity, gpPayInfo, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object queryUnfinished(Context context, Object billingClientHolder, ArrayList arrayList, Continuation billingCallback) {
        // Passes the holder, list and continuation straight on and returns the consumer's result
        // unchanged.
        return PurchaseConsumer.INSTANCE.queryUnfinishedPurchases(billingClientHolder, arrayList, billingCallback);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
