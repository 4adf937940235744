package app.room.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cache.AppConfig

// Content slot passed to every user row
val userInfoRowLambda: @Composable RowScope.() -> Unit = {
    AppConfig.Content(Modifier.size(32.dp))
}
