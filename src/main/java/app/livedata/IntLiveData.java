/*
 * Integer LiveData that starts empty, or holding the given non-null value.
 */
package app.livedata;

public final class IntLiveData extends InitialLiveData<Integer> {
    public IntLiveData() {
        super(null);
    }

    public IntLiveData(Integer init) {
        super(init);
    }
}
