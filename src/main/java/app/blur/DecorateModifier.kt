package app.blur

import androidx.compose.ui.Modifier

/**
 * The image message's trailing modifier. Its one caller passes nothing and its chain is already
 * sized, clipped and clickable, so it adds nothing and returns the chain as it is.
 */
fun Modifier.decorate(): Modifier = this
