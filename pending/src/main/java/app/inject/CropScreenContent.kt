package app.inject

import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.layout.fillMaxSize
import app.ui.state.loadingAnimation
import i0.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

internal fun cropScreenContent(composer: Composer, i: Int) {
    // The mask 11 keeps bits 0, 1 and 3 of i; any value other than 2 under that mask always runs
    // the full body.
    if ((i and 11) == 2 && composer.j()) {
        composer.D()
    } else {
        val fillElement = androidx.compose.ui.Modifier.fillMaxSize()
        val measurePolicy = g_2.e(j1.b_2.a_2.e, false)
        val compositeKeyHash = composer.G()
        val compositionLocalMap = composer.m()
        val combinedModifier = androidx.compose.ui.c_2.d(composer, fillElement)
        val LayoutNode = androidx.compose.ui.node.g_2.a_2.b_4
        // The layout node can only be emitted through a compatible applier
        if (composer.k() !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
            throw NullPointerException()
        }
        composer.B()
        if (composer.f()) {
            composer.i(LayoutNode)
        } else {
            composer.n()
        }
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.g_2.a_2.g_4)
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(compositionLocalMap, androidx.compose.ui.node.g_2.a_2.f_3)
        val setin = androidx.compose.ui.node.g_2.a_2.j
        // The key hash is written only for a new node or when the stored hash differs from
        // compositeKeyHash, so unchanged recompositions skip it.
        if (composer.f() || composer.v() != compositeKeyHash) {

            l1_2.h(compositeKeyHash, composer, compositeKeyHash, setin)
        }
        Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(combinedModifier, androidx.compose.ui.node.g_2.a_2.d_4)
        loadingAnimation(null, 60, composer, 48, 1)

        composer.p()

    }
}
