package cardoption;

import android.content.Intent;

import app.base.Destroyable;

/** The saved cards page's presenter: the order, the saved cards and the page's show / back reports. */
public interface OptionPresenter extends Destroyable {
    String getOrderId();

    void parseIntent(Intent intent);

    void loadCards();

    void start();

    void onBack();
}
