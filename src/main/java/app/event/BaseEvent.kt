package app.event

/** One network report event of the app's HTTP client (ReportRecord, ConnectReport, the remote config fetch). */
abstract class BaseEvent {
    abstract val eventName: String

    abstract val params: Map<String, String>

    /** Whether this one is reported (sampling); every event by default. */
    open fun isReportable(): Boolean = true
}
