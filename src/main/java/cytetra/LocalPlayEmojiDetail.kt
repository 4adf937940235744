/*
 * Describes a locally played emoji that shows the drawable for its rolled result. create maps a
 * result from 1 to 6 onto the matching dice drawable and attaches a fixed animation file. Any
 * other result yields null.
 */
package cytetra

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.live.darling.R
import com.live.darling.data.model.common.ScaleSvgaInfo
import com.live.darling.design.emoji.PlayEmojiType

data class LocalPlayEmojiDetail(
  val type: PlayEmojiType,
  val result: Int,
  @DrawableRes val resultId: Int,
  val svga: ScaleSvgaInfo,
) : EmojiDetail() {

  companion object {
    fun create(type: PlayEmojiType, result: Int): LocalPlayEmojiDetail? {
      // The lookup runs before the type check. For example, a result of 7 returns null for every
      // type, while 3 picks emoji_dice_3.
      val resultId = mapOf(
        1 to R.drawable.emoji_dice_1,
        2 to R.drawable.emoji_dice_2,
        3 to R.drawable.emoji_dice_3,
        4 to R.drawable.emoji_dice_4,
        5 to R.drawable.emoji_dice_5,
        6 to R.drawable.emoji_dice_6,
      )[result] ?: return null

      // Used as an expression without an else branch, this when must stay exhaustive, so a new
      // play type needs its own branch here to compile.
      return when (type) {
        PlayEmojiType.Dice -> LocalPlayEmojiDetail(
          type = type,
          result = result,
          resultId = resultId,
          svga = ScaleSvgaInfo("emoji_fun_dice.svga", 1.0f),
        )
      }
    }
  }

  @Composable
  override fun render() {
    Image(
      painter = painterResource(resultId),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
    )
  }

  /**
   * Unlike the dynamic emoji's fixed 1, this ratio comes from the animation info's radio field.
   */
  override fun getAspectRatio(): Float {
    return svga.radio
  }
}
