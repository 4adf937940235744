package response;

import com.google.gson.annotations.SerializedName;

/** An answer of the pay SDK's API that only tells how the call went: its status and message. */
public class ResultResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String message;
    /** Set once the server's status was 1 (ResponseHandler). */
    public transient boolean success;

    public void notifyResult() {
        success = true;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
