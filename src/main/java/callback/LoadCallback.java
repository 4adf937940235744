/*
 * Single-method callback that is handed a Response2 through dispatch.
 */
package callback;

import app.net.Response2;

public interface LoadCallback {
    void dispatch(Response2 response);
}
