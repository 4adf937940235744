/*
 * Package-private source of the WalletService used as request source.
 */
package app.ui.provider;

import app.wallet2.WalletService;

interface RequestSourceProvider {
    WalletService getRequestSource();
}
