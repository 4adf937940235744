/*
 * Provides the real call API and the fake-call API from one component.
 */
package app.call2;

public interface CallComponent {
    public CallApi getCallApi();

    public FakeCallApi getFakeCallApi();
}
