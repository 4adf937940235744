package app.livedata;

public final class StringLiveData extends InitialLiveData<String> {
    public StringLiveData() {
        super(null);
    }

    // the argument is ignored; starts without a value
    public StringLiveData(int i) {
        super(null);
    }
}
