/*
 * Holds one page index and hands it to pageState.i on every invoke, with no check on the value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.runtime.n0_2
import composehelpers.j
import composehelpers.i
import kotlin.jvm.functions.Function0

// Action - 选择页面
class PageSelectAction(
    val page: Int,
    val pageState: n0_2
) : () -> Unit {
    override fun invoke() {
        pageState.i(page)
    }
}
