/*
 * Draws a padded column of debug network settings and writes each one to a field of
 * DeviceEasterEggStore and, through its sharedEditor, to the stored key. The caller owns and
 * passes in the country and channel text as MutableState. The switch state and both delay texts
 * are remembered here. Typing writes nothing: only a Save tap, a clear icon or a switch toggle
 * writes to the store.
 */
package app.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.blur.fixedSpacer
import app.blur.heightSpacer
import app.storage.DeviceEasterEggStore
import app.ui.components.LabelComposables

/**
 * The debug page's custom network config (the first commit's NetworkConfigContent, drawn by hand there): the
 * country and channel the requests carry, the refresh-token switch and the two token delays, each row saved
 * to DeviceEasterEggStore and its stored key by its Save button.
 */
@Composable
internal fun NetworkConfigSection(cou: MutableState<String>, screen: EasterEggFragment, cha: MutableState<String>) {
    Column(modifier = Modifier.padding(10.dp)) {
        Text(text = "Custom network config")
        Text(text = "All will be clear when easter egg is close")
        heightSpacer(10)
        // The country row's clear action is ClearCouPrefAction, which also receives the fragment.
        // Save writes whatever text the field holds, including empty text.
        ConfigRow("[cou]", cou, ClearCouPrefAction(cou, screen)) {
            DeviceEasterEggStore.customNetworkCountry = cou.value
            DeviceEasterEggStore.sharedEditor.putString(DeviceEasterEggStore.Keys.CUSTOM_NETWORK_COUNTRY, cou.value)
        }
        heightSpacer(10)
        // Clearing the channel empties the field and writes null to both the store field and the
        // stored key. Saving an empty field instead stores the empty string.
        ConfigRow("[cha]", cha, {
            cha.value = ""
            DeviceEasterEggStore.customNetworkChannel = null
            DeviceEasterEggStore.sharedEditor.putString(DeviceEasterEggStore.Keys.CUSTOM_NETWORK_CHANNEL, null)
        }) {
            DeviceEasterEggStore.customNetworkChannel = cha.value
            DeviceEasterEggStore.sharedEditor.putString(DeviceEasterEggStore.Keys.CUSTOM_NETWORK_CHANNEL, cha.value)
        }
        heightSpacer(10)
        // Read once, on first composition.
        val unable = remember { mutableStateOf(DeviceEasterEggStore.unableRefreshToken) }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Unable RefreshToken")
            // Each toggle updates the local state that drives the switch and writes the new value
            // through at once, with no Save step.
            Switch(checked = unable.value, onCheckedChange = { checked: Boolean ->
                unable.value = checked
                DeviceEasterEggStore.unableRefreshToken = checked
                DeviceEasterEggStore.sharedEditor.putBoolean(DeviceEasterEggStore.Keys.UNABLE_REFRESH_TOKEN, checked)
            })
        }
        heightSpacer(10)
        // The delays are edited as text, in milliseconds; text that is no number saves 0.
        val refreshDelay = remember { mutableStateOf(DeviceEasterEggStore.delayRefreshTokenRequest.toString()) }
        // KeyboardType.Number only picks the soft keyboard, so the field can still hold other
        // text. Typing "250" and tapping Save stores 250, while "2.5" or an empty field stores 0.
        // The field keeps showing the typed text after the save.
        ConfigRow("Delay RefreshToken", refreshDelay, ClearTextAction(refreshDelay), KeyboardType.Number) {
            DeviceEasterEggStore.delayRefreshTokenRequest = refreshDelay.value.toLongOrNull() ?: 0L
            DeviceEasterEggStore.sharedEditor.putLong(DeviceEasterEggStore.delayRefreshTokenRequest, DeviceEasterEggStore.Keys.DELAY_REFRESH_TOKEN_REQUEST)
        }
        heightSpacer(10)
        val imTokenDelay = remember { mutableStateOf(DeviceEasterEggStore.delayImTokenRequest.toString()) }
        ConfigRow("Delay Get ImToken", imTokenDelay, ClearTextAction(imTokenDelay), KeyboardType.Number) {
            DeviceEasterEggStore.delayImTokenRequest = imTokenDelay.value.toLongOrNull() ?: 0L
            DeviceEasterEggStore.sharedEditor.putLong(DeviceEasterEggStore.delayImTokenRequest, DeviceEasterEggStore.Keys.DELAY_IM_TOKEN_REQUEST)
        }
    }
}

/** A label, a one-line field with a clear icon, and a 50dp Save button. */
@Composable
private fun ConfigRow(
    label: String,
    value: MutableState<String>,
    onClear: () -> Unit,
    keyboardType: KeyboardType = KeyboardType.Text,
    onSave: () -> Unit
) {
    // onSave is the last parameter so callers can pass it as a trailing lambda while leaving
    // keyboardType at its Text default, as the country and channel rows do.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label)
        fixedSpacer(5)
        ConfigField(value, onClear, keyboardType)
        fixedSpacer(5)
        LabelComposables.SmallLabel("Save", width = 50.dp, onClick = onSave)
    }
}

/**
 * The RowScope receiver gives access to weight(1f), so the field takes the width left after the
 * label, both 5dp spacers and the 50dp Save label. No keyboard action is set, so pressing Done
 * saves nothing, and only the Save label commits the text.
 */
@Composable
private fun RowScope.ConfigField(value: MutableState<String>, onClear: () -> Unit, keyboardType: KeyboardType) {
    TextField(
        value = value.value,
        onValueChange = TextFieldValueSetter(value),
        modifier = Modifier.weight(1f),
        trailingIcon = {
            IconButton(onClick = onClear) { Icon(imageVector = Icons.Filled.Clear, contentDescription = null) }
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        maxLines = 1
    )
}
