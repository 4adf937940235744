/*
 * Holds prebuilt composable lambdas for the fun page: one empty content, one label text, and four
 * grid title items that differ only in which string resource they pass to
 * CasualGameComposables.RenderTitle. Each lambda takes the composer and the changed flags. It
 * first checks whether the masked flags match and the composer is skipping, and then either skips
 * to the group end or emits its content. Because they are values on an object, the same instances
 * are reused across compositions.
 */
package app.casual.ui

import androidx.compose.material3.Text
import colors.ComposeColors
import com.live.darling.R
import app.helpers.CommonHelper
import composable.ComposableLambdaInstance
import grid.GridItemScope
import app.compose.util.Composer
import text.TextWeight

object FunComposables {
    /**
     * The body either skips or does nothing, so this lambda never emits any UI in either case.
     */
    val emptyContent: ComposableLambdaInstance =
        ComposableLambdaInstance({ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }, 1473058458, false)

    /**
     * Emits one Text whose string, colour and size are all read through the composer, so this
     * lambda must run inside composition.
     */
    val labelText: ComposableLambdaInstance =
        ComposableLambdaInstance({ composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val text = androidx.compose.ui.res.stringResource(R.string.at, composer)
                val color = ComposeColors.color(R.color.tg, composer)
                val weight = TextWeight.label
                // The size comes from CommonHelper.textSize given 14, not from 14 used directly.
                val fontSize = CommonHelper.textSize(14, composer)
                val layoutModifier =
                    androidx.compose.foundation.layout.v_2.h(androidx.compose.ui.Modifier, 0.0f, 10, 1)
                // Text takes its arguments by position: text, modifier, colour, size, then weight
                // in sixth place, so adding or moving any argument changes which parameter
                // receives each value.
                Text(
                    text,
                    layoutModifier,
                    color,
                    fontSize,
                    null,
                    weight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196656,
                    0,
                    131024
                )
            }
        }, -1487145058, false)


    /**
     * The grid item scope is ignored, and the skip test uses mask 0x51 against 16, unlike the 0xb
     * against 2 test in the two lambdas without a scope.
     */
    val firstTitleItem: ComposableLambdaInstance =
        ComposableLambdaInstance({ _: GridItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The resource id and zero flags go straight to the shared title renderer, so the
                // look of all four title items is set there.
                CasualGameComposables.RenderTitle(R.string.ib, composer, 0)
            }
        }, 1928333271, false)


    val secondTitleItem: ComposableLambdaInstance =
        ComposableLambdaInstance({ _: GridItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // This item is the same as the first title item except for the string resource.
                CasualGameComposables.RenderTitle(R.string.c9, composer, 0)
            }
        }, 2029843790, false)


    val thirdTitleItem: ComposableLambdaInstance =
        ComposableLambdaInstance({ _: GridItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // This item is the same as the first title item except for the string resource.
                CasualGameComposables.RenderTitle(R.string.xh, composer, 0)
            }
        }, 24352911, false)


    val fourthTitleItem: ComposableLambdaInstance =
        ComposableLambdaInstance({ _: GridItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // This item is the same as the first title item except for the string resource.
                CasualGameComposables.RenderTitle(R.string.o4, composer, 0)
            }
        }, -1981137968, false)

}
