package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper
import com.live.darling.R

/** The phone number a page is about: area code [label] and number [phone]. */
@Composable
fun ActionText(label: String, phone: String) {
    Text(
        text = "$label $phone",
        color = colorResource(R.color.ji),
        fontSize = CommonHelper.dpToPxComposable(14),
        fontWeight = FontWeight.Bold
    )
}
