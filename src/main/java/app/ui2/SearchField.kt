/*
 * Builds a single-line masked text input bound to text state owned by the caller, with a leading
 * icon that toggles masking and a placeholder label. Each edit is written straight into the
 * MutableState the caller passes in, so the caller reads the current value from there. Masking
 * state is remembered inside the composable and starts hidden. After first composition a launched
 * effect requests focus, and the focus listener then opens the soft keyboard. The file also holds
 * a separate placeholder text composable and the height and background modifier lambda that the
 * field receives.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.LaunchedEffect
import com.live.darling.R
import app.blur.throttledClickDefault
import kotlinx.coroutines.delay
import app.helpers.CommonHelper
import widget.InputTextField

object SearchField {

    @Composable
    fun SearchInput(
        inputText: MutableState<String>
    ) {
        // 控制是否显示密码（false=可见明文，true=隐藏）
        val isPasswordHidden = remember { mutableStateOf(true) }

        // Recomputed on every recomposition from isPasswordHidden, so a tap on the icon switches
        // at once between masked and plain text.
        val visualTransformation =
            if (isPasswordHidden.value)
                // While hidden, each typed character is drawn as '*'.
                PasswordVisualTransformation('*')
            else
                VisualTransformation.None

        // 软键盘控制器
        val keyboardController = LocalSoftwareKeyboardController.current

        // 为输入框申请焦点
        val focusRequester = remember { FocusRequester() }

        // 构造输入框
        InputTextField(
            value = inputText.value,
            onValueChange = { inputText.value = it },
            modifier = Modifier
                .clip(RoundedCornerShape(12))
                .focusRequester(focusRequester)
                // 获得焦点时弹出软键盘
                .onFocusChanged {
                    // Only gaining focus opens the keyboard; losing focus leaves it as it is. The
                    // controller may be null, in which case nothing happens.
                    if (it.isFocused) {
                        keyboardController?.show()
                    }
                },
            placeholder = { LabelContent.labelContent() },
            maxLines = 1,
            maxLength = 24,
            leadingIcon = {
                Icon(
                    painter = painterResource(
                        id = if (isPasswordHidden.value) R.drawable.ti else R.drawable.lo
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .throttledClickDefault { isPasswordHidden.value = !isPasswordHidden.value },
                    tint = colorResource(R.color.gj)
                )
            },
            backgroundModifier = SearchFieldModifier,
            horizontalPadding = 16.dp,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = visualTransformation
        )
        // 延迟后自动请求焦点
        LaunchedEffect(Unit) {
            // With Unit as the key, this runs once each time the field enters composition; the 300
            // ms wait puts off focus, and with it the keyboard, until after the field first
            // appears.
            delay(300)
            // Gaining focus fires the onFocusChanged listener above, which shows the keyboard.
            focusRequester.requestFocus()
        }
    }

    @Composable
    fun showSearchPlaceholder() {
        // Local composable, visible only inside showSearchPlaceholder. It draws the text in the dx
        // colour at a size taken from the helper given 13.
        @Composable
        fun SPlaceholder() {
            // 设置文字内容
            val placeholderText = stringResource(R.string.h_)

            // 设置文字颜色
            val color = colorResource(R.color.dx)

            // 设置文字大小
            val fontPx = CommonHelper.dpToPxComposable(13)

            // 初始化文字内容
            Text(
                text = placeholderText,
                color = color,
                fontSize = fontPx
            )
        }
        SPlaceholder()
    }

    /**
     * Typed as a composable receiver lambda because colorResource may only be called during
     * composition. It is passed as backgroundModifier and fixes the height at 48 dp.
     */
    val SearchFieldModifier: @Composable Modifier.() -> Modifier = {
        // 为输入框添加修饰
        this
            // 设置高度
            .height(48.dp)
            // 设置背景颜色
            .background(colorResource(R.color.ok))
    }
}
