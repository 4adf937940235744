/*
 * Draws an error illustration inside ContentContainer, with an optional centered message and an
 * optional retry button stacked beneath it. Passing null for text or onRetry removes that element
 * along with the spacer above it. By default the message uses the same string resource that
 * ErrorPanel shows. ErrorMessageDefaults supplies the retry label, which LoadingButton receives as
 * row content.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import widget.ContentContainer
import app.helpers.CommonHelper

/**
 * The default padding puts the image 138dp below the top with 46dp on each side. The default text
 * is resolved through stringResource, so it follows the current locale.
 */
@Composable
fun ErrorMessage(
    style: PaddingValues = PaddingValues(start = 46.dp, top = 138.dp, end = 46.dp, bottom = 0.dp),
    text: String? = stringResource(R.string.vr),
    onRetry: (() -> Unit)? = null
) {
    ContentContainer {
        Column(
            modifier = Modifier.padding(style),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier.size(width = 230.dp, height = 160.dp)
            )
            // When text is null, both the message and its 5dp spacer are skipped, so a retry
            // button sits 16dp below the image.
            if (text != null) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.qx),
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            }
            // When onRetry is null, no button is drawn. Otherwise the callback goes to
            // LoadingButton unchanged, on a 160 by 44 button.
            if (onRetry != null) {
                Spacer(modifier = Modifier.height(16.dp))
                LoadingButton(
                    onClick = onRetry,
                    height = 44f,
                    width = 160f,
                    content = ErrorMessageDefaults.RetryContent
                )
            }
        }
    }
}

/**
 * Keeping the label in an object means one lambda instance is created once and shared by every
 * ErrorMessage.
 */
object ErrorMessageDefaults {
    /** The retry button's label, as ErrorPanel's retry pill writes it. */
    val RetryContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ph),
            color = colorResource(id = R.color.qx),
            fontSize = CommonHelper.dpToPxComposable(16),
            fontWeight = FontWeight.SemiBold
        )
    }
}
