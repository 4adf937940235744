package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A title slot over a body slot, inside [contentPadding] (the bag detail sheet's name and period). */
@Composable
fun TitleBodyLayout(
    title: @Composable () -> Unit,
    body: @Composable () -> Unit,
    contentPadding: PaddingValues,
) {
    Column(Modifier.padding(contentPadding)) {
        title()
        body()
    }
}
