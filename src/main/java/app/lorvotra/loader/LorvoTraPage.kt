package app.lorvotra.loader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.v1_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.createSlots
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.dalrarel.basic.ui.compose.paging.PagingController
import com.dalrarel.basic.ui.compose.paging.PagingLayout
import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel

/**
 * The game hall page over [viewModel]'s lists, paged by this controller: the casual games (cover
 * and name; a tap runs [onGameOpen] and opens the game's room through the router) and, when
 * [showFriends], the friends in rooms under them. (The hall's fuller section composables, in
 * app.casual.ui, wait for their item widgets.)
 */
@Composable
fun PagingController.LorvoTraPage(viewModel: LorvoTraViewModel, showFriends: Boolean, onGameOpen: () -> Unit) {
    val controller = this
    PagingLayout(
        controller = controller,
        stateContent = createSlots(onRetry = { controller.reset() }),
        contentPadding = PaddingValues(start = 14.dp, end = 14.dp, bottom = 44.dp),
    ) {
        items(viewModel.stepLiveData.size) { index ->
            val game = viewModel.stepLiveData[index].room
            Box(
                Modifier.padding(top = 10.dp).fillMaxWidth().aspectRatio(1.9130435f)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable {
                        onGameOpen()
                        v1_2.u2(game.type, "fun_page", 0L)
                    }
            ) {
                GlideAsyncImage(model = game.image, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Text(
                    text = game.gameName,
                    modifier = Modifier.align(Alignment.CenterStart).padding(start = 20.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        if (showFriends) {
            items(viewModel.resultLiveData.size) { index ->
                val user = viewModel.resultLiveData[index].user?.user
                Text(
                    text = user?.nickname.orEmpty(),
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth()
                        .clickable(enabled = user != null) { user?.let { v1_2.o2(it, "fun_page") } },
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
