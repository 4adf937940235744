package preferences;

/**
 * GsonHolder -- holder for a shared com.google.gson.Gson instance.
 */
public final class GsonHolder {
    /**
     * Single static instance, created when this class is first loaded.
     */
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
}
