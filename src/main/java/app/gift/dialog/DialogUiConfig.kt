/*
 * Bundles the colors, color arrays and drawables used to style a gift dialog into one immutable
 * value object.
 */
package app.gift.dialog

import android.graphics.drawable.Drawable

/**
 * The generated equals and hashCode compare the two IntArray fields by identity, so configs with
 * equal array contents still differ.
 */
data class DialogUiConfig(
    val primaryColors: IntArray,
    val disableSendColors: IntArray,
    val primaryColor: Int,
    val tabNormalColor: Int,
    val tabSelectedColor: Int,
    val giftSelectedColor: Int,
    val batchDialogBgColor: Int,
    val batchItemSelectedTxtColor: Int,
    val batchItemUnselectedTxtColor: Int,
    val numDialogBgColor: Int,
    val goldTextColor: Int,
    val numTextColor: Int,
    val sendTextColor: Int,
    val memberNumTextColor: Int,
    val memberAvatarStrokeChooseColor: Int,
    val memberAvatarStrokeUnchooseColor: Int,
    val bagNormalDrawable: Drawable,
    val bagSelectDrawable: Drawable,
    val giftPlaceholderDrawable: Drawable,
    val giftGoldDrawable: Drawable,
    val defaultUserAvatarDrawable: Drawable,
)
