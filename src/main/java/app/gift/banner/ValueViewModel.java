/*
 * Exposes one observable user id as a String that reads "0" until something sets it.
 */
package app.gift.banner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ValueViewModel extends ViewModel {
    public final MutableLiveData<String> userId;

    public ValueViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        userId = new MutableLiveData<>("0");
    }

}
