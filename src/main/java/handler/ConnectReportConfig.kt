package handler

/** Sampling of the connect reports (ConnectReport): the rate in 0..100 and which host / ip pairs are reported. */
class ConnectReportConfig {
    var sampleRate = 100

    var hostFilter: (hostname: String, ip: String) -> Boolean = { _, _ -> true }
}
