/*
 * Stand-in for compose-foundation's PagerStateKt under its minified name V_2, as the decompiled
 * pagers call it: b(initialPage, pageCount, composer, changed, mask) = rememberPagerState(
 * initialPage, 0f, pageCount); mask bit 0 set takes page 0.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.foundation.pager

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault

object V_2 {
    @JvmStatic
    fun b(initialPage: Int, pageCount: () -> Int, composer: Composer, changed: Int, mask: Int): PagerState =
        ComposerCalls.value(composer) {
            rememberPagerState(initialPage = if (isDefault(mask, 0)) 0 else initialPage, pageCount = pageCount)
        }
}
