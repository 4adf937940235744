/*
 * Marker interface with no methods for views driven by a PayPresenter subclass.
 */
package app.payment.presenter;

public interface PresenterView<K extends PayPresenter> {
}
