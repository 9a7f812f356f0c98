/*
 * Fills a lazy grid with the top notices, then one item per subject in the current state, then the
 * bottom notices, in that order. Subjects come from the state's data. Each is keyed through
 * ScreenConfigurator(14) and drawn by the fragment's SubjectItem with the given nav controller.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.grid.J_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.addNoticeItems
import exam.content.Subject
import app.navigation.ScreenConfigurator
import composehelpers.D
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.e
import composehelpers.h
import composehelpers.s
import composehelpers.w
import composehelpers.a
import composehelpers.addNoticeItems

internal class NoticeGridBuilder(
    private val topNotices: List<*>,
    private val bottomNotices: List<*>,
    private val itemsState: androidx.compose.runtime.State<UiState<List<Subject>, *>>,
    private val fragment: SubjectsFragment,
    private val navController: androidx.navigation.i
) : Function1<J_2, Unit> {

    override fun invoke(grid: J_2) {
        grid.addNoticeItems("notice", topNotices)
        // Null data yields an empty list, so count is 0 and only the notices are added; the key,
        // content type and item lambdas all index this same list.
        val items = itemsState.value.data ?: emptyList()
        val screenKeyProvider = ScreenConfigurator(14)
        val count = items.size
        val key = { index: Int -> screenKeyProvider(items[index]) }
        val contentType = { index: Int -> NullContentTypeLambda.NULL_CONTENT(items[index]) }
        val itemContent: (androidx.compose.foundation.lazy.grid.t_2, Int, j_2, Int) -> Unit =
            { itemScope, index, composer, changed ->
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.K(itemScope)) 4 else 2) or changed
                }
                if ((changed and 48) == 0) {
                    dirty = dirty or if (composer.h(index)) 32 else 16
                }
                if ((dirty and 147) == 146 && composer.s()) {
                    composer.w()
                } else {
                    val subject = items[index]
                    composer.L(438891219)
                    fragment.SubjectItem(
                        /* modifier = */ B0_2.d(androidx.compose.ui.h_2.a_2.a, 1f),
                        /* subject = */ subject,
                        /* navController = */ navController,
                        composer,
                        6
                    )
                    composer.D()
                }
            }
        grid.e(count, key, null, contentType,
            androidx.compose.runtime.internal.a_2(699646206, true, itemContent))

        // Bottom notices are added under a different name than the top ones.
        grid.addNoticeItems("notice-b", bottomNotices)
    }
}
