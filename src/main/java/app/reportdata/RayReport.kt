package app.reportdata

/** One url's connection counts that ReportManager collects until its next upload (sent as JSON). */
class RayReport {
    var url: String = ""
    var inconstantConnCount = 0
    var http1ConnCount = 0
    var http2ConnCount = 0
    var gap0To200Count = 0
    var gap201To500Count = 0
    var gap501To1000Count = 0
    var gap1001To2000Count = 0
    var gap2001To5000Count = 0
    var gapOver5000Count = 0
    var totalCount = 0
}
