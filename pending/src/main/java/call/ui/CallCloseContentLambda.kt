/*
 * Wraps a call-close response and call state so that invoking it composes
 * CallCloseComposables.CallCloseContent with both.
 */
package call.ui

import androidx.compose.runtime.Composable
import com.live.darling.data.model.call.CallCloseResp

internal class CallCloseContentLambda(private val response: CallCloseResp, private val state: CallState2) {
    @Composable
    operator fun invoke() {
        CallCloseComposables.CallCloseContent(response, state)
    }
}
