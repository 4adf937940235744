/*
 * Asks for confirmation before a language switch is applied. When called with updateImmediate
 * false, it builds an alert dialog whose message carries the option's display name, and the
 * dialog's confirm button runs LanguageSaveAction for that option. When updateImmediate is true,
 * it does nothing.
 */
package com.dalrarel.live.app.ui.me

import androidx.compose.material3.o0_2
import androidx.compose.ui.text.buildAnnotatedString
import com.live.darling.R
import com.live.darling.design.dialog.ComposeAlertDialog
import app.avatar.LanguageOption

class LanguageConfirmDialogAction(
    private val activity: LanguageSettingActivity
) : (LanguageOption, Boolean) -> Unit {
    override fun invoke(languageItem: LanguageOption, updateImmediate: Boolean) {
        if (!updateImmediate) {
            val msg = buildAnnotatedString {
                val msgValue = activity.getString(R.string.language_switch_message)
                // String.format fills the format specifiers of the language_switch_message
                // resource with displayName.
                append(String.format(msgValue, languageItem.displayName))
            }

            val title = buildAnnotatedString {
                append(activity.getString(R.string.language_switch_title))
            }
            val confirm = o0_2.i.getString(R.string.confirm, *emptyArray<Any>())
            ComposeAlertDialog().apply {
                content = msg
                this.title = title
                confirmText = confirm
                // Nothing is saved when the dialog is built; the save runs only if the user
                // presses confirm.
                onConfirm = LanguageSaveAction(this@LanguageConfirmDialogAction.activity, languageItem)
            }.show(activity.supportFragmentManager, null)
        }
    }
}
