/*
 * Builds one pager page as a lazy column of the groups in the section at that page index. Padding
 * and spacing are worked out on every call. The list content is remembered by the composer and
 * rebuilt only when the groups or the fragment change.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import com.tellefen.android.metadata.ui.common.LazyListContent
import com.tellefen.android.tests.models.TestSeriesSection

// One pager page: a lazy column with the groups of the section.
class TestSeriesPagerContent(
    private val sections: List<TestSeriesSection>,
    private val fragment: TestSeriesFragment,
): (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        it: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // page must be a valid index into sections, or this throws.
        val templates = sections[page].groups
        val fill = androidx.compose.ui.Modifier.fillMaxSize()
        val spacing = 12f
        val isSingleColumn = templates.size == 1
        // Example: a section with one group gets 16 dp on both sides, while a section with three
        // groups gets no side padding.
        val horizontalPadding = if (isSingleColumn) {
            16f
        } else {
            0f
        }
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp((horizontalPadding).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((horizontalPadding).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()))
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
        composer.startReplaceableGroup(-919365312)
        val invalid = composer.changedInstance(templates) or composer.changedInstance(fragment)
        var items = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, so the first composition always
        // builds the content. Later compositions reuse it unless either input is a different
        // instance.
        if (invalid || items === Composer.Empty) {
            items = LazyListContent(templates, 9, fragment)
            composer.updateRememberedValue(items)
        }
        @Suppress("UNCHECKED_CAST")
        val content = items as (LazyListScope) -> Unit
        composer.endReplaceableGroup()
        composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.LazyColumn(modifier = fill, contentPadding = contentPadding, verticalArrangement = verticalArrangement, content = content) }
    }
}
