package app.billing2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.base.paysdk.publish.SpayChannel;
import com.tallara.biz.proto.Pay;

import analytics.ReportManager;

import app.billing.BillingReporter;
import app.billing.SecurePrefs;
import app.pay.gp.GpPayInfo;
import app.pay.lifecycle.AnalyticsEvents;
import app.logging.Logger2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetailsResponseListener;

import callback.PayCallback;


import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PurchaseLauncher implements ProductDetailsResponseListener {
    /**
     * The activity the billing flow is shown from.
     */
    public final Activity activity;
    /**
     * Supplies the order fields for the reports and the checksum for the pending save.
     */
    public final GpPayInfo purchaseParams;
    public final BillingClient billingClient;

    public PurchaseLauncher(BillingClient billingClientApi, Activity activity, GpPayInfo gpPayInfo) {
        this.billingClient = billingClientApi;
        this.activity = activity;
        this.purchaseParams = gpPayInfo;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult response, java.util.List<ProductDetails> arrayList) {
        try {
            int responseCode = response.getResponseCode();
            Logger2.LogTag logTag = PurchaseHandler.logger;
            PurchaseHandler purchaseHandler = PurchaseHandler.INSTANCE;
            // Both a zero code and at least one product are required. A zero code with an empty
            // list takes the error branch, so its message can show code 0.
            if (responseCode == 0 && !arrayList.isEmpty()) {
                purchaseHandler.getClass();
                String join = android.support.v4.media.session.e_2.e(PurchaseHandler.INSTANCE.getGameMid(), "_", PurchaseHandler.INSTANCE.getUid());
                SecurePrefs.EncryptedPreferences encryptedPreferences = SecurePrefs.activePrefs;
                String key;
                // A missing prefs object or a null stored value gives "", so key and iv are never
                // null when turned into bytes. An empty key makes SecretKeySpec throw
                // IllegalArgumentException, which leaves through sneakyThrow.
                if (encryptedPreferences == null || (key = encryptedPreferences.getString("gp_pay_key", "")) == null) {
                    key = "";
                }
                SecurePrefs.EncryptedPreferences encryptedPreferences2 = SecurePrefs.activePrefs;
                String iv;
                if (encryptedPreferences2 == null || (iv = encryptedPreferences2.getString("gp_pay_iv", "")) == null) {
                    iv = "";
                }
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                byte[] keyBytes = key.getBytes(charset);
                byte[] ivBytes = iv.getBytes(charset);
                // The encrypted "<gameMid>_<uid>" is sent as the obfuscated account id
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE. For AES/CBC the IV must be 16 bytes, or init
                // throws InvalidAlgorithmParameterException.
                instance.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(ivBytes));
                // Flag 2 is Base64.NO_WRAP, so the result has no line breaks. Example: a 20-byte
                // join pads to 32 ciphertext bytes, which encode to 44 characters.
                String accountId = Base64.encodeToString(instance.doFinal(join.getBytes(Charset.forName("utf-8"))), 2);
                // Only the first product is used; any further entries in the reply are ignored. The
                // library's builder checks the product and fills the one-time offer token.
                ProductDetails details = (ProductDetails) arrayList.get(0);
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(java.util.Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                        .setObfuscatedAccountId(accountId)
                        .build();
                Logger2.info(logTag, "launch billing flow. accountId = ".concat(accountId));
                // This returns once the flow has been started or refused. The purchase outcome
                // arrives later at the PurchasesUpdatedListener set in init.
                BillingResult billingFlow = this.billingClient.launchBillingFlow(this.activity, flowParams);
                String uid = PurchaseHandler.INSTANCE.getUid();
                String gameMid = PurchaseHandler.INSTANCE.getGameMid();
                GpPayInfo gpPayInfo = this.purchaseParams;
                Pay.OrderInfo orderInfo = gpPayInfo.orderInfo;
                String orderNo = orderInfo.getOrderNo();
                String payOrderId = orderInfo.getPayOrderId();
                String amount = String.valueOf(orderInfo.getPayAmount());
                String unitStr = orderInfo.getUnitStr();
                String sku = orderInfo.getItem().getSku();
                // The launch code and debug message go only into billing_launch_flow, as err_code
                // and msg.
                String errorCode = String.valueOf(billingFlow.getResponseCode());
                String errorMessage = billingFlow.getDebugMessage();
                ReportManager.getInstance()
                        .report(AnalyticsEvents.getContext(), "billing_launch_flow", uid == null ? "" : uid, "game_pay_mid",
                        gameMid == null ? "" : gameMid, "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "m_order_id",
                        orderNo == null ? "" : orderNo, "order_id", payOrderId == null ? "" : payOrderId, "product_id",
                        sku == null ? "" : sku, "sku_type", "inapp", "amount", amount == null ? "" : amount, "unit",
                        unitStr == null ? "" : unitStr, "err_code", errorCode == null ? "" : errorCode, "msg",
                        errorMessage == null ? "" : errorMessage);
                // pay_order_purchase is reported whatever the launch code, so it is also sent
                // after a failed launch.
                ReportManager.getInstance()
                        .report(AnalyticsEvents.getContext(), "pay_order_purchase", uid == null ? "" : uid, "game_pay_mid",
                        gameMid == null ? "" : gameMid, "pay_channel", "google_play", "pay_sdk_anm", "pay_sdk", "m_order_id",
                        orderNo == null ? "" : orderNo, "order_id", payOrderId == null ? "" : payOrderId, "product_id",
                        sku == null ? "" : sku, "sku_type", "inapp", "amount", amount == null ? "" : amount, "unit",
                        unitStr == null ? "" : unitStr);
                // The pending save happens only when the flow started with code 0 and a callback
                // is set. It passes the order and the pay info checksum.
                if (billingFlow.getResponseCode() == 0) {
                    PayCallback payCallback = PurchaseHandler.payCallback;
                    if (payCallback != null) {
                        payCallback.startPendingSave(SpayChannel.Google, orderInfo, gpPayInfo.checksum);
                    }
                }
            } else {
                // The same text is built twice, once for the log and once for the report with
                // error type 6.
                Logger2.error(logTag, "query sku detail error before purchase. code: " + response.getResponseCode() + " msg: " + response.getDebugMessage());
                String errorText = "query sku detail error before purchase. code: " + response.getResponseCode() + " msg: " + response.getDebugMessage();
                purchaseHandler.getClass();
                PurchaseHandler.INSTANCE.reportPayError(6, errorText);
            }
        } catch (Throwable th) {
            // Checked crypto exceptions, such as NoSuchPaddingException or InvalidKeyException,
            // leave this listener callback undeclared.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
