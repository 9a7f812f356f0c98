/*
 * Stand-ins for foundation's lazy-grid holders under their minified names, as the exam chooser's
 * grid (metadata ChooseExamContent) calls them: `b_2.a_2(n)` is GridCells.Adaptive(n.dp) (columns
 * of at least n dp), `f_2.a` is LazyVerticalGrid(columns, modifier, state, contentPadding,
 * reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
 * content) with the decompiled (composer, changed, mask) tail. A parameter whose mask bit is set
 * takes the served LazyVerticalGrid's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object b_2 {
    @JvmStatic
    fun a_2(minSize: Int): GridCells = GridCells.Adaptive(minSize.dp)

    /** GridCells.Fixed(count): [count] columns (the chapters screen's grid). */
    @JvmStatic
    fun b_3(count: Int): GridCells = GridCells.Fixed(count)
}

object f_2 {
    @JvmStatic
    fun a(
        columns: GridCells, modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        LazyVerticalGrid(
            columns = columns,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            state = if (isDefault(mask, 2) || state == null) rememberLazyGridState() else state as LazyGridState,
            contentPadding = if (isDefault(mask, 3) || contentPadding == null) PaddingValues(0.dp) else contentPadding as PaddingValues,
            reverseLayout = !isDefault(mask, 4) && reverseLayout,
            verticalArrangement = if (isDefault(mask, 5) || verticalArrangement == null) Arrangement.Top
                else verticalArrangement as Arrangement.Vertical,
            horizontalArrangement = if (isDefault(mask, 6) || horizontalArrangement == null) Arrangement.Start
                else horizontalArrangement as Arrangement.Horizontal,
            flingBehavior = if (isDefault(mask, 7) || flingBehavior == null) ScrollableDefaults.flingBehavior()
                else flingBehavior as FlingBehavior,
            userScrollEnabled = isDefault(mask, 8) || userScrollEnabled,
            content = content as LazyGridScope.() -> Unit,
        )
    }
}

/** rememberLazyGridState() in its decompiled call form (the chapters screen's grid). */
object W_2 {
    @JvmStatic
    fun a(composer: Composer): LazyGridState = ComposerCalls.value(composer) { rememberLazyGridState() }
}
