package chat.gift

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import com.live.darling.data.model.user.BizUserInfo
import app.image.blur.GlideImageContentKt
import app.ui.components.LabelComposables

/**
 * Draws a 130 by 44 button for the user, with an optional arrow image laid over it.
 */
public object UserInfoSection {
    @JvmStatic
    public fun showUserInfo(
        userInfo: BizUserInfo,
        showAction: Boolean,
        composer: androidx.compose.runtime.Composer,
        changedFlags: Int,
    ) {
        val composerRef = composer.h(518889005)
        val container = androidx.compose.ui.Modifier
        // The size 130f by 44f matches the width and height later passed to the button.
        val modifier = container.size(130.dp, 44.dp)
        val rowPolicy = i0.g_2.e(j1.b_2.a_2.a, false)

        val rowFinalize = composerRef.P
        val rowLocals = composerRef.R()
        val rowModifier = androidx.compose.ui.c_2.d(composerRef, modifier)
        val rowFactory = androidx.compose.ui.node.g_2.a_2.b_4

        // Any composer whose field a is not an androidx.compose.runtime.Applier throws NullPointerException, and nothing is
        // drawn.
        if (composerRef.a is androidx.compose.runtime.Applier<*>) {
            composerRef.B()
            // When composerRef.O is true the node is created from rowFactory; otherwise
            // composerRef.n() is called.
            if (composerRef.O) {
                composerRef.i(rowFactory)
            } else {
                composerRef.n()
            }
            val rowEmitter = androidx.compose.ui.node.g_2.a_2.g_4
            x0.q3_2.a(composerRef, rowPolicy, rowEmitter)

            val rowEmitterProp = androidx.compose.ui.node.g_2.a_2.f_3
            x0.q3_2.a(composerRef, rowLocals, rowEmitterProp)

            val rowEmitCheck = androidx.compose.ui.node.g_2.a_2.j
            // Runs only when composerRef.O is true or composerRef.v() differs from rowFinalize.
            if (composerRef.O || composerRef.v() != rowFinalize) {
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerRef).set(rowFinalize, rowEmitCheck)
            }

            val rowModifierEmitter = androidx.compose.ui.node.g_2.a_2.d_4
            x0.q3_2.a(composerRef, rowModifier, rowModifierEmitter)

            val rowScope = androidx.compose.foundation.layout.f_2.a
            // The button content is QuickReplyBannerLambda, so the same showAction flag decides
            // both the banner's second label and the arrow below.
            LabelComposables.Button(
                QuickReplyBannerDummy(userInfo),
                null,
                false,
                false,
                null,
                null,
                null,
                null,
                44f,
                130f,
                f1.b_2.b(composerRef, 1081111111, QuickReplyBannerLambda(showAction)),
                composerRef,
                905969664,
                6,
                254,
            )
            composerRef.t(-93691342)
            // Optional arrow image laid over the button
            if (showAction) {
                // The arrow is 40 by 32, aligned in the row scope with j1.b_2.a_2.c, then offset
                // by 16 and -16.
                val arrowModifier = rowScope.b(
                    container.size(40.dp, 32.dp),
                    j1.b_2.a_2.c
                )
                val finalModifier = androidx.compose.foundation.layout.u_2.b(arrowModifier, 16f, -16f)
                GlideImageContentKt.GlideImage(
                    2131231358,
                    finalModifier,
                    null,
                    null,
                    null,
                    0f,
                    composerRef,
                    0,
                    60
                )
            }
            // The restart lambda is attached only when a scope is returned; on null nothing is
            // registered.
            val restartScope = e0.b_2.c(composerRef, false, true)
            if (restartScope != null) {
                restartScope.d = UserInfoContentLambda(userInfo, showAction, changedFlags)
            }
        } else {
            androidx.compose.foundation.relocation.a_2.i()
            throw NullPointerException()
        }
    }
}
