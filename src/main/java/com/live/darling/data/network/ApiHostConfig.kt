/*
 * Lazily builds HTTP, API and WebSocket base URLs from the single ApiHostConfig implementation
 * registered with ServiceLocator. Each URL is computed once, on first access. After that, the
 * scheme chosen from PermissionState.noSslNetwork() and the host stay fixed for the life of the
 * process.
 */
package com.live.darling.data.network

import permission.PermissionState
import app.locator.ServiceLocator
import app.url.EnvAutoUrl
import app.url.HierarchicalUrl

interface ApiHostConfig {


    val host: String

    val apiPath: String

    val wsPath: String

    val apiUrl: EnvAutoUrl

    val wsUrl: EnvAutoUrl

    companion object ApiHosts {

        /**
         * Throws when no implementation is registered. A lazy whose initializer throws keeps no
         * value, so the next access tries again.
         */
        private val hostResolver: Lazy<ApiHostConfig> = lazy {
            ServiceLocator.get(ApiHostConfig::class.java)
                ?: throw IllegalStateException("Need impl ${ApiHostConfig::class.java.name} interface")
        }

        val httpBaseUrl: Lazy<HierarchicalUrl> = lazy {
            val scheme = if (PermissionState.noSslNetwork()) "http" else "https"
            HierarchicalUrl(scheme, resolve().host)
        }

        private val apiUrl: Lazy<HierarchicalUrl> = lazy {
            // Built on httpBaseUrl, so the API URL always shares its scheme and host.
            httpBaseUrl.value.withPath(resolve().apiPath)
        }

        private val wsUrl: Lazy<HierarchicalUrl> = lazy {
            val scheme = if (PermissionState.noSslNetwork()) "ws" else "wss"
            HierarchicalUrl(scheme, resolve().host, resolve().wsPath)
        }

        fun resolve(): ApiHostConfig = hostResolver.value


        fun getApiUrl(): HierarchicalUrl = apiUrl.value

        fun getWsUrl(): HierarchicalUrl = wsUrl.value
    }
}
