/*
 * Draws one pager page: pageIndex picks a group from items, and that group's content goes into a
 * LazyVerticalGrid that fills the page, with 8 dp between cells and 8 dp of padding on each side.
 * The grid body is a UserProfileLazyLambda built from the group, fragment and navController. It is
 * kept with rememberedValue, so it is rebuilt only when one of those three changes or nothing is
 * stored yet.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.I_2
import androidx.compose.runtime.j_2
import com.tellefen.android.auth.ui.navigation.profile.UserProfileLazyLambda
import device.ScreenInfo

class TestAnalysisPagerItem(
    private val items: List<TestAnalysisGroupFragment.GroupViewModel.Group>,
    private val fragment: TestAnalysisGroupFragment,
    private val navController: androidx.navigation.NavController
) : Function4<I_2, Int, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: I_2, pageIndex: Int, composer: j_2, changed: Int) {
        // items[pageIndex] throws for an index past the list, so the pager's page count must not
        // exceed items.size.
        val item = items[pageIndex]
        val isTablet = ScreenInfo.isTablet(composer)
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        // Two grid columns on tablets, one otherwise
        val columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(if (isTablet) 2 else 1)
        val spacing = 8f
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
        val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()))
        val contentPadding = androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.unit.Dp((spacing).toFloat()))
        // The replace group keyed -1869689181 encloses only the remembered lambda, so
        // startReplaceGroup and endReplaceGroup must stay paired around it.
        composer.startReplaceGroup(-1869689181)
        // The non-short-circuit or calls changed() on all three values every pass, even when an
        // earlier one already reports a change.
        val argsChanged = composer.changed(fragment) or composer.changed(navController) or composer.changed(item)
        var content = composer.rememberedValue()
        if (argsChanged || content === androidx.compose.runtime.Composer.Empty) {
            content = UserProfileLazyLambda(item, fragment, navController, 4)
            composer.updateRememberedValue(content)
        }
        // The stored value is cast back unchecked, which holds because only a
        // UserProfileLazyLambda is ever written under this group.
        val gridContent = content as Function1<Any?, Unit>
        composer.endReplaceGroup()
        composehelpers.ComposerCalls.run(composer) { androidx.compose.foundation.lazy.grid.LazyVerticalGrid(columns = columns, modifier = fillMaxSize, contentPadding = contentPadding, verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement, content = gridContent) }
    }
}
