/*
 * Lays out the profile header: the avatar is pinned to the parent's top, the edit icon hangs off
 * the avatar's bottom-end corner, and a hint column sits 8dp below the avatar. The image prefers
 * an uploaded avatar over a preset one, and the hint shows only while nothing is uploaded.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.image.blur.CacheConfig
import app.ui.unit.nonScaledSp
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R

/**
 * Content of the profile header constraint layout: the avatar image, the edit icon
 * and, while no uploaded avatar is present, a hint with a pointer icon over a text.
 */
@Composable
fun ConstraintLayoutScope.ProfileHeaderContent(stateHolder: AvatarsProvider) {
    // The icon and hint blocks both capture avatarRef, so they move with the avatar.
    val (avatarRef, editIconRef, hintRef) = createRefs()

    val avatarUser = stateHolder.avatar.value
    // Uploaded wins over preset. If the avatar is null or both fields are null, an empty string is
    // passed.
    val avatarUrl = avatarUser?.uploaded ?: avatarUser?.preset ?: ""
    // Used both as placeholder and as error image
    val placeholder = R.drawable.img_7f080110
    // The builder is remembered, so one instance lasts across recompositions, and the default
    // CacheConfig decides caching.
    GlideAsyncImage(
        avatarUrl,
        null,
        Modifier.constrainAs(avatarRef, PaddingLayoutBlock).size(108.dp).clip(CircleShape),
        ContentScale.Crop,
        Alignment.Center,
        placeholder = placeholder,
        error = placeholder,
        requestBuilder = remember { GlideRequestBuilder(CacheConfig()) },
    )

    // With margins of -10dp and 4dp, the icon's bottom sits 10dp below the avatar's bottom and its
    // end 4dp inside the avatar's end.
    Image(
        painter = painterResource(R.drawable.img_7f080225),
        contentDescription = null,
        modifier = Modifier.size(35.dp).constrainAs(editIconRef, remember(avatarRef) { TrailingPaddingBlock(avatarRef) }),
    )

    // Only uploaded is checked, so an avatar with just a preset still shows the hint.
    if (avatarUser?.uploaded == null) {
        Column(
            modifier = Modifier.constrainAs(hintRef, remember(avatarRef) { LeadingPaddingBlock(avatarRef) }),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Shared by the icon size and the text padding, so changing it moves both.
            val spacing = 12.dp
            // The 12dp-by-6dp pointer is centered above the text by the column's alignment.
            Image(
                painter = painterResource(R.drawable.img_7f080289),
                contentDescription = null,
                modifier = Modifier.size(spacing, 6.dp),
            )
            // A translucent black pill with a 22dp corner radius, 20dp side padding and 12dp top
            // and bottom padding.
            Text(
                text = stringResource(R.string.jm),
                modifier = Modifier
                    .clip(RoundedCornerShape(22.dp))
                    .background(Color(0x99000000))
                    .padding(horizontal = 20.dp, vertical = spacing),
                color = Color.White,
                fontSize = nonScaledSp(14f),
                fontWeight = FontWeight.W500,
            )
        }
    }
}
