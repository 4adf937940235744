package app.observe;

/**
 * Told how a cloud-config fetch goes: started, succeeded with the stored config as JSON, or failed.
 */
public interface ConfigListener {
    void onStart();

    void onSuccess(String json);

    void onFail(int code, String message);
}
