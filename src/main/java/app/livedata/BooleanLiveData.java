package app.livedata;

public final class BooleanLiveData extends InitialLiveData<Boolean> {
    public BooleanLiveData(Boolean init) {
        super(init);
    }

    public BooleanLiveData() {
        super(null);
    }

    // the argument is ignored; starts without a value
    public BooleanLiveData(int i) {
        super(null);
    }
}
