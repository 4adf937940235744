package app.livedata;

import android.annotation.SuppressLint;
import android.os.Looper;


@SuppressLint("CheckResult")
public class InitialLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {

    public final T initialValue;

    public InitialLiveData(T init) {
        this.initialValue = init;
        if (init != null) {
            // set directly on the main thread, post from any other thread
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                setValue(init);
            } else {
                postValue(init);
            }
        }
    }
}
