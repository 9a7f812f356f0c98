/*
 * Fills a lazy grid with mock tests: an optional tab header, then, for each group of the current
 * section, a title item followed by one cell per test. The tab list, selection and titles feed
 * only the header, while the fragment actions and toggle state reach only the test cells.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.u1_2
import app.dispatch.Dispatcher
import app.navigation.NavRouteLambda
import app.navigation.ScreenActionHandler
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.tests.models.TestSeriesSection

class MockTestsGridContent(
    val tabSections: u1_2<List<*>>,
    val selectedTab: n0_2,
    val tabTitles: androidx.compose.material.n0_2,
    val mockTest: u1_2<TestSeriesSection?>,
    val actions: SubjectsAndPapersFragment.MockTestsFragment,
    val onToggle: u1_2<*>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        // The tab header is added only when there are at least two sections to switch between.
        if (tabSections.value.size > 1) {
            Dispatcher.addKeyedItem(scope, "header", AuthSideEffectHandler(16), composableLambdaInstance(-41407249, true, TestModelListContent(tabSections, selectedTab, tabTitles)), 4)
        }
        // A null section or null group list adds nothing after the header.
        mockTest.value?.groups?.forEach {
            Dispatcher.addKeyedItem(scope, "group-${it.title}",
                ScreenActionHandler(23), composableLambdaInstance(-1117397855, true, TestModelTitleContent(it)), 4)
            scope.items(it.tests.size, LazyKeyMapper(NavRouteLambda(21), it.tests), null, LazyContentTypeMapper(NullLambda
                    .INSTANCE, it.tests), composableLambdaInstance(699646206, true, MockTestGridItem(it.tests,
                    actions, onToggle)))
        }

    }
}
