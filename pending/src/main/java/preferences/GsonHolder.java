package preferences;

/**
 * GsonHolder -- holder for a shared com.google.gson.h_2 instance.
 */
public final class GsonHolder {
    /**
     * Single static instance, created when this class is first loaded.
     */
    public static final com.google.gson.h_2 gson = new com.google.gson.h_2();
}
