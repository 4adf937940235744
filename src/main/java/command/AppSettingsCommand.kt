/*
 * A JS bridge command that opens this app's page in the system app-details settings, then answers
 * code 200 with an empty message and empty data.
 */
package command

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.jsbridge2.JsBridgeMethod
import com.live.darling.libs.js_bridge.model.JsResponseBody

/** Bridge method "openAppSettings": opens the system settings page of this app. */
class AppSettingsCommand(private val context: Context) : JsBridgeMethod {
    override fun name() = "openAppSettings"

    override suspend fun execute(params: Map<String, Any?>?): JsResponseBody {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // NEW_TASK is required when an activity is started from a context that is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return JsResponseBody(200, "", emptyMap())
    }
}
