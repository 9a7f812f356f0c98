/*
 * Builds the mock tests lazy list. It adds an optional tab header for switching between test
 * series sections, then, for the section held in testsState, each group's title row followed by
 * one row per test. The section titles, selectedIndex and tabState go to the tabs unchanged, and
 * the selected paper is read once per test row. Because the builder reads the State values while
 * it runs, rebuilding the list picks up changes to them.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tellefen.android.pastyearquestion.ui.navigation.SubjectsAndPapersFragment.MockTestsFragment
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesSection

internal class MockTestsLazyListBuilder(
    private val groups: State<List<TestSeriesSection>>,
    private val selectedIndex: androidx.compose.runtime.n0_2,
    private val tabState: androidx.compose.material.n0_2,
    private val testsState: State<TestSeriesSection?>,
    private val fragment: MockTestsFragment,
    private val selectedPaper: State<Any?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The tabs appear only with more than one section; with one or none there is nothing
            // to switch.
            if (groups.value.size > 1) {
                item(key = "header") {
                    TestGroupTabs(
                        groups = groups.value.map {
                            it.title
                        },
                        selectedIndex = selectedIndex,
                        tabState = tabState,
                    )
                }
            }
            // When testsState holds null, nothing is added below the header.
            testsState.value?.groups?.forEach { group ->
                with(group) {
                    // Group rows are keyed by title and test rows by testId, so titles and test
                    // ids must not repeat within the list, because lazy list keys must be unique.
                    item(key = "group-$title") {
                        Text(
                            text = title,
                            modifier = Modifier
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp,
                                ),
                            color = MaterialTheme.colors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    items(
                        items = tests,
                        key = { it.testId },
                    ) { test ->
                        TestDetailsView(
                            testInfo = test,
                            fragment = fragment,
                            selectedPaper = selectedPaper.value as? TestInfo,
                        )
                    }
                }
            }
        }
    }
}
