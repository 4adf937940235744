/*
 * Bundles observable state for one screen with a plain caption string and a last-position point.
 * It only sets starting values and holds no logic.
 */
package app.gift.banner;

import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StreamViewModel extends ViewModel {

    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<String> message;
    public final Point lastPosition;
    public final MutableLiveData<Boolean> isVisible;
    public final MutableLiveData<Boolean> isEnabled;
    public final MutableLiveData<String> hint;
    public final MutableLiveData<String> label;
    public final MutableLiveData<String> tip;
    /**
     * Plain field, not LiveData, so changing it notifies no observers.
     */
    public String caption;

    public StreamViewModel() {
        isLoading = new MutableLiveData<>(Boolean.FALSE);
        // These four start with no value, so getValue returns null for them until they are set,
        // unlike the fields given explicit defaults.
        isRefreshing = new MutableLiveData<>();
        title = new MutableLiveData<>();
        subtitle = new MutableLiveData<>();
        message = new MutableLiveData<>();
        // The reference is final but Point is mutable, so its x and y can be changed in place.
        // Both start at the lowest int value.
        lastPosition = new Point(Integer.MIN_VALUE, Integer.MIN_VALUE);
        isVisible = new MutableLiveData<>(Boolean.FALSE);
        isEnabled = new MutableLiveData<>(Boolean.FALSE);
        hint = new MutableLiveData<>("");
        label = new MutableLiveData<>("");
        tip = new MutableLiveData<>("");
        caption = "";
    }
}
