/*
 * Shows a bottom-sheet style settings dialog built in Compose. It has a drag handle, a header
 * whose click dismisses the dialog, and a tag selector. The selector is fed by the view model's
 * `eventFlow2` and `selectedTag`. A chosen tag is handed to a `TagSelectHandler` built with this
 * dialog. `refreshUI` draws nothing, because the content reads the view model directly. Every
 * dismissal, including the header click, ends in `onDismiss`, which sends `ResumedState` to the
 * view model.
 */
package app.room.ui5

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.feature.live.chat.viewmodel.RoomSettingsViewModel
import com.live.darling.R
import app.ui.components.ContentLayouts
import app.util.findViewModelOwner
import app.live.room.ResumedState
import app.room.ui.RoomTagSelector
import app.base2.BaseViewState

class RoomSettingsDialog : gift.BaseDialogFragment() {
    /**
     * Resolved lazily from the owner's store, so holders of the same store get the same instance.
     */
    val viewModel: RoomSettingsViewModel by lazy {
        val owner = findViewModelOwner(this)
        ViewModelProvider(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )[RoomSettingsViewModel::class]
    }

    @Composable
    fun SettingsContent() {
        // Read on each composition of `SettingsContent`.
        val selected = viewModel.selectedTag.value
        val tags = viewModel.eventFlow2
        // `clip` comes before `background`, so the white fill gets the rounded top corners.
        // `requiredHeight` follows `navigationBarsPadding`, so the content is 300dp and the
        // navigation-bar inset is added on top of that height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .navigationBarsPadding()
                .requiredHeight(300.dp)
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The vertical padding is applied before the height. That gives 10 + 4 + 10 =
                // 24dp, which exactly fills the 24dp box and centres the 39x4dp bar.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .width(39.dp)
                        .height(4.dp)
                        .background(colorResource(R.color.ls), RoundedCornerShape(2.dp))
                )
            }
            // Dismissing from here also goes through `onDismiss` and sends `ResumedState`.
            ContentLayouts.Tabs(R.string.ae, R.drawable.ia, onTabClick = {
                dismiss()
            })
            RoomTagSelector(
                Modifier.padding(16.dp),
                tags,
                selectedTag = selected,
                onTagSelected = TagSelectHandler(this@RoomSettingsDialog)
            )
        }
    }

    /**
     * Both dimensions wrap their content, so the Compose column's own sizing decides the dialog
     * size.
     */
    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return 80
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The view is built from the inflater's context, and its content is set once when it is
        // created.
        return ComposeView(inflater.context).apply {
            setContent {
                SettingsContent()
            }
        }
    }

    override fun refreshUI(state: BaseViewState) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the base handling on every dismissal, whatever triggered it.
        viewModel.dispatchEvent(ResumedState.INSTANCE)
    }
}
