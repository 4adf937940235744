/*
 * Device record that Gson maps to JSON under the keys did, gen_time, abslot and install_time. It
 * has getters only, so its values are set once by the constructor or filled in by Gson.
 */
package app.device3;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("did")
    private String deviceId;

    @SerializedName("gen_time")
    private long genTime;

    @SerializedName("abslot")
    private String abslot;

    @SerializedName("install_time")
    private long installTime;

    /**
     * The argument order differs from the field order: the install time comes before abslot, so
     * callers must pass them in that order.
     */
    public DeviceInfo(
            String deviceId,
            long genTime,
            long installTime,
            String abslot
    ) {
        this.deviceId = deviceId;
        this.genTime = genTime;
        this.abslot = abslot;
        this.installTime = installTime;
    }

    public final String getAbslot() {
        return abslot;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final long getGenTime() {
        return genTime;
    }

    public final long getInstallTime() {
        return installTime;
    }
}
