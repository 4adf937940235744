/*
 * Marker interface with no methods, type-bound to a BasePresenter subtype. DeeplinkPayPresenter
 * keeps one as its view.
 */
package app.payment;

public interface Presenter<K extends BasePresenter>
{
}
