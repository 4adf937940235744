/*
 * Builds a stat event by name, collects string parameters, and on send passes them to a
 * StatEventBuilder request, an EventReporter and an EventSink. All three implementations come from
 * ServiceLocator. The builder is resolved in the constructor, while the reporter and sink are
 * resolved lazily on first send. Any missing implementation throws IllegalStateException.
 */
package app.misc2

import app.locator.ServiceLocator
import app.stat.StatEventBuilder
import app.symbols.EventTracker as EventRequestFactory
import app.tracking.EventReporter
import app.tracking.EventSink

class EventTracker(val eventName: String) {
    @JvmField
    var priority = 0

    val request: StatEventBuilder
    val params = HashMap<String, String>()

    companion object {
        val sinkProvider: Lazy<EventSink> = lazy(EventSinkLookup)
        val reporterProvider: Lazy<EventReporter> = lazy(EventReporterLookup)

        object EventSinkLookup : Function0<EventSink> {
            override fun invoke(): EventSink {
                return ServiceLocator.get<EventSink>(
                    EventSink::class.java
                ) ?: throw IllegalStateException("Need impl ${EventSink::class.java} interface")
            }
        }

        object EventReporterLookup : Function0<EventReporter> {
            override fun invoke(): EventReporter {
                return ServiceLocator.get<EventReporter>(
                    EventReporter::class.java
                ) ?: throw IllegalStateException("Need impl ${EventReporter::class.java} interface")
            }
        }
    }

    init {
        request = (ServiceLocator.get<EventRequestFactory>(EventRequestFactory::class.java)
            ?: throw IllegalStateException("Need impl ${EventRequestFactory::class.java} interface"))
            .createEvent(eventName)
    }

    fun put(key: String, value: String?): EventTracker {
        // A null value is stored as an empty string, and a repeated key overwrites the earlier
        // value.
        params[key] = value ?: ""
        return this
    }

    fun send() {
        // send already calls flush, so calling flush and then send pushes the same parameters to
        // the request twice.
        flush()
        reporterProvider.value.logEvent(eventName, params)
        sinkProvider.value.logEvent(eventName, params)
    }

    fun flush() {
        // Each flush passes the whole params map, including keys added before any earlier flush.
        val pending = request.putAll(params)
        pending.retryCount = priority
        pending.send()
    }
}
