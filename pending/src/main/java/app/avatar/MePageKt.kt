package app.avatar

import androidx.compose.foundation.layout.LayoutWeightElement
import com.dalrarel.basic.ui.compose.image.glide.GlideImageKt
import com.live.darling.R
import com.live.darling.data.model.user.BizUserInfo
import app.ui.components.AnimationImageKt
import app.ui.components.TextComponents
import app.helpers.CommonHelper
import insets.InsetsKt
import app.blur.BlurSpacersKt
import app.user.locals.UserInfoProvider
import widgets.SpacersKt
import app.blur.ThrottleModifiersKt
import app.compose.util.q3_2

/**
 * PageActionDefault always throws IllegalStateException, so this local offers no usable fallback
 * action.
 */
val LocalPageAction = x0.y_2.c(PageActionDefault)

/**
 * EmptySectionsDefault yields an empty list, so the sections loop in MePageContent can run with
 * nothing to draw.
 */
val LocalPageSections = x0.y_2.c(EmptySectionsDefault)

/**
 * PageStateDefault always throws, so the state has to come from elsewhere before MePageContent can
 * run.
 */
val LocalPageState = x0.y_2.c(PageStateDefault)

private val LocalMePageState = x0.y_2.c(MePageStateDefault)

fun showCountStat(changed: Int, count: Long, composer: androidx.compose.runtime.Composer, onClick: () -> Unit) {
    val composerImpl = composer.h(67278362)
    // The bits under 0xe carry the count's flags. When the caller leaves them zero, as
    // MePageContent does by passing 0, they are filled here with 4 or 2 from e(count). The onClick
    // slot under 0x70 gets 32 or 16 the same way on the next line.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.e(count)) 4 else 2) or changed
    } else {
        changed
    }
    // The masked test is deliberate: with mask 0x5b the result is 18 (16 + 2) only when the count
    // slot holds 2 without 8, the onClick slot holds 16 without 64, and bit 1 is clear. For
    // example, changed = 0 with e(count) and y(onClick) both false gives 2 | 16 = 18, so j()
    // decides. If e(count) is true, the slot holds 4, which the mask drops, so the result is 16
    // and the else branch runs.
    if (((if ((changed and 0x70) == 0) dirty or (if (composerImpl.y(onClick)) 32 else 16) else dirty) and 0x5b) == 18 && composerImpl.j()) {
        composerImpl.D()
    } else {
        val modifierCompanion = androidx.compose.ui.e_2.a_2.b
        // The same 66 is reused for rowFrame, so the clickable row spans the full card height.
        val cardHeight = 66f
        val cardModifier = androidx.compose.foundation.text.selection.n1_2.j(
            androidx.compose.foundation.layout.y_2.e(androidx.compose.foundation.layout.y_2.f(modifierCompanion, cardHeight)),
            p0.f_2.a(16)
        )
        val startColor = androidx.appcompat.widget.l1_2.b(composerImpl, -1327267736, R.color.kk, composerImpl, false)
        val endColor = androidx.appcompat.widget.l1_2.b(composerImpl, -1327267736, R.color.h4, composerImpl, false)
        val gradientColors = listOf(startColor, endColor)
        val gradientModifier = androidx.compose.foundation.a_2.a(
            cardModifier,
            p1.k0_2(gradientColors, null, 0L, 9187343241974906880L, 0), null, 6
        )
        val boxPolicy = i0.g_2.e(j1.b_2.a_2.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.R()
        val boxModifier = androidx.compose.ui.c_2.d(composerImpl, gradientModifier)
        val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
        val applier = composerImpl.a
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.g_4
        q3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.f_3
        q3_2.a(composerImpl, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.j
        if (composerImpl.O || composerImpl.v() != boxKeyHash) {
            androidx.appcompat.widget.v0_2.m(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        q3_2.a(composerImpl, boxModifier, setModifier)
        val rowFrame = androidx.compose.foundation.layout.y_2.e(androidx.compose.foundation.layout.y_2.f(modifierCompanion, cardHeight))
        val cardClickChanged = composerImpl.L(onClick)
        var cardClick = composerImpl.v()
        val emptyMarker = androidx.compose.runtime.Composer.a_2.a
        // A new CardClickAction is built only when L(onClick) is true or the value read back is
        // emptyMarker. Otherwise the stored one is reused across passes.
        if (cardClickChanged || cardClick === emptyMarker) {
            cardClick = CardClickAction(onClick)
            composerImpl.o(cardClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickableRow = androidx.compose.foundation.c_2.c(rowFrame, false, null, cardClick as () -> Unit, 7)
        val centerVertically = j1.b_2.a_2.k
        val rowPolicy = androidx.compose.foundation.layout.w_2.b(
            androidx.compose.foundation.layout.b_2.f,
            centerVertically, composerImpl, 54
        )
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.R()
        val rowModifier = androidx.compose.ui.c_2.d(composerImpl, clickableRow)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, rowPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != rowKeyHash) {
            androidx.appcompat.widget.v0_2.m(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, rowModifier, setModifier)
        // 12 is the start padding of the inner row and the end padding of the button, which insets
        // both ends equally.
        val edgePadding = 12f
        val innerRowFrame = androidx.compose.foundation.layout.v_2.j(modifierCompanion, edgePadding, 0.0f, 0.0f, 0.0f, 14)
        val innerRowPolicy = androidx.compose.foundation.layout.w_2.b(
            androidx.compose.foundation.layout.b_2.a,
            centerVertically, composerImpl, 48
        )
        val innerRowKeyHash = composerImpl.P
        val innerRowLocals = composerImpl.R()
        val innerRowModifier = androidx.compose.ui.c_2.d(composerImpl, innerRowFrame)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, innerRowPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, innerRowLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != innerRowKeyHash) {
            androidx.appcompat.widget.v0_2.m(innerRowKeyHash, composerImpl, innerRowKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, innerRowModifier, setModifier)
        d0.z0_2.a(
            i2.d_2.a(2131231210, composerImpl, 0), null,
            androidx.compose.foundation.layout.y_2.m(modifierCompanion, 36f), null, null,
            0.0f, null, composerImpl, 440, 120
        )
        // Long.toString gives plain digits with no grouping. A negative count keeps its minus
        // sign.
        val countText = count.toString()
        val countSize = CommonHelper.fontSize(22, composerImpl)
        androidx.compose.material3.r1_2.b(
            countText, null,
            androidx.appcompat.widget.l1_2.b(composerImpl, -1327267736, R.color.q5, composerImpl, false), countSize, null, androidx.compose.ui.text.font.FontWeight.W800, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0, 131026
        )
        composerImpl.V(true)
        val buttonClickChanged = composerImpl.L(onClick)
        var buttonClick = composerImpl.v()
        // The button wraps the same onClick as the row, so tapping either the card or the button
        // calls it.
        if (buttonClickChanged || buttonClick === emptyMarker) {
            buttonClick = ButtonClickAction(onClick)
            composerImpl.o(buttonClick)
        }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.material3.f_2.b(
            buttonClick as () -> Unit,
            androidx.compose.foundation.layout.v_2.j(modifierCompanion, 0.0f, 0.0f, edgePadding, 0.0f, 11), false, null, null, null,
            null, null, null, MePageSingletons.buttonContent, composerImpl, 805306416, 508
        )
        composerImpl.V(true)
        composerImpl.V(true)
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // The restart object keeps the caller's original changed, not dirty, together with the
        // same count and onClick.
        scope.d = ShowCountStatRestart(changed, count, onClick)
    }
}

fun MePageContent(composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer.h(-1240114906)
    if (changed == 0 && composerImpl.j()) {
        composerImpl.D()
    } else {
        // LocalPageState was created with PageStateDefault, whose invoke always throws, and the
        // result is cast to MePageState. This page therefore has no fallback state, unlike the
        // sections list.
        val pageState = composerImpl.u(LocalPageState) as MePageState
        val pageAction = composerImpl.u(LocalPageAction) as MePageAction
        val modifierCompanion = androidx.compose.ui.e_2.a_2.b
        val backgroundModifier = androidx.compose.foundation.a_2.c(modifierCompanion, i2.b_2.a(R.color.xrr, composerImpl))
        val boxPolicy = i0.g_2.e(j1.b_2.a_2.a, false)
        val boxKeyHash = composerImpl.G()
        val boxLocals = composerImpl.R()
        val boxModifier = androidx.compose.ui.c_2.d(composerImpl, backgroundModifier)
        val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_4
        val applier = composerImpl.a
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.g_4
        q3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.f_3
        q3_2.a(composerImpl, boxLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.a_2.j
        if (composerImpl.O || composerImpl.v() != boxKeyHash) {
            androidx.appcompat.widget.v0_2.m(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        q3_2.a(composerImpl, boxModifier, setModifier)
        val headerImage = i2.d_2.a(2131230900, composerImpl, 0)
        val fillWidth = androidx.compose.ui.layout.i_2.a_2.f
        d0.z0_2.a(
            headerImage, null,
            androidx.compose.foundation.layout.y_2.e(androidx.compose.foundation.layout.y_2.f(modifierCompanion, 375f)), null,
            fillWidth, 0.0f, null, composerImpl, 25016, 104
        )
        // 12 is applied at start and end, and the top insets are then added on top of that
        // padding.
        val edgePadding = 12f
        val columnFrame = InsetsKt.insetsPadding(
            androidx.compose.foundation.layout.v_2.j(modifierCompanion, edgePadding, 0.0f, edgePadding, 0.0f, 10),
            InsetsKt.topInsets(composerImpl)
        )
        val top = androidx.compose.foundation.layout.b_2.c
        val start = j1.b_2.a_2.m
        val columnPolicy = androidx.compose.foundation.layout.h_2.a(top, start, composerImpl, 0)
        val columnKeyHash = composerImpl.G()
        val columnLocals = composerImpl.R()
        val columnModifier = androidx.compose.ui.c_2.d(composerImpl, columnFrame)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != columnKeyHash) {
            androidx.appcompat.widget.v0_2.m(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, columnModifier, setModifier)
        SpacersKt.TopSpacer(composerImpl, 0)
        composerImpl.t(-1299261812)
        val title = androidx.compose.ui.res.stringResource(R.string.gk, composerImpl)
        composerImpl.V(false)
        val titleSize = CommonHelper.fontSize(22, composerImpl)
        val titleColor = androidx.appcompat.widget.l1_2.b(composerImpl, -1327267736, R.color.ku, composerImpl, false)
        val semiBold = androidx.compose.ui.text.font.FontWeight.W700
        androidx.compose.material3.r1_2.b(
            title, androidx.compose.foundation.layout.v_2.j(modifierCompanion, 0.0f, 8f, 0.0f, 0.0f, 13),
            titleColor, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0, 131024
        )
        BlurSpacersKt.fixedSpacer(androidx.compose.foundation.layout.y_2.f(modifierCompanion, 10f), composerImpl)
        // info may be null. Every read through it uses ?., so the avatar URL falls back to "" and
        // avatarWear and firstMedal to null.
        val info = UserInfoProvider.Local.current(composerImpl) as BizUserInfo?
        val profileRowFrame = ThrottleModifiersKt.throttledClickable(
            androidx.compose.foundation.layout.y_2.s(androidx.compose.foundation.layout.y_2.u(modifierCompanion)),
            ProfileClickAction(pageAction)
        )
        val centerVertically = j1.b_2.a_2.k
        val rowStart = androidx.compose.foundation.layout.b_2.a
        val profileRowPolicy = androidx.compose.foundation.layout.w_2.b(rowStart, centerVertically, composerImpl, 48)
        val profileRowKeyHash = composerImpl.G()
        val profileRowLocals = composerImpl.R()
        val profileRowModifier = androidx.compose.ui.c_2.d(composerImpl, profileRowFrame)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, profileRowPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, profileRowLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != profileRowKeyHash) {
            androidx.appcompat.widget.v0_2.m(profileRowKeyHash, composerImpl, profileRowKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, profileRowModifier, setModifier)
        val avatarSize = 80f
        // The avatar frame is drawn larger than the avatar itself.
        val frameSize = avatarSize * 1.4f
        // 80 × 1.4 = 112, so the centered 80 avatar leaves 16 on each side.
        val avatarBoxFrame = androidx.compose.foundation.layout.y_2.m(modifierCompanion, frameSize)
        val center = j1.b_2.a_2.e
        val avatarBoxPolicy = i0.g_2.e(center, false)
        val avatarBoxKeyHash = composerImpl.G()
        val avatarBoxLocals = composerImpl.R()
        val avatarBoxModifier = androidx.compose.ui.c_2.d(composerImpl, avatarBoxFrame)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, avatarBoxPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, avatarBoxLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != avatarBoxKeyHash) {
            androidx.appcompat.widget.v0_2.m(avatarBoxKeyHash, composerImpl, avatarBoxKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, avatarBoxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.f_2.a
        val smallerUrl = info?.avatar?.smallerUrl ?: ""
        val avatarModifier = androidx.compose.foundation.text.selection.n1_2.j(
            androidx.compose.foundation.layout.y_2.p(androidx.compose.foundation.layout.y_2.f(modifierCompanion, avatarSize), avatarSize),
            p0.f_2.a
        )
        // The same drawable is passed for both placeholder arguments of GlideImage.
        val placeholder: Int? = 2131230992
        val imageState = android.support.v4.media.session.e_2.h(composerImpl, -1747731050, 0)
        val crop = androidx.compose.ui.layout.i_2.a_2.a
        val requestState = mb.k_2.b(null, null, null, composerImpl, 7)
        val transitionChanged = composerImpl.L(null)
        var transition = composerImpl.v()
        val emptyMarker = androidx.compose.runtime.Composer.a_2.a
        // L(null) always compares the same argument, so the transition is normally built once and
        // then reused.
        if (transitionChanged || transition === emptyMarker) {
            transition = nb.n_2.a(nb.n_2.g, false, null, 31)
            composerImpl.o(transition)
        }
        val avatarTransition = transition as nb.n_2
        val requestChanged = composerImpl.L(requestState)
        var requestBuilder = composerImpl.v()
        // The request builder is rebuilt only when requestState changes or nothing is stored yet.
        if (requestChanged || requestBuilder === emptyMarker) {
            requestBuilder = AvatarRequestBuilder(requestState)
            composerImpl.o(requestBuilder)
        }
        GlideImageKt.GlideImage(
            smallerUrl, null, avatarModifier, crop, center, 1.0f, null, placeholder, placeholder,
            requestBuilder as AvatarRequestBuilder, avatarTransition, AvatarImageListener(imageState), composerImpl, 150994952, 8, 64
        )
        composerImpl.V(false)
        val avatarWear = info?.privilege?.avatarWear
        // This uses frameSize, not avatarSize, so the wear image spans the whole 112 box that
        // holds the avatar.
        AnimationImageKt.AnimationImage(avatarWear, androidx.compose.foundation.layout.y_2.m(modifierCompanion, frameSize), composerImpl, 56, 0)
        d0.z0_2.a(
            i2.d_2.a(R.drawable.h7, composerImpl, 0), null,
            androidx.compose.foundation.layout.v_2.f(
                ThrottleModifiersKt.throttledClickable(boxScope.b(modifierCompanion, j1.b_2.a_2.i), BadgeClickAction(pageAction)),
                18f
            ), null,
            null, 0.0f, null, composerImpl, 56, 120
        )
        composerImpl.V(true)
        val infoColumnBase = androidx.compose.foundation.layout.v_2.h(modifierCompanion, 0.0f, 0.0f, 3)
        val weight = 1.0f
        // With the constant 1.0 this always passes. The negated form also rejects NaN, which a
        // plain weight <= 0 test would let through.
        if (!(weight > 0.0)) {
            val message = androidx.appcompat.widget.c0_2.b("invalid weight ", weight, "; must be greater than zero")
                .toString()
            throw IllegalArgumentException(message)
        }
        // The clamp only changes positive infinity. 1.0 passes unchanged.
        val clampedWeight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight
        val infoColumnFrame = infoColumnBase.i(LayoutWeightElement(clampedWeight, true))
        val infoColumnPolicy = androidx.compose.foundation.layout.h_2.a(top, start, composerImpl, 0)
        val infoColumnKeyHash = composerImpl.G()
        val infoColumnLocals = composerImpl.R()
        val infoColumnModifier = androidx.compose.ui.c_2.d(composerImpl, infoColumnFrame)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, infoColumnPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, infoColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != infoColumnKeyHash) {
            androidx.appcompat.widget.v0_2.m(infoColumnKeyHash, composerImpl, infoColumnKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, infoColumnModifier, setModifier)
        val nameRowPolicy = androidx.compose.foundation.layout.w_2.b(rowStart, centerVertically, composerImpl, 48)
        val nameRowKeyHash = composerImpl.G()
        val nameRowLocals = composerImpl.R()
        val nameRowModifier = androidx.compose.ui.c_2.d(composerImpl, modifierCompanion)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, nameRowPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, nameRowLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != nameRowKeyHash) {
            androidx.appcompat.widget.v0_2.m(nameRowKeyHash, composerImpl, nameRowKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, nameRowModifier, setModifier)
        val nameFrame = androidx.compose.foundation.layout.y_2.u(modifierCompanion)
        // The cast throws if the value is null or not a String.
        val name = pageState.nameText().value as String
        val nameSize = CommonHelper.fontSize(16, composerImpl)
        val nameColor = i2.b_2.a(R.color.z0, composerImpl)
        val defaultTextStyle = androidx.compose.ui.text.k0_2.d
        // The element types are not checked here. The list and fallbackColor both go to
        // gradientBrush, which builds the brush for the name text.
        val nameColors = pageState.nameColors().value as List<*>
        composerImpl.t(-1327267736)
        val fallbackColor = i2.b_2.a(R.color.z0, composerImpl)
        composerImpl.V(false)
        val nameBrush = TextComponents.gradientBrush(nameColors, fallbackColor, composerImpl)
        androidx.compose.material3.r1_2.b(
            name, nameFrame, nameColor, nameSize, null, semiBold, null, 0L, null, null, 0L, 2, false, 1, 0,
            null, androidx.compose.ui.text.k0_2(nameBrush, 0L, null, 0L, 33554430), composerImpl, 196656, 3120, 55248
        )
        SpacersKt.WidthSpacer(2, composerImpl, 6)
        val firstMedal = info?.privilege?.firstMedal
        AnimationImageKt.AnimationImage(firstMedal, androidx.compose.foundation.layout.y_2.m(modifierCompanion, 20f), composerImpl, 56, 0)
        composerImpl.V(true)
        BlurSpacersKt.fixedSpacer(androidx.compose.foundation.layout.y_2.f(modifierCompanion, 9f), composerImpl)
        val idRowPolicy = androidx.compose.foundation.layout.w_2.b(rowStart, centerVertically, composerImpl, 48)
        val idRowKeyHash = composerImpl.G()
        val idRowLocals = composerImpl.R()
        val idRowModifier = androidx.compose.ui.c_2.d(composerImpl, modifierCompanion)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, idRowPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, idRowLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != idRowKeyHash) {
            androidx.appcompat.widget.v0_2.m(idRowKeyHash, composerImpl, idRowKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, idRowModifier, setModifier)
        val idFrame = androidx.compose.foundation.layout.v_2.j(
            androidx.compose.foundation.layout.y_2.t(modifierCompanion, null, true, 1),
            0.0f, 0.0f, 3f, 0.0f, 11
        )
        // R.string.xs is formatted with this single argument.
        val idArgs = arrayOf(pageState.idText().value)
        composerImpl.t(-1085112313)
        val idLabel = kotlin.jvm.internal.k_2.E(R.string.xs, idArgs, composerImpl)
        composerImpl.V(false)
        val normal = androidx.compose.ui.text.font.FontWeight.W400
        val idSize = CommonHelper.fontSize(13, composerImpl)
        androidx.compose.material3.r1_2.b(
            idLabel, idFrame, i2.b_2.a(R.color.w7, composerImpl), idSize, null, normal, null, 0L, null,
            u2.g_2(4), 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0, 130512
        )
        d0.z0_2.b(
            i2.f_2.b(R.drawable.xz, composerImpl),
            androidx.compose.foundation.c_2.c(modifierCompanion, false, null, IdIconClickAction(pageAction), 7),
            fillWidth, composerImpl, 24624, 104
        )
        composerImpl.V(true)
        composerImpl.V(true)
        d0.z0_2.a(i2.d_2.a(R.drawable.b1, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
        composerImpl.V(true)
        BlurSpacersKt.fixedSpacer(androidx.compose.foundation.layout.y_2.f(modifierCompanion, 26f), composerImpl)
        // Passing 0 leaves both flag slots empty, so showCountStat works them out itself. toLong
        // accepts any Number and drops a fraction, for example 12.9 becomes 12. A non-Number value
        // makes the cast throw.
        showCountStat(0, (pageState.count().value as Number).toLong(), composerImpl, pageAction.onCountClick())
        BlurSpacersKt.fixedSpacer(androidx.compose.foundation.layout.y_2.f(modifierCompanion, 14f), composerImpl)
        val sectionsBackground = androidx.compose.foundation.a_2.c(modifierCompanion, i2.b_2.a(R.color.xrr, composerImpl))
        val sectionsPolicy = androidx.compose.foundation.layout.h_2.a(top, j1.b_2.a_2.n, composerImpl, 48)
        val sectionsKeyHash = composerImpl.G()
        val sectionsLocals = composerImpl.R()
        val sectionsModifier = androidx.compose.ui.c_2.d(composerImpl, sectionsBackground)
        if (applier !is androidx.compose.runtime.Applier) {
            androidx.compose.foundation.relocation.a_2.i()
        }
        composerImpl.B()
        if (composerImpl.O) {
            composerImpl.i(nodeConstructor)
        } else {
            composerImpl.n()
        }
        q3_2.a(composerImpl, sectionsPolicy, setMeasurePolicy)
        q3_2.a(composerImpl, sectionsLocals, setLocals)
        if (composerImpl.O || composerImpl.v() != sectionsKeyHash) {
            androidx.appcompat.widget.v0_2.m(sectionsKeyHash, composerImpl, sectionsKeyHash, setKeyHash)
        }
        q3_2.a(composerImpl, sectionsModifier, setModifier)
        composerImpl.t(649819586)
        @Suppress("UNCHECKED_CAST")
        for (section in composerImpl.u(LocalPageSections) as Iterable<MePageSection>) {
            section.render(composerImpl, 0)
        }
        composerImpl.V(false)
        composerImpl.V(true)
        composerImpl.V(true)
        composerImpl.V(true)
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // The restart keeps the same changed value this call received.
        scope.d = MePageContentRestart(changed)
    }
}

/**
 * invoke is declared to return Nothing. Every call ends in IllegalStateException.
 */
object PageActionDefault : () -> Any {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide LocalPageActionProvider")
    }
}

/**
 * This is the only default here that returns a value instead of throwing. The list is empty.
 */
object EmptySectionsDefault : () -> Any {
    override fun invoke(): List<MePageSection> {
        return emptyList()
    }
}

object MePageStateDefault : () -> Any {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide MePageStateProvider")
    }
}

object PageStateDefault : () -> Any {
    override fun invoke(): Nothing {
        throw IllegalStateException("Un provide LocalPageStateProvider")
    }
}
