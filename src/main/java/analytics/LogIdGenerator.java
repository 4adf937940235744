package analytics;

/** The lock ReportManager makes its log ids under. */
final class LogIdGenerator {
    private LogIdGenerator() {
    }
}
