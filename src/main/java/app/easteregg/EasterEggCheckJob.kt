/*
 * Posts a JSON body to the ofchk path on the configured HTTP base URL and parses the reply into
 * InternalCheckData. Its isOfficial flag then decides whether the device's easter egg setting is
 * switched on or cleared. A non-success status, an exception, or a body that parses to null all
 * count as not internal.
 */
package app.easteregg

import app.device.JsonUtils
import app.logging.AppLogger
import app.storage.DeviceEasterEggStore
import com.live.darling.data.network.ApiHostConfig
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class EasterEggCheckJob {
    fun check(): Boolean {
        val client = OkHttpClient.Builder().build()
        val jsonMediaType = "application/json".toMediaTypeOrNull()
        val infoJson = ""
        val requestBody = infoJson.toRequestBody(jsonMediaType)

        val apiUrl = ApiHostConfig.httpBaseUrl.value.withPath("/sgw/api/ofchk")
        val result = runCatching {
            val request = Request.Builder()
                .url(apiUrl.url)
                .post(requestBody)
                .build()

            val response = client.newCall(request).execute()

            if (response.isSuccessful) {
                val body = response.body?.string() ?: ""

                val data = JsonUtils.fromJson(
                    InternalCheckHolder.InternalCheckData::class.java, body
                ) as InternalCheckHolder.InternalCheckData?
                AppLogger.instance.log("EasterEggRepo", "easter egg check body: $body")
                // A null parse result throws at this point, and runCatching captures it like any
                // other failure.
                data!!.isOfficial
            } else {
                // On a non-success status the response is closed and its status message is
                // rethrown as an IOException, which runCatching captures.
                response.close()
                throw IOException(response.message)
            }
        }

        result.exceptionOrNull()?.also {
            AppLogger.instance.error("EasterEggRepo", "easter egg check fail ${it.message}")
        }

        // Only an explicit true counts as internal; both false and a failure (null) take the else
        // branch.
        val isInternal = result.getOrNull() == true

        if (isInternal) {
            DeviceEasterEggStore.easterEggEnabled = true
        } else {
            // Clearing runs on every non-internal outcome, so a failed network call also removes
            // settings that were enabled earlier.
            DeviceEasterEggStore.clearEasterEggSettings()
        }

        return isInternal
    }
}
