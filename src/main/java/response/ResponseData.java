package response;

/** A pay SDK report's answer (ReportManager); loaded once the server's status was 1. */
public class ResponseData {
    public transient boolean loaded;

    public void markLoaded() {
        loaded = true;
    }

    @Override
    public String toString() {
        return "ResponseData(loaded=" + loaded + ")";
    }
}
