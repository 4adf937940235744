/*
 * Lets the user edit one text value in a character-counted field and returns it to the caller.
 * initialize copies the title, length limit, text and empty-allowed flag from intent extras into
 * Compose state. Content then passes that state and the entry callbacks to CharCounterField.
 * Typing updates the content state, and the length editor callback returns that state under
 * edit_result.
 */
package com.dalrarel.live.app.ui.me

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableLongStateOf
import app.avatar.CharCounterField
import app.avatar.EditTextPropertyEntryPoint
import app.base2.BaseViewState
import app.base2.ComposeActivity
import app.blur.densitySpacer

class EditTextPropertyActivity : ComposeActivity() {

    private val title = mutableStateOf("")
    private val max_length = mutableLongStateOf(0L)
    private val content = mutableStateOf("")
    private val enable_empty = mutableStateOf(false)
    private val entry = object : EditTextPropertyEntryPoint {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // edit_result.
        override fun getTitleEditor(): () -> Unit = {
            finish()
        }
        override fun getLengthEditor(): () -> Unit = {
            Intent().apply {
                putExtra("edit_result", content.value)
            }.also { intent ->
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        override fun getContentEditor(): (String) -> Unit = { content.value = it }
    }

    override fun initialize() {
        title.value = intent.getStringExtra("title").orEmpty()
        // A missing extra gives a limit of 0.
        max_length.value = intent.getLongExtra("max_length", 0L)
        content.value = intent.getStringExtra("content").orEmpty()
        enable_empty.value = intent.getBooleanExtra("enable_empty", false)
    }

    override fun refreshUI(event: BaseViewState) {
    }

    @Composable
    override fun Content() {
        Column {
            densitySpacer()
            // content is passed as its state holder, so the field recomposes when the content
            // editor changes it. toInt keeps only the low 32 bits of a limit above Int.MAX_VALUE.
            CharCounterField(title.value, content, enable_empty, "", max_length.value.toInt(), entry)
        }
    }

}
