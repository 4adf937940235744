/*
 * Composes a debug form inside a column: two title lines, then five rows separated by spacers of
 * height spacing. The first two rows edit the caller's inputState and secondInputState, each with
 * a text entry, a trailing lambda and a Save button that receives the state and the viewModel. The
 * third row pairs a Boolean control with a remembered state seeded from
 * DeviceEasterEggStore.unableRefreshToken. The last two rows edit remembered strings seeded from
 * the store's refreshTokenDelay and imTokenDelay. Each row is emitted as a layout node nested in
 * the column node, and setters and states are cached in composer slots read in a fixed order.
 */
package app.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import designsystem.AppButtons
import app.storage.DeviceEasterEggStore
import widgets.fixedSpacer
import app.blur.heightSpacer

/**
 * inputState backs the [cou] row and secondInputState backs the [cha] row. Both are owned by the
 * caller, so their values outlive this block, unlike the three states remembered inside it.
 */
class NetworkConfigContent(
    private val inputState: MutableState<String>,
    private val viewModel: EasterEggFragment,
    private val secondInputState: MutableState<String>,
) : Function3<i0.n_2, Composer, Int, Unit> {
    override fun invoke(
        scope: i0.n_2,
        composer: Composer,
        changed: Int
    ) {
        // Composes when (changed and 0x51) xor 16 is non-zero or when the composer cannot skip.
        // For example, changed 16 with a skipping composer goes straight to skipToGroupEnd
        // instead.
        if (changed and 0x51 xor 16 != 0 || !composer.skipping) {
            val modifierCompanion = Modifier
            // spacing is used twice: as the argument to the column modifier below, and as the
            // height of every spacer between rows.
            val spacing = 10f
            val modifier = androidx.compose.foundation.layout.v_2.f(modifierCompanion, spacing)
            // measurePolicy comes from layout.b_2.c and j1.b_2.a_2.m and is set only on the column
            // node; each row gets its own policy from w_2.b.
            val measurePolicy = androidx.compose.foundation.layout.h_2.a(
                androidx.compose.foundation.layout.b_2.c,
                j1.b_2.a_2.m,
                composer,
                0
            )
            // The key hash, composition locals and modifier are captured before the node starts.
            // The Updater calls below then write them onto that node.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.c_2.d(composer, modifier)
            val nodeConstructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            // Opens the column node, which stays open until the final endNode, so every row node
            // below becomes its child. Every startReusableNode here has exactly one matching
            // endNode, six pairs in all.
            composer.startReusableNode()
            // inserting is true on first composition, so a new node is created from
            // nodeConstructor. On recomposition the existing node is reused and only its
            // properties are set again.
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion, or when the value in the current slot
            // differs from it. This rememberedValue read advances the slot position like every
            // other one, so it must keep its place relative to the remembered reads further down.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.appcompat.widget.l1_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)

            androidx.compose.material3.Text(
                "Custom network config", null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            androidx.compose.material3.Text(
                "All will be clear when easter egg is close", null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            // Vertical gap of spacing between the subtitle and the first row.
            heightSpacer(spacing, composer, 6)

            // centerV and rowArrangement are shared by every row except the Unable row, which
            // passes b_2.f as its arrangement instead.
            val centerV = j1.b_2.a_2.k
            val rowArrangement = androidx.compose.foundation.layout.b_2.a
            val couRowPolicy = androidx.compose.foundation.layout.w_2.b(rowArrangement, centerV, composer, 48)
            val couKeyHash = composer.compoundKeyHash
            val couLocals = composer.currentCompositionLocalMap
            val couModifier = androidx.compose.ui.c_2.d(composer, modifierCompanion)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            // Opens the [cou] row as a child of the column. The endNode after its Save button
            // closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(couRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(couLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != couKeyHash) {
                androidx.appcompat.widget.l1_2.h(couKeyHash, composer, couKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(couModifier, setModifier)

            // rowScope.a, called with 1.0f and true, produces couWeight, chaWeight, refreshWeight
            // and imTokenWeight for the four text rows.
            val rowScope = i0.a1_2.a
            androidx.compose.material3.Text(
                "[cou]", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 6, 0, 131070
            )
            // gap is the horizontal spacer between label, field and Save button in each text row.
            val gap = 5f
            fixedSpacer(gap, composer, 6)
            val couState = inputState
            // Reading couState.value during composition subscribes this block to inputState, so a
            // change to it recomposes the row with the new text.
            val couValue = couState.value
            val couWeight = rowScope.a(modifierCompanion, 1.0f, true)
            // The two plain text rows use q0.t0_2(0, 7, 119), while the two delay rows use
            // q0.t0_2(3, 7, 115).
            val couKeyboardOptions = q0.t0_2(0, 7, 119)
            // The setter is rebuilt only when couState is not equal to the value stored last time,
            // or when the slot still holds Composer.Empty on first composition. Otherwise the
            // cached TextFieldValueSetter is reused, so the field gets the same callback instance
            // across recompositions.
            val couChanged = composer.changed(couState)
            var couValueSetter = composer.rememberedValue()
            val empty = Composer.Empty
            if (couChanged || couValueSetter == empty) {
                couValueSetter = TextFieldValueSetter(couState)
                composer.updateRememberedValue(couValueSetter)
            }
            // Receives the current text, the cached setter, couWeight, and a lambda wrapping
            // IconButtonWithAction(couState, viewModel) made by f1.b_2.b with its own key. The
            // cast throws if the slot holds anything that is not a Function1.
            androidx.compose.material3.d0_2.a(
                couValue, couValueSetter as Function1<String, Unit>, couWeight, false, false, null, null, null, null,
                f1.b_2.b(composer, 854801343, IconButtonWithAction(couState, viewModel)), null, null, null, false, null,
                couKeyboardOptions, null, false, 1, 0, null, null, null, composer, 805306368, 100859904, 0, 8093176
            )
            fixedSpacer(gap, composer, 6)
            val appButtons = AppButtons
            val buttonWidth = 50f
            // SaveCouAction is built anew on every composition, unlike the cached setter. It
            // receives the same couState the field edits, plus the viewModel.
            appButtons.SmallLabel("Save", null, false, buttonWidth, null, SaveCouAction(couState, viewModel), composer, 3078, 22)
            // Closes the [cou] row node; without this, the [cha] row would be nested inside it.
            composer.endNode()

            heightSpacer(spacing, composer, 6)
            // The [cha] row repeats the [cou] structure over secondInputState. It uses
            // SetStringValue as the cached setter, IconButtonCleanChannel in the field lambda and
            // SaveChannelAction on Save.
            val chaRowPolicy = androidx.compose.foundation.layout.w_2.b(rowArrangement, centerV, composer, 48)
            val chaKeyHash = composer.compoundKeyHash
            val chaLocals = composer.currentCompositionLocalMap
            val chaModifier = androidx.compose.ui.c_2.d(composer, modifierCompanion)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(chaRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(chaLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != chaKeyHash) {
                androidx.appcompat.widget.l1_2.h(chaKeyHash, composer, chaKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(chaModifier, setModifier)

            androidx.compose.material3.Text(
                "[cha]", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, composer, 6, 0, 131070
            )
            fixedSpacer(gap, composer, 6)
            val chaState = secondInputState
            val chaValue = chaState.value
            val chaWeight = rowScope.a(modifierCompanion, 1.0f, true)
            val chaKeyboardOptions = q0.t0_2(0, 7, 119)
            val chaChanged = composer.changed(chaState)
            var chaValueSetter = composer.rememberedValue()
            // Same caching rule as the [cou] setter: rebuilt only when chaState changed or on
            // first composition.
            if (chaChanged || chaValueSetter == empty) {
                chaValueSetter = SetStringValue(chaState)
                composer.updateRememberedValue(chaValueSetter)
            }
            androidx.compose.material3.d0_2.a(
                chaValue, chaValueSetter as Function1<String, Unit>, chaWeight, false, false, null, null, null, null,
                f1.b_2.b(composer, 697725032, IconButtonCleanChannel(chaState, viewModel)), null, null, null, false, null,
                chaKeyboardOptions, null, false, 1, 0, null, null, null, composer, 805306368, 100859904, 0, 8093176
            )
            fixedSpacer(gap, composer, 6)
            appButtons.SmallLabel("Save", null, false, buttonWidth, null, SaveChannelAction(chaState, viewModel), composer, 3078, 22)
            composer.endNode()

            heightSpacer(spacing, composer, 6)
            // Only the Unable row fills the full width. It also passes b_2.f and 54 to w_2.b,
            // where the other rows pass rowArrangement and 48.
            val fillModifier = modifierCompanion.fillMaxWidth()
            val unableRowPolicy = androidx.compose.foundation.layout.w_2.b(
                androidx.compose.foundation.layout.b_2.f,
                centerV,
                composer,
                54
            )
            val unableKeyHash = composer.compoundKeyHash
            val unableLocals = composer.currentCompositionLocalMap
            val unableModifier = androidx.compose.ui.c_2.d(composer, fillModifier)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(unableRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(unableLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != unableKeyHash) {
                androidx.appcompat.widget.l1_2.h(unableKeyHash, composer, unableKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(unableModifier, setModifier)

            // Remembered with no key, so DeviceEasterEggStore.unableRefreshToken is read only
            // while the slot is empty, on this group's first composition. Later changes to the
            // store are not picked up while the group stays composed.
            var refreshTokenUnableState = composer.rememberedValue()
            if (refreshTokenUnableState == empty) {
                refreshTokenUnableState = androidx.compose.runtime.mutableStateOf(DeviceEasterEggStore.unableRefreshToken)
                composer.updateRememberedValue(refreshTokenUnableState)
            }
            val mutableState2 = refreshTokenUnableState as MutableState<Boolean>
            androidx.compose.material3.Text(
                "Unable RefreshToken", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            val checked = mutableState2.value
            // mutableState2 is the same remembered object on every pass. After the first
            // composition, changed therefore returns false and the first ToggleUnableRefreshToken
            // instance is kept.
            val unableChanged = composer.changed(mutableState2)
            var toggleAction = composer.rememberedValue()
            if (unableChanged || toggleAction == empty) {
                toggleAction = ToggleUnableRefreshToken(mutableState2)
                composer.updateRememberedValue(toggleAction)
            }
            // Receives checked, read from mutableState2, and the cached toggle cast to
            // Function1<Boolean, Unit>. What happens to the state on a toggle is decided by
            // ToggleUnableRefreshToken.
            androidx.compose.material3.i1_2.a(
                checked, toggleAction as Function1<Boolean, Unit>, null, null, false, null, null, composer, 0, 124
            )
            composer.endNode()

            heightSpacer(spacing, composer, 6)
            val refreshRowPolicy = androidx.compose.foundation.layout.w_2.b(rowArrangement, centerV, composer, 48)
            val refreshKeyHash = composer.compoundKeyHash
            val refreshLocals = composer.currentCompositionLocalMap
            val refreshModifier = androidx.compose.ui.c_2.d(composer, modifierCompanion)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(refreshRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(refreshLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != refreshKeyHash) {
                androidx.appcompat.widget.l1_2.h(refreshKeyHash, composer, refreshKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(refreshModifier, setModifier)

            // Seeded once from the toString() form of DeviceEasterEggStore.refreshTokenDelay. The
            // same remembered state is handed to the setter, to RefreshTokenButtonSave and to
            // SaveRefreshDelayAction.
            var oneShotState = composer.rememberedValue()
            if (oneShotState == empty) {
                oneShotState = androidx.compose.runtime.mutableStateOf(DeviceEasterEggStore.refreshTokenDelay.toString())
                composer.updateRememberedValue(oneShotState)
            }
            val mutableState3 = oneShotState as MutableState<String>
            androidx.compose.material3.Text(
                "Delay RefreshToken", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            fixedSpacer(gap, composer, 6)
            val refreshValue = mutableState3.value
            val refreshWeight = rowScope.a(modifierCompanion, 1.0f, true)
            val refreshKeyboardOptions = q0.t0_2(3, 7, 115)
            val refreshChanged = composer.changed(mutableState3)
            var refreshValueSetter = composer.rememberedValue()
            if (refreshChanged || refreshValueSetter == empty) {
                // RefreshTokenButton is the cached setter for this field, rebuilt only when
                // mutableState3 changed or on first composition.
                refreshValueSetter = RefreshTokenButton(mutableState3)
                composer.updateRememberedValue(refreshValueSetter)
            }
            // The trailing lambda wraps RefreshTokenButtonSave(mutableState3, viewModel), so it
            // and the Save button act on the same remembered string.
            androidx.compose.material3.d0_2.a(
                refreshValue, refreshValueSetter as Function1<String, Unit>, refreshWeight, false, false, null, null, null, null,
                f1.b_2.b(composer, -156814426, RefreshTokenButtonSave(mutableState3, viewModel)), null, null, null, false, null,
                refreshKeyboardOptions, null, false, 1, 0, null, null, null, composer, 805306368, 100663296, 0, 8093176
            )
            fixedSpacer(gap, composer, 6)
            appButtons.SmallLabel("Save", null, false, buttonWidth, null, SaveRefreshDelayAction(mutableState3, viewModel), composer, 3078, 22)
            composer.endNode()

            heightSpacer(spacing, composer, 6)
            val imTokenRowPolicy = androidx.compose.foundation.layout.w_2.b(rowArrangement, centerV, composer, 48)
            val imTokenKeyHash = composer.compoundKeyHash
            val imTokenLocals = composer.currentCompositionLocalMap
            val imTokenModifier = androidx.compose.ui.c_2.d(composer, modifierCompanion)
            if (composer.applier !is Applier<*>) {
                androidx.compose.foundation.relocation.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imTokenRowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imTokenLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imTokenKeyHash) {
                androidx.appcompat.widget.l1_2.h(imTokenKeyHash, composer, imTokenKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(imTokenModifier, setModifier)

            // The Delay Get ImToken row mirrors the refresh row. It is seeded once from
            // DeviceEasterEggStore.imTokenDelay, caches RefreshTokenButtonDelay as its setter, and
            // passes ImTokenButtonSave and SaveImTokenDelayAction the same state.
            var oneShotState2 = composer.rememberedValue()
            if (oneShotState2 == empty) {
                oneShotState2 = androidx.compose.runtime.mutableStateOf(DeviceEasterEggStore.imTokenDelay.toString())
                composer.updateRememberedValue(oneShotState2)
            }
            val mutableState4 = oneShotState2 as MutableState<String>
            androidx.compose.material3.Text(
                "Delay Get ImToken", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 6, 0, 131070
            )
            fixedSpacer(gap, composer, 6)
            val imTokenValue = mutableState4.value
            val imTokenWeight = rowScope.a(modifierCompanion, 1.0f, true)
            val imTokenKeyboardOptions = q0.t0_2(3, 7, 115)
            val imTokenChanged = composer.changed(mutableState4)
            var imTokenValueSetter = composer.rememberedValue()
            if (imTokenChanged || imTokenValueSetter == empty) {
                imTokenValueSetter = RefreshTokenButtonDelay(mutableState4)
                composer.updateRememberedValue(imTokenValueSetter)
            }
            androidx.compose.material3.d0_2.a(
                imTokenValue, imTokenValueSetter as Function1<String, Unit>, imTokenWeight, false, false, null, null, null, null,
                f1.b_2.b(composer, -584084155, ImTokenButtonSave(mutableState4, viewModel)), null, null, null, false, null,
                imTokenKeyboardOptions, null, false, 1, 0, null, null, null, composer, 805306368, 100663296, 0, 8093176
            )
            fixedSpacer(gap, composer, 6)
            appButtons.SmallLabel("Save", null, false, buttonWidth, null, SaveImTokenDelayAction(mutableState4, viewModel), composer, 3078, 22)
            // Closes the Delay Get ImToken row.
            composer.endNode()
            // Closes the column node opened before the titles, matching the first
            // startReusableNode.
            composer.endNode()

            // Returning here means skipToGroupEnd runs only on the skip path.
            return
        }
        // Skip path: the composer jumps past this group and leaves its emitted nodes and
        // remembered slots as they were.
        composer.skipToGroupEnd()
    }
}
