/*
 * Tracks retry state for a request that gets HTTP status codes. recordStatus either clears the
 * failure count or raises it and sets the earliest time for the next try, and isRetryAllowed
 * compares the current time with that point. backoffDelay turns a status and the current count
 * into a wait, and the synchronized methods keep the count and the time changing together. The
 * constructor lazily creates the shared static AztecCodeWriter and BackoffConfig instances and
 * keeps the latter as clock.
 */
package backoff;

import com.base.paysdk.pay.util.AztecCodeWriter;

import gn.BackoffConfig;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryBackoff {
    public static final long ONE_DAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public long nextRetryTime;
    public int retryCount;
    public final BackoffConfig clock;
    public RetryBackoff() {
        if (AztecCodeWriter.instance == null) {
            // reading this field runs BackoffConfig's static initializer first
            Pattern pattern = BackoffConfig.pattern;
            AztecCodeWriter.instance = new AztecCodeWriter(7);
        }
        AztecCodeWriter writer = AztecCodeWriter.instance;
        if (BackoffConfig.instance == null) {
            BackoffConfig.instance = new BackoffConfig(writer);
        }
        clock = BackoffConfig.instance;
    }
    public final synchronized long backoffDelay(int responseCode) {
        boolean isServerError = responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR &&
                responseCode < 600;
        // 429: too many requests
        if (responseCode != 429 && !isServerError) {
            // Any status other than 429 and 500–599, such as 400, waits a full day.
            return ONE_DAY_MILLIS;
        }
        // The wait grows as 2^retryCount; with retryCount 3 this is 8, plus 0 to 999 ms of jitter,
        // so 8 to 1007 ms, capped at 30 minutes.
        double delay = Math.pow(2.0, retryCount);
        clock.getClass();
        return (long) Math.min(delay + (long) (Math.random() * 1000), MAX_BACKOFF_MILLIS);
    }
    public final synchronized boolean isRetryAllowed() {
        // A count of zero means no failure since the last reset, so the time check is skipped and
        // a retry is allowed.
        if (retryCount != 0) {
            clock.config.getClass();
            if (System.currentTimeMillis() <= nextRetryTime) {
                return false;
            }
        }
        return true;
    }
    public final synchronized void reset() {
        retryCount = 0;
    }
    public final synchronized void recordStatus(int statusCode) {
        boolean success = statusCode >= HttpURLConnection.HTTP_OK &&
                statusCode < HttpURLConnection.HTTP_MULT_CHOICE;
        if (success ||
                statusCode == HttpURLConnection.HTTP_UNAUTHORIZED ||
                statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            reset();
        } else {
            // The count rises before the delay is computed, so the first failure already waits 2^1
            // ms plus jitter.
            retryCount++;
            long delay = backoffDelay(statusCode);
            clock.config.getClass();
            nextRetryTime = System.currentTimeMillis() + delay;
        }
    }
}
