/*
 * Supplies the app id, base URL and headers, with start, stop and release hooks.
 */
package app.network3;

import java.util.HashMap;

public interface NetworkRequestHooks {
  String getAppId();

  String getBaseUrl();

  HashMap<String, String> getHeaders();

  void onRelease();

  void onStart();

  void onStop();
}
