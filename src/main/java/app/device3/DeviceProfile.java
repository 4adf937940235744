/*
 * Extends the device record with country and reinstall JSON fields, which are read through
 * getters.
 */
package app.device3;

import com.google.gson.annotations.SerializedName;

public final class DeviceProfile extends DeviceInfo {

    @SerializedName("country")
    private String country;

    @SerializedName("reinstall")
    private int reinstall;

    public final String getCountry() {
        return country;
    }


    public final int getReinstall() {
        return reinstall;
    }

    /**
     * This no-arg constructor gives Gson an instance to fill; the inherited fields start as null
     * and zero.
     */
    protected DeviceProfile() {
        super(null, 0, 0, null);
    }
}
