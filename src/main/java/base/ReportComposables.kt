package base

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/** The report screen's fixed slots: the empty placeholder of its text field and its submit label. */
object ReportComposables {
    val emptyTextLambda: @Composable () -> Unit = {
        Text(text = "", color = colorResource(R.color.zv), fontSize = dpToPxComposable(14))
    }

    val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.report_submit), color = colorResource(R.color.qx), fontSize = dpToPxComposable(16f), fontWeight = FontWeight.SemiBold)
    }
}
