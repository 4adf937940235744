package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.helpers.CommonHelper

/** This many dp as a text size (CommonHelper.dpToPxComposable: not scaled by the user's font scale). */
@Composable
fun Float.toFontSize(): TextUnit = CommonHelper.dpToPxComposable(this)
