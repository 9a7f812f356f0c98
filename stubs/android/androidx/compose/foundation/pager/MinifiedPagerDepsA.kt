/*
 * Stand-in for compose-foundation's PagerKt under its minified name p_2, as the decompiled quiz
 * home calls it: a = HorizontalPager(state, modifier, contentPadding, pageSize,
 * beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled,
 * reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent) with the composer,
 * the changed flags and the default mask (bit n for the n-th parameter); a set bit takes the
 * served HorizontalPager's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.foundation.pager

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object p_2 {
    @JvmStatic
    fun a(
        state: PagerState, modifier: Any?, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int,
        pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        reverseLayout: Boolean, key: Any?, pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: Any,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        HorizontalPager(
            state = state,
            modifier = if (isDefault(mask, 1)) androidx.compose.ui.Modifier else modifier(modifier),
            contentPadding = if (isDefault(mask, 2)) PaddingValues(0.dp) else contentPadding as PaddingValues,
            pageSize = if (isDefault(mask, 3)) PageSize.Fill else pageSize as PageSize,
            beyondViewportPageCount = if (isDefault(mask, 4)) PagerDefaults.BeyondViewportPageCount else beyondViewportPageCount,
            pageSpacing = if (isDefault(mask, 5)) 0.dp else pageSpacing.dp,
            verticalAlignment = if (isDefault(mask, 6)) Alignment.CenterVertically else verticalAlignment as Alignment.Vertical,
            flingBehavior = if (isDefault(mask, 7)) PagerDefaults.flingBehavior(state = state) else flingBehavior as TargetedFlingBehavior,
            userScrollEnabled = isDefault(mask, 8) || userScrollEnabled,
            reverseLayout = !isDefault(mask, 9) && reverseLayout,
            key = if (isDefault(mask, 10)) null else key as ((Int) -> Any)?,
            pageNestedScrollConnection = if (isDefault(mask, 11)) {
                PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal)
            } else pageNestedScrollConnection as NestedScrollConnection,
            snapPosition = if (isDefault(mask, 12)) SnapPosition.Start else snapPosition as SnapPosition,
            pageContent = ComposerCalls.slot<@Composable PagerScope.(Int) -> Unit>(pageContent),
        )
    }
}
