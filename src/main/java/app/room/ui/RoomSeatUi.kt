/*
 * Renders one room member's seat row in Compose. On the left is a 48dp circular avatar with an
 * animated wear frame, on the right an optional caller-supplied slot, and a name row fills the
 * space between them. UserSeat places the three parts with ConstraintLayout and hands the middle
 * part to UserNameRow, which draws a gradient nickname, an optional first medal and an owner or
 * admin badge. The avatar loads through GlideAsyncImage, which takes its request builder from
 * GlideRequestFactory. GlideImageListener passes Glide callbacks on to a remembered listener and
 * reports decoded images above set byte thresholds to AppLogger.
 */
package app.room.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.blur.throttledClickDefault
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import com.live.darling.R
import com.live.darling.data.model.room.RoomUserInfo
import com.live.darling.data.model.room.RoomUserRole
import app.ui.components.AnimationImage
import app.ui.components.buildGradient
import app.image.blur.CacheConfig
import app.image.blur.DrawableRequestListener
import app.image.blur.rememberGlideState as rememberDrawableRequestListener
import app.glide2.DrawableTarget
import app.glide2.GlideExtension as ImageOptions
import com.bumptech.glide.request.target.Target as ImageTarget
import app.logging.AppLogger
import app.helpers.CommonHelper.dpToPxComposable as dpToSp

/**
 * Lays out one seat at a fixed 76dp height and hands the same info back to onClick on tap. The
 * click modifier is attached even when onClick is null, so such a row reacts to taps but does
 * nothing.
 */
@Composable
fun UserSeat(
  info: RoomUserInfo,
  onClick: ((RoomUserInfo) -> Unit)? = null,
  content: (@Composable BoxScope.() -> Unit)? = null,
) {
  val interactModifier =
    Modifier
      .fillMaxWidth()
      .height(76.dp)
      .throttledClickDefault {
        onClick?.invoke(info)
      }

  ConstraintLayout(modifier = interactModifier) {
    // The avatar is pinned to the start, the content slot to the end, and the name is stretched
    // across the gap between them.
    val (avatarRef, nameRef, contentRef) = createRefs()

    Box(
      modifier =
        Modifier
          .wrapContentSize()
          .constrainAs(avatarRef) {
            centerVerticallyTo(parent)
            start.linkTo(parent.start)
          },
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.width(8.dp))

        Box(contentAlignment = Alignment.Center) {
          val imageUrl = info.baseUser.avatar?.smallerUrl.orEmpty()

          // A new CacheConfig is built on every recomposition, so a new GlideRequestFactory is
          // passed each time. Its values decide the disk strategy and whether the memory cache is
          // skipped.
          val cacheConfig = CacheConfig()
          val requestListener = rememberDrawableRequestListener()
          val options =
            remember {
              // Calling copy() inside remember gives this seat its own options instance, which
              // survives recompositions.
              ImageOptions.DEFAULT.copy()
            }
          // Keyed on requestListener, so the wrapper is rebuilt only when the remembered listener
          // changes.
          val listener =
            remember(requestListener) {
              GlideImageListener(requestListener)
            }

          GlideAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier =
              Modifier
                .size(48.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
            alignment = Alignment.Center,
            alpha = 1f,
            placeholder = R.drawable.qa,
            error = R.drawable.qa,
            listener = listener,
            options = options,
            requestBuilder = GlideRequestFactory(cacheConfig),
          )

          val privilege = info.baseUser.privilege

          // The centered Box puts this 70dp wear over the 48dp avatar, so it frames the avatar
          // with 11dp spare on each side.
          AnimationImage(
            animationResource = privilege?.avatarWear,
            modifier = Modifier.size(70.dp),
          )
        }
      }
    }

    Box(
      modifier =
        Modifier
          .wrapContentSize()
          .constrainAs(contentRef) {
            centerVerticallyTo(parent)
            end.linkTo(parent.end)
          },
    ) {
      // The slot runs in this Box's BoxScope, so callers can align items inside the right-hand
      // area.
      content?.invoke(this)
    }

    UserNameRow(
      modifier =
        Modifier
          .fillMaxWidth()
          .constrainAs(nameRef) {
            centerVerticallyTo(parent)
            // fillToConstraints sets the width to the gap between the avatar's end and the
            // content's start, so a long name cannot run under the slot. The two-anchor linkTo
            // repeats the start and end links with the default centered bias.
            width = Dimension.fillToConstraints
            start.linkTo(avatarRef.end)
            end.linkTo(contentRef.start)
            linkTo(avatarRef.end, contentRef.start)
          },
      info = info,
    )
  }
}

@Composable
fun UserNameRow(
  modifier: Modifier,
  info: RoomUserInfo,
) {
  Box(
    modifier = modifier,
    contentAlignment = Alignment.CenterStart,
  ) {
    // Only the owner and admin roles get a badge; any other role shows none.
    val isOwner = info.userRole == RoomUserRole.ROOM_USER_ROLE_OWNER
    val isAdmin = info.userRole == RoomUserRole.ROOM_USER_ROLE_ADMIN

    Row(
      verticalAlignment = Alignment.CenterVertically,
    ) {
      val nickName = info.baseUser.nickname
      val privilege = info.baseUser.privilege
      // Each entry's value is wrapped in a Color. With no privilege or no nameColors the list is
      // empty, and buildGradient then has only R.color.zy to work with.
      val nameColors =
        privilege
          ?.nameColors
          .orEmpty()
          .map {
            Color(it.value)
          }

      // weight(1f, fill = false) lets a long name shrink and ellipsize on one line so the medal
      // and badge keep their space, while a short name keeps its natural width.
      Text(
        text = nickName,
        modifier =
          Modifier
            .wrapContentWidth()
            .weight(1f, fill = false)
            .wrapContentHeight(),
        fontSize = dpToSp(14),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(brush = buildGradient(nameColors, colorResource(R.color.zy))),
      )

      // The medal is drawn only when firstMedal is non-null, after a 2dp gap.
      if (info.baseUser.privilege?.firstMedal != null) {
        Spacer(Modifier.width(2.dp))
        AnimationImage(
          animationResource = info.baseUser.privilege?.firstMedal,
          modifier = Modifier.size(18.dp),
        )
      }

      // Owner is checked first, so an owner gets e7 and an admin gets l1.
      if (isOwner || isAdmin) {
        Spacer(Modifier.width(4.dp))
        Image(
          painter = painterResource(if (isOwner) R.drawable.e7 else R.drawable.l1),
          contentDescription = null,
          modifier = Modifier.size(14.dp),
        )
      }
    }
  }
}

/**
 * Builds the Glide request for the avatar. Disk caching follows the config's disk setting, and the
 * memory cache is skipped whenever the config's memory flag is false.
 */
private class GlideRequestFactory(
  private val cacheConfig: CacheConfig,
) : (Context) -> RequestBuilder<Drawable> {
  override fun invoke(context: Context): RequestBuilder<Drawable> =
    Glide
      .with(context)
      .asDrawable()
      .diskCacheStrategy(cacheConfig.disk.toGlideDiskCache())
      .skipMemoryCache(!cacheConfig.memory)
      .placeholder(0)
}

/**
 * Forwards Glide's load callbacks to backingListener. Both callbacks return false, so Glide still
 * runs its normal target handling after the backing listener has been told.
 */
private class GlideImageListener(
  private val backingListener: DrawableRequestListener,
) : DrawableTarget {
  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: ImageTarget<Drawable>,
    isFirstResource: Boolean,
  ): Boolean {
    backingListener.onLoadFailed(e, model, target, isFirstResource)
    return false
  }

  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: ImageTarget<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean,
  ): Boolean {
    backingListener.onResourceReady(resource, model, target, dataSource, isFirstResource)
    return false
  }

  // Reports images whose decoded size passes the memory thresholds.
  override fun notifyChanged(
    size: Int,
    model: Any,
  ) {
    // Sizes are compared in bytes. 10 MiB or more is reported with type "error", 2 MiB up to just
    // under 10 MiB with type "warn", and anything smaller is not reported. For example, 3,145,728
    // bytes (3 MiB) fails the first check and passes the second, so it is reported as a warning.
    if (size >= 10 * 1024 * 1024) {
      AppLogger.report(
        "GlideImageSizeOverflow",
        "load $model with error memory size $size",
        mapOf("type" to "error", "model" to model, "size" to size),
      )
    } else if (size >= 2 * 1024 * 1024) {
      AppLogger.report(
        "GlideImageSizeOverflow",
        "load $model with warning memory size $size",
        mapOf("type" to "warn", "model" to model, "size" to size),
      )
    }
  }
}
