package app.avatar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

/** A relation counter of the me page: the total and the new ones since the last look. */
class RelationUiModel(val count: MutableLongState, val newCount: MutableIntState)
