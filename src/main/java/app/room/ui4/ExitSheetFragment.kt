/*
 * Shows a centered, dimmed Compose dialog with two icon-and-label buttons: one minimizes the
 * current room and the other exits it, each through RoomManager.instance, and then the dialog
 * dismisses itself. createContentView hosts SheetContent in a ComposeView, and SheetContent lays
 * out the two ActionButton calls. The base dialog class reads the theme, width, gravity and dim
 * overrides to size and place the window. The dialog keeps no state of its own, and refreshUI
 * ignores every view state.
 */
package app.room.ui4

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base2.BaseViewState
import gift.BaseDialogFragment
import app.blur.throttledClickable
import app.room.RoomManager
import com.live.darling.data.model.localmodel.live.RoomLevelType
import com.live.darling.R

/**
 * ExitSheetFragment - Dialog offering to minimize or leave the room.
 *
 * Provides two options:
 * - Minimize: Minimize room
 * - Exit: Leave room completely
 *
 * Tapping anywhere outside the two buttons dismisses the dialog.
 */
class ExitSheetFragment : gift.BaseDialogFragment() {

    companion object {
        const val ZERO_INDEX: Int = 0
    }

    /**
     * Compose UI content for the exit sheet.
     */
    @Composable
    fun SheetContent() {
        // Any tap inside the column that the icons do not consume, such as on the padding or the
        // 61dp spacer, dismisses the dialog through the throttled click.
        Column(
            modifier = Modifier.throttledClickable { dismiss() }.wrapContentHeight().background(colorResource(id = R.color.exit_sheet_background)).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Minimize button
            ActionButton(
                labelRes = R.string.room_button_minimize,
                iconRes = R.drawable.ic_dark_minimize,
                onClick = {
                    RoomManager.instance.minimizeRoom()
                    dismiss()
                }
            )

            Spacer(modifier = Modifier.height(61.dp))

            // Exit button
            ActionButton(
                labelRes = R.string.room_button_exit,
                iconRes = R.drawable.ic_dark_exit,
                onClick = {
                    RoomManager.instance.exitRoom(true, RoomLevelType.EXIT_BUTTON)
                    dismiss()
                }
            )
        }
    }

    /**
     * Action button component: a clickable icon with a label below it.
     */
    @Composable
    fun ActionButton(
        labelRes: Int,
        iconRes: Int,
        onClick: () -> Unit
    ) {
        // The icon, spacer and label go straight into the caller's Column with no wrapper of their
        // own, so they stack vertically and take the parent's horizontal centering.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.clickable { onClick() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label has no click handler, so a tap on it reaches the Column's throttled dismiss
        // rather than onClick.
        Text(
            text = stringResource(id = labelRes),
            color = colorResource(id = R.color.sheet_primary),
            fontSize = 18.sp
        )
    }

    override fun getTheme(): Int {
        return R.style.sheet_dialog_theme
    }

    override fun getContentWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Together with the theme, wrap-content width and centered gravity above, this dims the area
     * behind the dialog by 0.8.
     */
    override fun getDimAmount(): Float {
        return 0.8f
    }

    /**
     * A new ComposeView is built each time the base class asks for content, and requireContext
     * means this must run while the fragment is attached.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SheetContent()
            }
        }
    }

    override fun refreshUI(viewState: BaseViewState) {
        // No events to handle
    }
}
