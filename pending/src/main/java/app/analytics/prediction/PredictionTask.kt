/*
 * Runs one of two jobs, chosen by which constructor built it. The queue job enqueues an entry
 * under the queue's lock unless a lock flag is set, and records the refusal in a second flag
 * otherwise. The prediction job turns a JSON object and an event name into dense and text
 * features, passes them to ModelManager.f, and saves the first result under the identifier. Both
 * constructors store their arguments in the same untyped fields, which run casts back according to
 * mode.
 */
package app.analytics.prediction

import app.crash.CrashShield
import com.facebook.appevents.ml.ModelManager
import ml.EventPredictor
import ml.Features
import ml.Storage
import org.json.JSONObject
import sdk.ConfigHolder
import util.Utility
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class PredictionTask : Runnable {
    /**
     * Mode 0 comes only from the queue constructor; any other value takes the prediction branch.
     */
    @JvmField val mode: Int
    /**
     * These fields are shared by both constructors, so each one's real type depends on mode, and a
     * wrong cast in run would throw ClassCastException.
     */
    @JvmField val target: Any
    @JvmField val key: Serializable
    @JvmField val source: Any
    @JvmField val extra: Any

    // EventQueue constructor: mode=0
    constructor(queue: EventQueue, lock: AtomicBoolean, entry: EventQueue.Entry, flag: AtomicBoolean) {
        this.mode = 0
        this.target = queue
        this.key = lock
        this.source = flag
        this.extra = entry
    }

    // EventPredictor constructor: mode=1
    constructor(json: JSONObject, eventName: String, predictor: EventPredictor, identifier: String) {
        this.mode = 1
        this.target = json
        this.key = eventName
        this.source = predictor
        this.extra = identifier
    }

    override fun run() {
        when (mode) {
            0 -> { // EventQueue task
                val queue = target as EventQueue
                val lock = key as AtomicBoolean
                val flag = source as AtomicBoolean
                val entry = extra as EventQueue.Entry

                // Holding queue.lock keeps the check of lock and the enqueue together relative to
                // any other block synchronized on the same monitor.
                synchronized(queue.lock) {
                    // When lock is false the entry is enqueued; when it is true the entry is
                    // dropped and flag is set to true to record that.
                    if (!lock.get()) {
                        queue.enqueue(entry)
                    } else {
                        flag.set(true)
                    }
                }
            }
            else -> { // EventPredictor task
                val json = target as JSONObject
                val eventName = key as String
                val predictor = source as EventPredictor
                val identifier = extra as String

                // Once CrashShield reports EventPredictor, later tasks return at once.
                if (CrashShield.isReported(EventPredictor::class.java)) return

                try {
                    // A null language string ends the task before any features are built.
                    val language = Utility.getStringValue(ConfigHolder.current())
                        ?: return
                    val lang = language.lowercase(Locale.getDefault())
                    val dense = Features.extract(lang, json)
                    val text = Features.build(eventName, predictor.config, lang)
                    // Features.build has already run by this point; only a null dense result stops
                    // the task.
                    if (dense == null) return
                    val preds = ModelManager.f(
                        ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                        arrayOf(dense),
                        arrayOf(text)
                    ) ?: return

                    // One input row goes in, so only the first prediction is read.
                    val prediction = preds[0]
                    Storage.save(identifier, prediction)

                    // Every prediction is saved by identifier, but only those other than "other"
                    // reach the store along with the event name and features.
                    if (prediction != "other") {
                        EventPredictor.store.save(prediction, eventName, dense)
                    }
                } catch (e: Exception) {
                    // Ignore exceptions during prediction
                } catch (e: Throwable) {
                    // Ordinary exceptions are ignored above; Errors and other non-Exception
                    // throwables are reported here instead.
                    CrashShield.reportCrash(EventPredictor::class.java, e)
                }
            }
        }
    }
}
