/*
 * Single-method source of an ApiClient instance.
 */
package app.startup;

import app.network.ApiClient;

public interface ApiClientProvider {
    ApiClient getClient();
}
