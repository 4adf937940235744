/*
 * One class that implements several callback interfaces, each method answering a different caller.
 * The methods share no state, and accept is the only one that reads kind. The other methods turn
 * event cursor rows into targets, supply a single format extractor, report a fixed permission
 * result, look up the app name, build a speed and pitch object from a bundle, and request cloud
 * bridge settings.
 */
package app.dispatch

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.media3.common.d_2
import androidx.media3.common.n_2
import app.analytics.prediction.PlaybackTarget
import cloudbridge.CloudBridgeSettings
import cloudbridge.SettingsCallback
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.FeatureManager
import com.google.firebase.FirebaseCommonRegistrar
import extractor.Extractor
import extractor.ExtractorSource
import formats.FormatExtractor
import listeners.ListenerList
import org.json.JSONException
import platform.ContextValueExtractor
import priority.Priorities
import sdk.SdkContext
import store.EventStore
import tasks.PendingTask
import tasks.TaskContinuation
import transport.EventTarget

class DispatchHandler(val kind: Int) : d_2.a_2, ExtractorSource, ContextValueExtractor, FeatureManager.a_2,
    EventStore.Query, ListenerList.Action, TaskContinuation {
    override fun accept(listener: Any?) {
        when (kind) {
            // A kind of 2 plays the listener, and any other kind pauses it.
            2 -> (listener as PlaybackTarget).play()
            else -> (listener as PlaybackTarget).pause()
        }
    }

    /**
     * Reads the cursor from its current position to the end, taking the name from column 1, the
     * priority from column 2 and the Base64 extras from column 3.
     */
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        val result = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = EventTarget.builder()
            builder.setName(cursor.getString(1))
            builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
            val encoded = cursor.getString(3)
            // A null column 3 leaves extras null instead of decoding it, and flag 0 is
            // Base64.DEFAULT.
            builder.extras = if (encoded == null) null else Base64.decode(encoded, 0)
            result.add(builder.build())
        }
        return result
    }

    fun createExtractors(): Array<Extractor> = arrayOf(FormatExtractor())

    override fun onPermission(response: PendingTask): Any? {
        // The response is not read, so the result is 403 for every task.
        return 403
    }

    override fun getAppName(context: Context): String? {
        return FirebaseCommonRegistrar.a(context)
    }

    override fun f(bundle: Bundle): d_2 {
        // A missing key gives 1 for each value.
        val speed = bundle.getFloat(n_2.e, 1f)
        val pitch = bundle.getFloat(n_2.f, 1f)
        return n_2(speed, pitch)
    }

    override fun g(enabled: Boolean) {
        if (!enabled) {
            return
        }
        // Returns at once when disabled; otherwise it builds a GET request for the app's
        // cloudbridge_settings path, with SettingsCallback receiving the result.
        val sdkInitState = CloudBridgeSettings.tag
        try {
            val info = SettingsCallback()
            val request = GraphRequest(
                null,
                SdkContext.getAppId() + "/cloudbridge_settings",
                null,
                HttpMethod.GET,
                info
            )
            // Fails with a NullPointerException when no tag is set
            sdkInitState as String
            SdkContext.checkInitialized()
            request.d()
        } catch (exception: JSONException) {
            sdkInitState as String
            exception.stackTraceToString()
            synchronized(SdkContext.lock) {
            }
        }
    }

    override fun createExtractors(uri: Uri, map: Map<*, *>): Array<Extractor> {
        return createExtractors()
    }
}
