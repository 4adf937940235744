/*
 * Builds the phone login input row and its submit button, which share one PhoneInputState.
 * CountryCodeField shows the state's number and forwards only digit-only edits to onDigitsChange.
 * It also places a country chip as the leading icon; the chip reads the CountryProvider's current
 * country and calls the provider on tap. PhoneInputField reads the same number and error holders,
 * so the button's enabled look follows what has been typed and validated.
 */
package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.live.darling.R
import com.live.darling.data.model.common.Country
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.login.ui.CountryProvider
import app.phoneui.PhoneInputState
import app.helpers.CommonHelper.dpToPxComposable as fixedSp
import app.blur.fixedSpacer
import app.blur.throttledClickDefault
import app.ui.components.LoadingButton
import widget.InputTextField

/**
 * Draws a 36 dp rounded chip holding the country's image, its area code and a trailing icon. A
 * null country still renders, with an empty image source and empty text through orEmpty. Taps
 * reach onClick through the throttled click modifier.
 */
@Composable
fun CountryItem(country: Country?, onClick: () -> Unit) {
    Box(
        Modifier
            .height(36.dp)
            .padding(end = 10.dp)
            .clip(RoundedCornerShape(8.dp))
            .throttledClickDefault(onClick = onClick)
    ) {
        Row(
            Modifier
                .fillMaxHeight()
                .background(colorResource(R.color.xrr))
                .padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GlideAsyncImage(
                country?.image.orEmpty(), null,
                Modifier
                    .size(22.dp, 15.dp)
            )
            fixedSpacer(1.dp)
            Text(
                country?.displayAreaCode.orEmpty(),
                color = colorResource(R.color.ji),
                fontSize = fixedSp(14)
            )
            Icon(
                painterResource(id = R.drawable.jx), null,
                tint = colorResource(R.color.os)
            )
        }
    }
}

/**
 * Renders a loading button, not a text field. It takes isError and phoneNumber from the state.
 * With a null state it falls back to a local false and an empty string, so the button stays
 * disabled.
 */
@Composable
fun PhoneInputField(
    state: PhoneInputState? = null,
    onClick: () -> Unit = {},
) {
    val isError = remember { state?.isError ?: mutableStateOf(false) }
    val value = remember { state?.phoneNumber ?: mutableStateOf("") }
    // Enabled only while there is input and no error
    val enabled = !isError.value && value.value.isNotEmpty()
    LoadingButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        // The text color follows enabled. For example, empty input or an error gives the xrr
        // color, which is also the chip background in CountryItem.
        Text(
            stringResource(R.string.lk),
            color = colorResource(if (enabled) R.color.qx else R.color.xrr),
            fontSize = fixedSp(18),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the editable number with the country chip as its leading icon. The number comes from
 * PhoneInputState and the country from CountryProvider, whose onClick runs when the chip is
 * tapped. The field uses the padded 48 dp background modifier.
 */
@Composable
fun CountryCodeField(
    state: PhoneInputState,
    provider: CountryProvider,
) {
    // The field shows state.phoneNumber directly, so rejected input leaves the previous text on
    // screen.
    InputTextField(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp)),
        value = state.phoneNumber.value,
        onValueChange = { text ->
            // Only all-digit input is passed on
            if (text.all { it.isDigit() }) {
                // For example, "12a" is dropped and "123" is forwarded. An empty string also
                // passes all, so clearing the field reaches onDigitsChange.
                state.onDigitsChange(text)
            }
        },
        backgroundModifier = PaddedBackgroundModifier,
        horizontalPadding = 6.dp,
        placeholder = {},
        leadingIcon = {
            CountryItem(
                country = provider.state.value,
                onClick = { provider.onClick() }
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )
}
