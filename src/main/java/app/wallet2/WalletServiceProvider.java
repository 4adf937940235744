/*
 * Exposes a WalletService to callers that hold only this provider.
 */
package app.wallet2;

public interface WalletServiceProvider {
  WalletService getWalletService();
}
