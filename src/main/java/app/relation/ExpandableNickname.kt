package app.relation

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.helpers.CommonHelper
import com.live.darling.data.model.user.BizUserInfo

/** A visitor row's nickname: one line, the whole name on a tap (paid rows, whose tap opens the noble page, stay one line). */
@Composable
fun ExpandableNickname(user: BizUserInfo?, isPay: Boolean) {
    var expanded by remember { mutableStateOf(false) }
    Text(
        text = user?.nickname ?: "",
        color = Color(0xFF0B0C20),
        fontSize = CommonHelper.dpToPxComposable(15),
        fontWeight = FontWeight.Medium,
        maxLines = if (expanded) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis,
        modifier = if (isPay) Modifier else Modifier.clickable { expanded = !expanded },
    )
}
