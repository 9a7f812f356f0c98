/*
 * Fills one pager page: the tab title at that page's index, lowercased, decides whether the
 * fragment renders the test's syllabus HTML, its instructions HTML or nothing. Each branch opens
 * its own composer.L call with a distinct key and closes it with composer.D, so the three branches
 * never share a key.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.pager.I_2
import androidx.compose.foundation.pager.b_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.tests.models.TestStructure
import composehelpers.D
import composehelpers.L
import composehelpers.j

class PrepareTestPageContent(
    val pagerState: b_2,
    val fragment: PrepareTestFragment,
    val testSeries: TestStructure,
    val tabs: u1_2<List<String>>,
) : Function4<I_2, Int, j_2, Int, Unit> {

    override fun invoke(
        composable: I_2,
        page: Int,
        composer: j_2,
        l: Int,
    ) {
        // The tab is picked from the page argument. Every page composed in a pass renders the
        // content for its own index.
        val currentPage = page
        // tabs.value must hold more entries than page or the lookup throws; matching ignores case,
        // so "Syllabus" and "SYLLABUS" both take the first branch, while any other title takes the
        // empty branch.
        when (this.tabs.value[currentPage].lowercase()) {
            "syllabus" -> {
                composer.L(1164733820)
                // A null syllabus or instructions value is passed as an empty string, so the
                // branch still renders instead of failing.
                fragment.renderHtml(
                    this.testSeries.syllabus ?: "",
                    composer,
                    0,
                )
                composer.D()
            }

            "instructions" -> {
                composer.L(1164736832)
                fragment.renderHtml(
                    this.testSeries.instructions ?: "",
                    composer,
                    0,
                )
                composer.D()
            }

            else -> {
                composer.L(1747178601)
                composer.D()
            }
        }
    }
}
