/*
 * Renders one lazy-list row by looking up the paper at the given index and delegating to
 * PapersFragment.renderPaper inside a replace group. Its untyped arguments are cast to
 * LazyItemScope, Int, Composer and an Int of change flags.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import kotlin.jvm.internal.Lambda

class PaperItemsContent(
    private val items: List<Any?>,
    private val papersFragment: PapersFragment
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(lazyItemScope: Any?, index: Any?, composer: Any?, captured: Any?): Any? {
        val scope = lazyItemScope as LazyItemScope
        val idx = (index as Number).toInt()
        val composerInst = composer as Composer
        var modifiedFlags = (captured as Number).toInt()

        // scope change flags
        if ((modifiedFlags and 6) == 0)
            modifiedFlags = if (composerInst.changed(scope))
                modifiedFlags or 4
            else
                modifiedFlags or 2

        // index change flags
        if (modifiedFlags and 48 == 0)
            modifiedFlags = if (composerInst.changed(idx))
                modifiedFlags or 32
            else
                modifiedFlags or 16

        // Rendering is skipped only when the masked flags equal 146 and the composer is skipping.
        // For example, incoming flags 0 with scope and index unchanged become 2 or 16 = 18, and 18
        // and 0x93 is 18, so the row still renders.
        if (modifiedFlags and 0x93 != 146 || !composerInst.skipping) {
            val item = items[idx] as PersonalizedPaper
            composerInst.startReplaceGroup(-1786375546)
            papersFragment.renderPaper(item, composerInst, 0)
            composerInst.endReplaceGroup()
        } else {
            composerInst.skipToGroupEnd()
        }

        return Unit
    }
}
