/*
 * Serializes a MessageContentExtra to JSON from the app version code in PermissionState and a
 * country code.
 */
package app.im2;

import androidx.compose.material3.o0_2;

import app.device.JsonUtils;
import app.device.LocaleUtils;
import app.storage.DeviceEasterEggStore;

import extras.MessageExtraProvider;

import permission.PermissionState;

final public class SessionKeyProvider implements MessageExtraProvider {
    public SessionKeyProvider() {

    }

    @Override
    public String describe() {
        long appVersionCode = PermissionState.INSTANCE.getCode();
        String countryCode = DeviceEasterEggStore.INSTANCE.getCustomNetworkCountry();
        // A custom network country stored in DeviceEasterEggStore wins; only when it is null is
        // the locale country read through o0_2.i.
        if (countryCode == null) {
            countryCode = LocaleUtils.getCountryCode(o0_2.i);
        }
        return JsonUtils.toJson(new MessageContentExtra(appVersionCode, countryCode));
    }
}
