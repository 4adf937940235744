/*
 * Renders the up-mic list for the given fragment and holder inside MaterialTheme.
 */
package app.room.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun ScaffoldContent(fragment: ApplyForUpMicFragment, holder: UpMicListHolder) {
    MaterialTheme {
        UpMicListContent(fragment, holder)
    }
}
