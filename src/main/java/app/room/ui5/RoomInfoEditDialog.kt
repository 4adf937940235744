/*
 * A Compose bottom dialog that edits one room text chosen by editType, picking a title, hint,
 * length limit and text state per type for UserInfoSection. Callbacks dispatch events to the
 * settings view model or close the dialog. onCreate seeds the view model with the current value,
 * and a RefreshEvent view state closes the dialog.
 */
package app.room.ui5

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.feature.live.chat.ui.dialog.roomsetting.EditType
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.R
import app.live.room.ExitRoomState
import app.live.room.LeftRoomState
import app.live.room.NameEvent
import app.live.room.RefreshEvent
import app.live.room.TextEvent
import app.room.ui4.ActionHolder
import app.base2.BaseViewState
import app.blur.throttledClickDefault
import androidx.compose.foundation.layout.Spacer
import app.util.findViewModelOwner
import mvi.EffectBinder

//公告编辑
class RoomInfoEditDialog : gift.BaseDialogFragment() {

    /**
     * Every use is a safe call, so each dispatch below is skipped if this is null.
     */
    private val viewModel: RoomSettingsViewModel? by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomSettingsViewModel::class]
    }

    /**
     * Must be assigned before onCreate, which branches on it; otherwise
     * UninitializedPropertyAccessException is thrown. It is also read during composition and
     * inside the callbacks.
     */
    lateinit var editType: EditType

    override fun getContentHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.BOTTOM

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                val hint = when (editType) {
                    EditType.ANNOUNCEMENT -> resources.getString(R.string.on)
                    else -> resources.getString(R.string.rf)
                }

                val title = when (editType) {
                    EditType.ANNOUNCEMENT -> resources.getString(R.string.wj)
                    else -> resources.getString(R.string.cy)
                }

                // ANNOUNCEMENT allows 500 characters; every other type, NAME included, gets 20.
                val maxLength = when (editType) {
                    EditType.ANNOUNCEMENT -> 500
                    else -> 20
                }

                // remember runs this once per composition, so the chosen state object stays fixed
                // even if editType changes later. text.value is the view model's own state object;
                // when the view model or that field is null, a new state holding an empty string
                // is used.
                val text = remember {
                    mutableStateOf(
                        when (editType) {
                            EditType.ANNOUNCEMENT -> viewModel?.welcomeTextState
                            else -> viewModel?.announcementState
                        } ?: mutableStateOf("")
                    )
                }

                // onSelect forwards the value it is given as NameEvent for ANNOUNCEMENT and
                // TextEvent otherwise, matching the events onCreate uses to seed each type.
                // onConfirm dispatches LeftRoomState or ExitRoomState by the same split.
                val callback = ActionHolder(
                    onSelect = {
                        when (editType) {
                            EditType.ANNOUNCEMENT -> viewModel?.dispatchEvent(NameEvent(it))
                            else -> viewModel?.dispatchEvent(TextEvent(it))
                        }
                    },
                    onConfirm = {
                        when (editType) {
                            EditType.ANNOUNCEMENT -> viewModel?.dispatchEvent(LeftRoomState.INSTANCE)
                            else -> viewModel?.dispatchEvent(ExitRoomState.INSTANCE)
                        }
                    },
                    onDismiss = { dismiss() }
                )
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Takes all the height left above the section; a throttled tap on this empty
                    // area dismisses the dialog.
                    Spacer(Modifier.fillMaxWidth().weight(1f).throttledClickDefault { dismiss() })
                    UserInfoSection(
                        text = title,
                        textState = text.value,
                        hint = hint,
                        maxLength = maxLength,
                        callbacks = callback
                    )
                }
            }
        }
    }

    /**
     * Only RefreshEvent is acted on, by closing the dialog; every other state is ignored.
     */
    override fun refreshUI(event: BaseViewState) {
        when (event) {
            is RefreshEvent -> {
                dismiss()
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.let { EffectBinder.bind(it, this) }
        // NAME sends TextEvent with roomNameState, and ANNOUNCEMENT sends NameEvent with
        // introState; each falls back to an empty string when null, and other types send nothing.
        when (editType) {
            EditType.NAME -> {
                val initText = viewModel?.roomNameState?.value ?: ""
                viewModel?.dispatchEvent(TextEvent(initText))
            }
            EditType.ANNOUNCEMENT -> {
                val initText = viewModel?.introState?.value ?: ""
                viewModel?.dispatchEvent(NameEvent(initText))
            }
            else -> {}
        }
    }
}
