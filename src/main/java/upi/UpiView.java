package upi;

import app.payment.presenter.PayPresenter;

/** The UPI apps page (UpiClientActivity) as its presenter sees it. */
public interface UpiView<K extends PayPresenter> {
}
