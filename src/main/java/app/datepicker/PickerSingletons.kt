/*
 * Holds the dismiss button's label as one shared composable lambda, so each PickerSheet passes the
 * same instance.
 */
package app.datepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper
import com.live.darling.R

object PickerSingletons {

    /**
     * Has a ColumnScope receiver, so it can only run inside a column scope.
     */
    val labelContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.en),
            fontSize = CommonHelper.dpToPxComposable(18),
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.qx),
        )
    }
}
