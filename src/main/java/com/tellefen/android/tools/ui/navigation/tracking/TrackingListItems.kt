/*
 * Draws one row of the tracking home list for the subject at a given index. The row keeps a
 * remembered holder built from FindSubjectProgress, which finds the progress entry whose subjectId
 * equals the subject's metaId, or null. It also keeps a remembered NavigateToChapter click action.
 * Title, progress and click then go to TrackItem.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.tools.ui.TrackItem
import exam.content.Subject
import progress.SubjectProgress
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.d
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a
import composehelpers.a_2

class TrackingListItems(
    private val items: List<Subject>,
    private val fragment: TrackingHomeFragment,
    private val trackingData: u1_2<List<SubjectProgress>>,
) : Function4<c_2, Int, j_2, Int, Unit> {
    override fun invoke(scope: c_2, index: Int, composer: j_2, changedBits: Int) {
        // Merge the change state of scope and index, then skip when nothing changed.
        val changedBits2 = if ((changedBits and 6) == 0) (if (composer.K(scope)) 4 else 2) or changedBits else changedBits
        var changedBits3 = changedBits2
        if ((changedBits and 48) == 0) changedBits3 = changedBits2 or (if (composer.h(index)) 32 else 16)
        // Mask 147 covers bits 1, 2, 16 and 128, and the test wants all of them except bit 1. For
        // example, 128 with K and h both false becomes 146 and may skip. With K true it becomes
        // 148, and 148 and 147 is 144, so the row is drawn again.
        if ((changedBits3 and 147) == 146 && composer.s()) composer.w() else {
            // index must lie within items, since List.get throws IndexOutOfBoundsException
            // otherwise.
            val item = items[index]
            composer.L(-1094231225)
            val valueArray = trackingData.value
            composer.L(1627270353)
            // The current progress list is what dataChanged is computed from, so it is one of the
            // two conditions that rebuild the progress holder.
            val dataChanged = composer.K(valueArray)
            var remembered = composer.f()
            val content = androidx.compose.runtime.j_2.a_2.a
            if (dataChanged || remembered == content) {
                remembered = androidx.compose.runtime.v_2.d(FindSubjectProgress(item, trackingData))
                composer.E(remembered)
            }
            val rememberValue = remembered as u1_2<SubjectProgress?>
            composer.D()
            val title = item.title
            val subjectProgress = rememberValue.value
            composer.L(1627278697)
            // Kotlin's or evaluates both k calls even when the first one is true, so both run on
            // every pass.
            val changed2 = composer.k(fragment) or composer.k(item)
            remembered = composer.f()
            if (changed2 || remembered == content) {
                remembered = NavigateToChapter(fragment, item)
                composer.E(remembered)
            }
            val click = (remembered as Function0<Unit>)
            composer.D()
            TrackItem(title, subjectProgress, click, null, composer, 0, 8)
            composer.D()
        }
    }
}
