/*
 * Shows a video chat message as a 130 dp rounded square thumbnail with a play icon centred on top.
 * Tapping the thumbnail passes a one-item list holding the video's URI string to v1_2.playVideos,
 * using remoteUri when present and localUri otherwise.
 */
package agency.recharge.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.im.VideoMessageContent
import java.util.Collections
import app.blur.throttledClickDefault as addPreviewClick

@Composable
fun VideoMessageThumbnail(
    content: VideoMessageContent,
) {
    // A null thumbnail URI is replaced with an empty string before it is given to the image
    // loader.
    val videoUri = content.thumbUri ?: ""

    Box(
        Modifier.height(130.dp)
            .width(130.dp)
            .clip(RoundedCornerShape(6.dp)),
        contentAlignment = Alignment.Center
    ) {
        GlideAsyncImage(
            model = videoUri,
            contentDescription = null,
            modifier = Modifier
                .height(130.dp)
                .width(130.dp)
                .addPreviewClick {
                    val remoteUri = content.remoteUri
                    // Prefer the remote copy; otherwise use the local file.
                    val image = if (remoteUri != null) {
                        remoteUri
                    } else {
                        content.localUri
                    }
                    // When both URIs are null, the tap does nothing.
                    if (image != null) {
                        v1_2.playVideos(Collections.singletonList(image.toString()))
                    }
                }
        )
        // This is drawn after the thumbnail, so the 36 dp play icon sits above it, centred by the
        // Box's contentAlignment.
        Image(
            painter = painterResource(id = R.drawable.message_video_play),
            contentDescription = null,
            modifier = Modifier.size(36.dp)
        )
    }

}
