/*
 * Empty type bounded to CardView2; CardPresenter casts the instances it receives to CardActivity.
 */
package app.pay.card;

public interface ViewRef<K extends CardView2> {
}
