/*
 * One no-argument callback, which WalletActivityBackCallback calls once on the generated
 * component.
 */
package wallet.ui;

public interface RechargeSuccessListener {
    void onRechargeSuccess();
}
