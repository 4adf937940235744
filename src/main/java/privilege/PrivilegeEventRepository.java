/*
 * Holds the XrRpcClient and the v1_2 value given at construction as public final fields; it has no
 * behaviour of its own.
 */
package privilege;

import androidx.compose.material.v1_2;
import app.proto.XrRpcClient;

/** The privilege event repository AppComponent provides (provider 27). */
public final class PrivilegeEventRepository {
    public final XrRpcClient client;
    public final v1_2 v1;

    public PrivilegeEventRepository(XrRpcClient client, v1_2 v1) {
        this.client = client;
        this.v1 = v1;
    }
}
