/*
 * Item content for one index: it looks up the group at that index and passes it, with the current
 * isNavGridMode value, to StatusSummary inside a replace group.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2

class NavGridItemContent(
    private val items: List<TestNavigationViewModel.QuestionGroup>,
    private val isNavGridModeDelegate: q0_2<Boolean>
) : Function4<c_2, Int, j_2, Int, Unit> {
    override fun invoke(item: c_2, index: Int, composer: j_2, changed: Int) {
        var dirty = changed
        if (changed and 0b0110 == 0) dirty =
            dirty or if (composer.changedInstance(item)) 4 else 2
        if (changed and 0b00110000 == 0) dirty = dirty or
                if (composer.changed(index)) 32 else 16
        // Skipping needs bit 128 from the caller plus 2 and 16 from above. With changed 128 and an
        // unchanged item and index, dirty is 146 and matches, so skipToGroupEnd runs if skipping.
        // With changed 0, dirty is 18, which never matches.
        if (dirty and 0b10010011 == 0b10010010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // List.get throws IndexOutOfBoundsException when index lies outside items.
        val group = items[index]
        composer.startReplaceGroup(1439565532)
        val isNavGridMode = isNavGridModeDelegate.value
        StatusSummary(
            isNavGridMode,
            group,
            composer,
            0
        )
        composer.endReplaceGroup()
    }
}
