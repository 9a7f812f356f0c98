/*
 * Stand-in for foundation's LazyDslKt under its minified name b_2: a = LazyColumn, b = LazyRow,
 * each as (modifier, state, contentPadding, reverseLayout, arrangement, alignment, flingBehavior,
 * userScrollEnabled, content, composer, changed, mask); a set mask bit takes the served default.
 * The content is the decompiled LazyListScope block (a Function1 object).
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object b_2 {
    @JvmStatic
    fun a(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val reverse = !isDefault(mask, 3) && reverseLayout
        // A null state, contentPadding, arrangement, alignment or flingBehavior takes the served
        // default here, where the served LazyColumn would not accept null; the changed flags go
        // unused and the served call works out its own.
        LazyColumn(
            modifier = if (isDefault(mask, 0)) Modifier else modifier(modifier),
            state = if (isDefault(mask, 1) || state == null) rememberLazyListState() else state as LazyListState,
            contentPadding = if (isDefault(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding as PaddingValues,
            reverseLayout = reverse,
            verticalArrangement = if (isDefault(mask, 4) || verticalArrangement == null) {
                if (!reverse) Arrangement.Top else Arrangement.Bottom
            } else verticalArrangement as Arrangement.Vertical,
            horizontalAlignment = if (isDefault(mask, 5) || horizontalAlignment == null) Alignment.Start
                else horizontalAlignment as Alignment.Horizontal,
            flingBehavior = if (isDefault(mask, 6) || flingBehavior == null) ScrollableDefaults.flingBehavior()
                else flingBehavior as FlingBehavior,
            userScrollEnabled = isDefault(mask, 7) || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }

    @JvmStatic
    fun b(
        modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, horizontalArrangement: Any?,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val reverse = !isDefault(mask, 3) && reverseLayout
        // LazyRow's arguments follow the same null-as-default rule as the column above.
        LazyRow(
            modifier = if (isDefault(mask, 0)) Modifier else modifier(modifier),
            state = if (isDefault(mask, 1) || state == null) rememberLazyListState() else state as LazyListState,
            contentPadding = if (isDefault(mask, 2) || contentPadding == null) PaddingValues(0.dp) else contentPadding as PaddingValues,
            reverseLayout = reverse,
            horizontalArrangement = if (isDefault(mask, 4) || horizontalArrangement == null) {
                if (!reverse) Arrangement.Start else Arrangement.End
            } else horizontalArrangement as Arrangement.Horizontal,
            verticalAlignment = if (isDefault(mask, 5) || verticalAlignment == null) Alignment.Top
                else verticalAlignment as Alignment.Vertical,
            flingBehavior = if (isDefault(mask, 6) || flingBehavior == null) ScrollableDefaults.flingBehavior()
                else flingBehavior as FlingBehavior,
            userScrollEnabled = isDefault(mask, 7) || userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }
}
