package app.room.ui5

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Content slot passed to every user row
val userInfoRowLambda: @Composable BoxScope.() -> Unit = {
    Spacer(Modifier.size(32.dp))
}
