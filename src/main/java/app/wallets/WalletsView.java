/*
 * Marker interface for views driven by a PayPresenter, declaring no methods.
 */
package app.wallets;

import app.payment.presenter.PayPresenter;

public interface WalletsView<K extends PayPresenter> {
}
