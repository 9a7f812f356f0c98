/*
 * Builds the navigation drawer's Compose tree by calling the composer directly: a full-width
 * column holding a fixed-height header, an optional info row and a lazy list of drawer items. Each
 * layout node is emitted in the same sequence: read the measure policy, key hash, locals and
 * materialized modifier, start a reusable node, create or reuse it, then write those four values
 * into it. Every start must be matched by endNode in nesting order. Replace groups wrap the
 * conditional parts, and click handlers and the list content are kept with rememberedValue and
 * rebuilt only when their inputs change.
 */
package com.tellefen.android.metadata.ui

import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import android.os.Build
import api.ApiClient
import composeutils.NodeUpdates as MultiCallback
import app.keys.NavigationHelper
import app.painters.PainterLoader
import utils.DeviceUtils
import shape.Shapes
import com.tellefen.android.R
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginSignupLambda
import com.tellefen.android.design.navigation.NavigationActivity
import com.tellefen.android.design.navigation.NavigationActivity.NavItem
import composeutils.ImageCalls as d0
import composehelpers.RowScopes as A0_2
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import composehelpers.MaterialColors as a0_2
import composehelpers.f
import androidx.compose.runtime.j_2
import composeutils.GraphicsShapes as U_2
import composeutils.UiNodes as g_2
import androidx.lifecycle.MutableLiveData
import composeutils.d

/**
 * Navigation drawer content: header with app icon, title and contact address, an optional
 * row with a label, the fragment's title and an icon button, and the list of drawer items.
 */
class DrawerNavigationContent(val fragment: DrawerNavigationFragment) : Function2<j_2, Int, Unit> {
    /**
     * Runs on each composition. The bits of changed decide skipping: when changed and 3 equals 2
     * (for example changed = 6) and the composer reports it may skip, the whole group is skipped
     * and the previous output is kept.
     */
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val fullWidth = (modifier).fillMaxWidth(1.0f)
            val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            // Root column: children are stacked from the top, aligned to the start and span the
            // full width. The policy, key hash, locals and materialized modifier are all read
            // before the node starts, because they are then written into that node.
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, columnArrangement, horizontalAlignment)
            val columnKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = (composer).materialize(fullWidth)
            val createNode = g_2.a_2.b_4
            // Nodes are only emitted when the composer's applier is an Applier; otherwise
            // invalidApplier is called before any node is started.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a new node is created from the factory, and on later passes
            // the node already in this slot is reused, so the setters below must run in both
            // cases.
            if (composer.inserting) composer.createNode(createNode) else composer.useNode()
            val setMeasurePolicy = g_2.a_2.f
            composehelpers.ComposerCalls.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = g_2.a_2.e_4
            composehelpers.ComposerCalls.set(composer, columnLocals, setLocals)
            val setKeyHash = g_2.a_2.g
            // The compound key hash is written only when inserting or when the stored value
            // differs, which skips a redundant update on stable recompositions.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, setKeyHash)
            val setModifier = g_2.a_2.d_4
            composehelpers.ComposerCalls.set(composer, columnModifier, setModifier)

            // Header with app icon, title and contact address
            val headerSize = ((modifier).fillMaxWidth(1.0f)).height(androidx.compose.ui.unit.Dp(156f))
            val colors = a0_2.a_5
            val headerColor = (composehelpers.ComposerCalls.consume(composer,colors) as Z_2).f()
            val rectangle = U_2.a
            val headerModifier = ((headerSize).background(composehelpers.ComposerCalls.color(headerColor), rectangle)).padding(androidx.compose.ui.unit.Dp(16f))
            // Header children are spaced 6 dp apart and gathered at the bottom, so the icon and
            // both text lines sit against the lower edge of the 124 dp area.
            val headerPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f), androidx.compose.ui.Alignment.Bottom), horizontalAlignment)
            val headerKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = (composer).materialize(headerModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(createNode) else composer.useNode()
            composehelpers.ComposerCalls.set(composer, headerPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, headerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) MultiCallback.startKeyedGroup(headerKeyHash, composer, headerKeyHash, setKeyHash)
            composehelpers.ComposerCalls.set(composer, headerMaterialized, setModifier)

            // The painter uses the application's icon resource id from applicationInfo.
            // requireContext throws IllegalStateException if the fragment is not attached.
            val resId: Int = fragment.requireContext().applicationInfo.icon
            d0.a(PainterLoader.painterResource(resId, composer, 0), "App Icon", null, null, null, 0.0f,
                null, composer, 48, 124)
            // The title text comes from ApiClient and is drawn in the theme's body1 style,
            // recoloured white.
            val title = ApiClient.headerTitle()
            val typography = composehelpers.ComposerCalls.LocalTypography
            val titleStyle = (composehelpers.ComposerCalls.consume(composer,typography) as S3_2).body1
            val white = androidx.compose.ui.graphics.Color.White
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, style = (titleStyle).copy(color = composehelpers.ComposerCalls.color(white))) }
            // The second line is white at the theme's medium content alpha, so it reads dimmer
            // than the title.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "contact@company.example", color = composehelpers.ComposerCalls.color((white).copy(alpha = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium }))) }
            // Closes the header column, so the following group belongs to the root column again.
            composer.endNode()
            // This replace group is opened whether or not the row is shown and closed after the
            // if. That keeps the slot layout of later siblings stable when the flag flips.
            composer.startReplaceGroup(1632385368)

            // The flag is read as a plain value during composition, and a null value makes the
            // cast to Boolean throw.
            val hideHeaderRow: Boolean = ApiClient.hideHeaderRow.value as Boolean
            val empty = androidx.compose.runtime.Composer.Empty
            if (!hideHeaderRow) {
                // Info row: it uses the same background colour as the header, 8 dp horizontal
                // padding plus 8 dp at the bottom and none at the top, and its children are 8 dp
                // apart and aligned to the top.
                val rowBackground = ((modifier).fillMaxWidth(1.0f)).background(composehelpers.ComposerCalls.color((composehelpers.ComposerCalls.consume(composer,colors) as Z_2).f()), rectangle)
                val rowSpacing = 8f
                val rowModifier = ((rowBackground).padding(horizontal = androidx.compose.ui.unit.Dp((rowSpacing).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp((rowSpacing).toFloat()))
                val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((rowSpacing).toFloat())), androidx.compose.ui.Alignment.Top)
                val rowKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = (composer).materialize(rowModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(createNode) else composer.useNode()
                composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) MultiCallback.startKeyedGroup(rowKeyHash, composer, rowKeyHash, setKeyHash)
                composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)

                val weighted = A0_2.a.a(modifier, 1.0f, true)
                val smallSpacing = 4f
                // The text column sits before the icon in the row, and its two lines are stacked 4
                // dp apart.
                val infoPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((smallSpacing).toFloat())), horizontalAlignment)
                val infoKeyHash: Int = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val infoLocals = composer.currentCompositionLocalMap
                val infoMaterialized = (composer).materialize(weighted)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(createNode) else composer.useNode()
                composehelpers.ComposerCalls.set(composer, infoPolicy, setMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, infoLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != infoKeyHash) MultiCallback.startKeyedGroup(infoKeyHash, composer, infoKeyHash, setKeyHash)
                composehelpers.ComposerCalls.set(composer, infoMaterialized, setModifier)

                // Caption from a string resource in body2, white at medium alpha.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131951922, composer), style = ((composehelpers.ComposerCalls.consume(composer,typography) as S3_2).body2).copy(color = composehelpers.ComposerCalls.color((white).copy(alpha = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium })))) }
                // Shows the fragment's current title on one line, or an empty string when the
                // title value is null.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = fragment.title.value.orEmpty(), overflow = composehelpers.ComposerCalls.overflow(2), maxLines = 1, style = ((composehelpers.ComposerCalls.consume(composer,typography) as S3_2).h6).copy(color = composehelpers.ComposerCalls.color(white))) }
                // Closes the text column, so the icon below becomes the row's second child.
                composer.endNode()

                val iconPainter = PainterLoader.painterResource(R.drawable.ic_refresh, composer, 0)
                val iconSize = 40f
                // The refresh icon is a 40 by 40 dp square. Shadow, white fill and clipping all
                // use the same rounded shape, and the 4 dp padding applied last leaves 32 by 32 dp
                // for the drawn image.
                val sizedIcon = ((modifier).width(androidx.compose.ui.unit.Dp((iconSize).toFloat()))).height(androidx.compose.ui.unit.Dp((iconSize).toFloat()))
                val shape = Shapes.roundedShape
                val iconModifier = ((((sizedIcon).shadow(androidx.compose.ui.unit.Dp((smallSpacing).toFloat()), shape)).background(composehelpers.ComposerCalls.color(white), shape)).clip(shape)).padding(androidx.compose.ui.unit.Dp((smallSpacing).toFloat()))
                // The click handler is remembered in its own group and rebuilt only when the
                // fragment instance differs from the stored one or nothing has been stored yet
                // (Composer.Empty).
                composer.startReplaceGroup(-268827835)
                val fragmentChanged = composer.changedInstance(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === empty) {
                    remembered = DrawerActionHandler(fragment, 0)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // Clickable is added after the padding, so only the inner 32 by 32 dp region
                // responds to taps.
                val clickable = (iconModifier).clickable(onClick = onClick)
                val tint = (composehelpers.ComposerCalls.consume(composer,colors) as Z_2).f()
                // The icon is tinted with that colour in blend mode 5 (SrcIn).
                val colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(composehelpers.ComposerCalls.color(tint),
                    androidx.compose.ui.graphics.BlendMode.SrcIn)
                // Draws the icon with the tint filter and a content description taken from a
                // string resource.
                d0.a(iconPainter, DeviceUtils.stringResource(2131951910, composer), clickable, null, null, 0.0f, colorFilter, composer, 0, 56)
                composer.endNode()
            }
            composer.endReplaceGroup()

            // Drawer items come from the hosting activity, or an empty list otherwise
            val resolvedHost = fragment.requireActivity() as? NavigationActivity
            // requireActivity throws if the fragment is detached, and the as? cast yields null for
            // any activity that is not a NavigationActivity.
            val stateFlow = resolvedHost?.drawerItems ?: MutableLiveData(emptyList<NavItem>())
            // observeAsState subscribes to the LiveData while this call stays in composition, and
            // each new list value recomposes this scope.
            val itemsState = composehelpers.ComposerCalls.value(composer) { (stateFlow).observeAsState(stateFlow.d()) }
            composer.startReplaceGroup(1632467073)
            // The list is composed only when the observed value is non-null and has at least one
            // element. A null or empty value leaves the drawer with just the header and the
            // optional row.
            val value = itemsState.value as List<*>?
            if (value != null && !value.isEmpty()) {
                val listModifier = (modifier).fillMaxWidth(1.0f)
                composer.startReplaceGroup(1632470182)
                // The item content lambda is rebuilt when either the state holder or the fragment
                // instance changes, so it always captures the current pair.
                val inputsChanged = composer.changedInstance(itemsState) or composer.changedInstance(fragment)
                var remembered = composer.rememberedValue()
                if (inputsChanged || remembered === empty) {
                    remembered = LoginSignupLambda(itemsState, 1, fragment)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val listContent = remembered as Function1<Any?, Unit>
                composer.endReplaceGroup()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = listModifier, content = listContent) }
            }
            composer.endReplaceGroup()
            // Closes the root column. Each startReusableNode in this method is matched by exactly
            // one endNode, four in all.
            composer.endNode()
        }
    }
}
