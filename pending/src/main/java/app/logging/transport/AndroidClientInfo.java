/*
 * Holds twelve device, locale, network and build descriptors as public final fields, set once by
 * the constructor and read back through getters that override ClientInfoBase. Any of the fields
 * may be null. equals, hashCode and toString all walk the fields in the constructor's order,
 * starting with sdkVersion and ending with applicationBuild. equals accepts any ClientInfoBase and
 * reads it only through its getters, so an instance of another subclass compares equal when all
 * twelve values match.
 */
package app.logging.transport;

public final class AndroidClientInfo extends ClientInfoBase {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String mccMnc;
    public final String model;
    public final String osBuild;
    public final String product;
    /**
     * Boxed Integer rather than int, so an unknown SDK level can be held as null; equals and
     * hashCode both handle that case.
     */
    public final Integer sdkVersion;

    /**
     * Parameters arrive in a different order from the field declarations, and hashCode, equals and
     * toString follow this order. Most neighbouring parameters are Strings, so a swapped
     * positional argument still compiles; callers must match the order exactly.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Seeds the running hash: the sdkVersion hash (0 when null) is XORed with 1000003 and then
        // multiplied by it, and int overflow wraps silently. For a null sdkVersion this is 1000003
        // * 1000003 = 1000006000009, which wraps to -721379959.
        int hashCode = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        String hardware = this.hardware;
        // Each later field is folded in the same way. The running value is multiplied by 1000003,
        // then XORed with that field's hash, with 0 used for null. Because of the multiply between
        // fields, the result depends on which field holds which value, so swapping the model and
        // hardware values generally changes the hash.
        int hashCode2 = ((hashCode ^ (model == null ? 0 : model.hashCode())) * 1000003) ^ (hardware == null ? 0 : hardware.hashCode());
        String device = this.device;
        String product = this.product;
        int hashCode3 = (((hashCode2 * 1000003) ^ (device == null ? 0 : device.hashCode())) * 1000003) ^ (product == null ? 0 : product.hashCode());
        String osBuild = this.osBuild;
        String manufacturer = this.manufacturer;
        int hashCode4 = (((hashCode3 * 1000003) ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003) ^ (manufacturer == null ? 0 : manufacturer.hashCode());
        String fingerprint = this.fingerprint;
        String locale = this.locale;
        int hashCode5 = (((hashCode4 * 1000003) ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003) ^ (locale == null ? 0 : locale.hashCode());
        String country = this.country;
        String mccMnc = this.mccMnc;
        int hashCode6 = (((hashCode5 * 1000003) ^ (country == null ? 0 : country.hashCode())) * 1000003) ^ (mccMnc == null ? 0 : mccMnc.hashCode());
        String applicationBuild = this.applicationBuild;
        // The final XOR with 0 leaves the value unchanged. applicationBuild is the last field
        // mixed in, matching the last comparison in equals.
        return ((hashCode6 * 1000003) ^ (applicationBuild != null ? applicationBuild.hashCode() : 0)) ^ 0;
    }

    @Override
    public final String toString() {
        // Produces a single line such as AndroidClientInfo{sdkVersion=30, model=...,
        // applicationBuild=...}. Null fields print as the text null because StringBuilder.append
        // renders null that way.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        return sb.append(this.applicationBuild).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Identity short-circuit: the same instance is equal without reading any field.
        if (obj == this) {
            return true;
        }
        // Any ClientInfoBase is accepted, not just this class, and its values are read through its
        // getters. Anything else is unequal, including null, because instanceof is false for null.
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase clientInfoBase = (ClientInfoBase)obj;
            Integer sdkVersion = this.sdkVersion;
            // Each step uses the same null-safe pattern. When this field is null the other getter
            // must also return null; otherwise String or Integer equals decides. The nesting stops
            // at the first mismatch and leaves equal false.
            equal = sdkVersion == null ? clientInfoBase.getSdkVersion() == null : sdkVersion.equals(clientInfoBase.getSdkVersion());
            if (equal) {
                String model = this.model;
                equal = model == null ? clientInfoBase.getModel() == null : model.equals(clientInfoBase.getModel());
                if (equal) {
                    String hardware = this.hardware;
                    equal = hardware == null ? clientInfoBase.getHardware() == null : hardware.equals(clientInfoBase.getHardware());
                    if (equal) {
                        String device = this.device;
                        equal = device == null ? clientInfoBase.getDevice() == null : device.equals(clientInfoBase.getDevice());
                        if (equal) {
                            String product = this.product;
                            equal = product == null ? clientInfoBase.getProduct() == null : product.equals(clientInfoBase.getProduct());
                            if (equal) {
                                String osBuild = this.osBuild;
                                equal = osBuild == null ? clientInfoBase.getOsBuild() == null : osBuild.equals(clientInfoBase.getOsBuild());
                                if (equal) {
                                    String manufacturer = this.manufacturer;
                                    equal = manufacturer == null ? clientInfoBase.getManufacturer() == null : manufacturer.equals(clientInfoBase.getManufacturer());
                                    if (equal) {
                                        String fingerprint = this.fingerprint;
                                        equal = fingerprint == null ? clientInfoBase.getFingerprint() == null : fingerprint.equals(clientInfoBase.getFingerprint());
                                        if (equal) {
                                            String locale = this.locale;
                                            equal = locale == null ? clientInfoBase.getLocale() == null : locale.equals(clientInfoBase.getLocale());
                                            if (equal) {
                                                String country = this.country;
                                                equal = country == null ? clientInfoBase.getCountry() == null : country.equals(clientInfoBase.getCountry());
                                                if (equal) {
                                                    String mccMnc = this.mccMnc;
                                                    equal = mccMnc == null ? clientInfoBase.getMccMnc() == null : mccMnc.equals(clientInfoBase.getMccMnc());
                                                    if (equal) {
                                                        String applicationBuild = this.applicationBuild;
                                                        equal = applicationBuild == null ? clientInfoBase.getApplicationBuild() == null : applicationBuild.equals(clientInfoBase.getApplicationBuild());
                                                        if (equal) {
                                                            equal = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        else {
            equal = false;
        }
        // True only when all twelve comparisons passed.
        return equal;
    }
}
