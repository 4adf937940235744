package app.base2

import androidx.compose.runtime.Composable

/** A Compose screen (ComposeActivity, ComposeFragment): the content its base sets. */
interface ComposeHost {
    @Composable
    fun Content()
}

/** A screen's start hook, run by its base once the content is set. */
interface ContentHost {
    fun initialize()
}
