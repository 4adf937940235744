/*
 * Two composables draw a recommended-user card with the same size, corner shape and background:
 * one filled from a RecommendUser, one empty. A list can swap one for the other without its rows
 * changing height.
 */
package call.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.data.model.recommend.RecommendUser

/** A recommended user's card: the avatar filling it, the name and age at its foot. */
@Composable
fun RecommendUserInfo(user: RecommendUser) {
    // The clip comes before the background, so both the fill and the cropped avatar drawn inside
    // take the 12 dp rounded corners.
    Box(Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A2A))) {
        // Crop scales the avatar to cover the whole card and cuts off what overflows; the content
        // description is null.
        GlideAsyncImage(user.userInfo?.avatar?.url, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // Each missing part becomes empty, so "Ann" aged 25 reads "Ann  25", and with no userInfo
        // only the two spaces remain; long text is cut to one line with an ellipsis.
        Text(
            "${user.userInfo?.nickname.orEmpty()}  ${user.userInfo?.age ?: ""}",
            Modifier.align(Alignment.BottomStart).padding(start = 10.dp, end = 10.dp, bottom = 26.dp),
            color = Color.White, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
    }
}

/** An empty card where no user is recommended. */
@Composable
fun RecommendUserPlaceholder() {
    // This modifier chain repeats RecommendUserInfo's and must change with it, or the two cards
    // would differ in size.
    Box(Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A2A)))
}
