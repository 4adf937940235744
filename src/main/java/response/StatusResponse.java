package response;

/** An answer of the pay SDK's API read by StatusResponseParser: the body's status. */
public class StatusResponse {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
