package app.login.ui

import androidx.appcompat.widget.l1_2
import androidx.compose.foundation.text.selection.n1_2
import androidx.compose.material3.r1_2
import com.dalrarel.basic.ui.compose.image.glide.GlideAsyncImage
import app.compose.util.q3_2

/**
 * Content of the profile header constraint layout: the avatar image, the edit icon
 * and, while no uploaded avatar is present, a hint row with an icon and a text.
 */
class ProfileHeaderContent(
    private val scope: c3.r_2,
    private val onRefresh: () -> Unit,
    private val stateHolder: AvatarsProvider,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips drawing only when the masked change bits equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.D()
        } else {
            // Read before the children are laid out, then compared at the end to detect a change
            // during this pass.
            val helpersHashCode = scope.b
            scope.e()
            val dimensions = scope.d()
            val topPadding = dimensions.a()
            val editIconRef = dimensions.b()
            val hintRef = dimensions.c()

            val avatarUser = stateHolder.avatar.value
            // An uploaded avatar wins over a preset one; with neither, an empty URL is passed.
            val avatarUrl = avatarUser.uploaded ?: avatarUser.preset ?: ""

            val contentScale = androidx.compose.ui.layout.i_2.a_2.a
            val alignment = j1.b_2.a_2.e
            val baseModifier = androidx.compose.ui.e_2.a_2.b
            val avatarModifier = n1_2.j(
                androidx.compose.foundation.layout.y_2.m(
                    c3.r_2.b(baseModifier, topPadding, PaddingLayoutBlock),
                    108f,
                ),
                p0.f_2.a,
            )
            // Used both as placeholder and as error image
            val placeholder: Int? = 2131230992

            // Opens a group that composer.J() closes after the image; the two calls must stay
            // paired.
            composer.t(-1747731050)
            val cacheConfig = mb.f_2(0)
            val imageState = mb.k_2.b(null, null, null, composer, 7)
            val optionsChanged = composer.L(null)
            var cachedOptions = composer.v()
            val empty = androidx.compose.runtime.Composer.a_2.a
            // Built on the first pass, when the slot is empty, or when the key changes; otherwise
            // the stored options are reused.
            if (optionsChanged || cachedOptions === empty) {
                cachedOptions = nb.n_2.a(nb.n_2.g, false, null, 31)
                composer.o(cachedOptions)
            }
            val imageOptions = cachedOptions as nb.n_2
            val stateChanged = composer.L(imageState)
            var cachedListener = composer.v()
            // A new listener is stored whenever imageState changes, so the stored listener matches
            // the current imageState.
            if (stateChanged || cachedListener === empty) {
                cachedListener = ImageStateUpdater(imageState)
                composer.o(cachedListener)
            }
            GlideAsyncImage(
                avatarUrl,
                null,
                avatarModifier,
                contentScale,
                alignment,
                1.0f,
                null,
                placeholder,
                placeholder,
                cachedListener as ImageStateUpdater,
                imageOptions,
                GlideRequestBuilder(cacheConfig),
                composer,
                151022600,
                8,
                64,
            )
            composer.J()

            val editIcon = i2.d_2.a(2131231269, composer, 0)
            val editIconModifier = androidx.compose.foundation.layout.y_2.m(baseModifier, 35f)
            val editRefChanged = composer.L(topPadding)
            var editConstraints = composer.v()
            // Rebuilt only when topPadding changes, so the same constraint lambda is kept between
            // passes.
            if (editRefChanged || editConstraints === empty) {
                editConstraints = TrailingPaddingBlock(topPadding)
                composer.o(editConstraints)
            }
            d0.z0_2.a(
                editIcon,
                null,
                c3.r_2.b(editIconModifier, editIconRef, editConstraints as (c3.j_2) -> Unit),
                null,
                null,
                0.0f,
                null,
                composer,
                56,
                120,
            )

            // Show the hint only when no uploaded avatar exists
            composer.t(1362383765)
            // A preset avatar alone still shows the hint; only an uploaded one hides it.
            if (avatarUser.uploaded == null) {
                val hintRefChanged = composer.L(topPadding)
                var hintConstraints = composer.v()
                if (hintRefChanged || hintConstraints === empty) {
                    hintConstraints = LeadingPaddingBlock(topPadding)
                    composer.o(hintConstraints)
                }
                val centerOffset = c3.r_2.b(baseModifier, hintRef, hintConstraints as (c3.j_2) -> Unit)
                val centerVertically = j1.b_2.a_2.n
                val rowPolicy = androidx.compose.foundation.layout.h_2.a(
                    androidx.compose.foundation.layout.b_2.c,
                    centerVertically,
                    composer,
                    48,
                )
                val compositeKeyHash = composer.G()
                val localMap = composer.m()
                val rowModifier = androidx.compose.ui.c_2.d(composer, centerOffset)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
                // If the applier is not an androidx.compose.runtime.Applier, relocation.a_2.i() is called before the node
                // starts.
                if (composer.k() !is androidx.compose.runtime.Applier) {
                    androidx.compose.foundation.relocation.a_2.i()
                }
                composer.B()
                // While inserting, the node is created from the factory; otherwise the existing
                // node is reused.
                if (composer.f()) {
                    composer.i(nodeFactory)
                } else {
                    composer.n()
                }
                q3_2.a(composer, rowPolicy, androidx.compose.ui.node.g_2.a_2.g_4)
                q3_2.a(composer, localMap, androidx.compose.ui.node.g_2.a_2.f_3)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.j
                // The key hash is written on insert, or when the stored value differs from it.
                if (composer.f() || composer.v() != compositeKeyHash) {
                    l1_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                q3_2.a(composer, rowModifier, androidx.compose.ui.node.g_2.a_2.d_4)

                val hintIcon = i2.d_2.a(2131231369, composer, 0)
                // Shared by the icon modifier and the text padding, so changing it moves both.
                val spacing = 12f
                d0.z0_2.a(
                    hintIcon,
                    null,
                    androidx.compose.foundation.layout.y_2.n(baseModifier, spacing, 6f),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120,
                )
                composer.t(-1299261812)
                val hintText = androidx.compose.ui.res.stringResource(com.live.darling.R.string.jm, composer)
                composer.J()
                val textColor = p1.v_2.b
                val fontSize = b.h_2.O(14.0f, composer)
                val fontWeight = androidx.compose.ui.text.font.FontWeight.W500
                r1_2.b(
                    hintText,
                    androidx.compose.foundation.layout.v_2.g(
                        androidx.compose.foundation.a_2.c(
                            n1_2.j(baseModifier, p0.f_2.a(22)),
                            -7421932185906577408L,
                        ),
                        20f,
                        spacing,
                    ),
                    textColor,
                    fontSize,
                    null,
                    fontWeight,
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
                    196992,
                    0,
                    131024,
                )
                // Ends the node started by composer.B(); it must follow all of the row's children.
                composer.p()
            }
            // Closes the hint group whether or not the hint row was drawn.
            composer.J()
            // onRefresh runs only when scope.b changed while this content was drawn.
            if (scope.b != helpersHashCode) {
                onRefresh()
            }
        }
    }
}
