/*
 * Backs the create-room screen: it fills the CreateRoomResponse state on construction and updates
 * it from screen events. Init proposes a random room name and starts two independent loads, one
 * for room modes with their default selection and one for tags. The two loads can finish in either
 * order. A StopEvent hands the whole view model to CreateRoomAction, which can read every state
 * field declared here.
 */
package com.dalrarel.feature.live.chat.viewmodel

import androidx.compose.material3.A3
import androidx.compose.material3.z3
import android.content.Context
import androidx.compose.material3.o0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.room2.RoomApi
import app.base2.BaseViewModel
import app.base2.BaseViewState
import app.base2.ViewEvent
import com.live.darling.R
import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.data.model.room.RoomModeCategoryAndConfig
import com.live.darling.data.model.room.RoomModeConfig
import com.live.darling.data.model.room.RoomPerm
import com.live.darling.data.model.room.RoomTag
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import app.live.room.CreateRoomAction
import room.CreateRoomResponse
import app.live.room.ExitEvent
import app.live.room.ReadyState
import app.live.room.RoomNameTextChangeAction
import app.live.room.StopEvent

class RoomCreateViewModel(
    val values: RoomApi,
    val context: Context
) : BaseViewModel<ViewEvent, BaseViewState>(), CreateRoomResponse {

    override val nameState: MutableState<String> = androidx.compose.runtime.mutableStateOf("")
    override val permissionState: MutableState<RoomPerm> = androidx.compose.runtime.mutableStateOf(RoomPerm.ROOM_PERM_OPEN)
    /**
     * Holds one empty category until getRoomModes succeeds, and keeps it if the result is not a
     * success.
     */
    override val modesState: MutableState<List<RoomModeCategoryAndConfig>> = androidx.compose.runtime.mutableStateOf(
        listOf(
            RoomModeCategoryAndConfig(),
        )
    )
    override val selectedIndexState: MutableState<Int> = androidx.compose.runtime.mutableStateOf(0)
    override val configState: MutableState<RoomModeConfig> = androidx.compose.runtime.mutableStateOf(RoomModeConfig())
    override val tags = SnapshotStateList<RoomTag>()
    override val selectedTagState: MutableState<RoomTag?> = androidx.compose.runtime.mutableStateOf(null)

    var name = ""

    init {
        nameState.value = nextRandomString()

        launchWithContext(EmptyCoroutineContext) {
            val result = values.getRoomModes()
            result.A3()
            if (result is SuccessResponseResult) {
                val value = result.value as List<RoomModeCategoryAndConfig>
                modesState.value = value
                val size = value.size
                for (i in 0 until size) {
                    // only the inner loop stops, so a later category's default wins
                    for (config in value[i].roomModeConfigs) {
                        // Within one category the break keeps the first default: configs [a, b*,
                        // c*] in category 1 give index 1 and config b.
                        if (config.defaultSelected) {
                            selectedIndexState.value = i
                            configState.value = config
                            break
                        }
                    }
                }
            }
            result.z3("RoomCreateViewModel")
        }

        launchWithContext(EmptyCoroutineContext) {
            val result = values.getRoomTags()
            if (result is SuccessResponseResult) {
                // Tags are appended, so when the result is not a success the list stays empty.
                tags.addAll(result.value as List<RoomTag>)
            }
        }
    }

    private fun nextRandomString(): String {
        val currentTimeMillis = System.currentTimeMillis()
        // The generator is seeded with the current time, and nextLong yields a six-digit value
        // from 100000 to 999998, for example 482913. That value is then formatted into the string
        // resource.
        val random = Random(currentTimeMillis).nextLong(100000L, 999999L).toString()
        val strRandom = context.getString(R.string.q0)
        return strRandom.format(random)
    }

    override fun handleEvent(event: ViewEvent) {
        // A non-ReadyState event throws ClassCastException. Other ReadyState values fall through
        // to the empty branch.
        when (val action = event as ReadyState) {
            is StopEvent -> {
                launchWithContext(EmptyCoroutineContext) { CreateRoomAction(this@RoomCreateViewModel)() }
            }

            // Matches the singleton by equality and replaces the name with a fresh random one.
            ExitEvent.INSTANCE -> {
                nameState.value = nextRandomString()
            }

            is RoomNameTextChangeAction -> {
                nameState.value = action.text
            }

            else -> {}
        }
    }
}
