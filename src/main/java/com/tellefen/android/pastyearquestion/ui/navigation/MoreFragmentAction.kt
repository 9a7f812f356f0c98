package com.tellefen.android.pastyearquestion.ui.navigation

import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSimple

/**
 * The click actions of a chapter's "More" tab, chosen by [kind]: 1 opens the chapter's PYQ
 * statistics (year-wise weightage) for the tab's "metaId" argument.
 */
class MoreFragmentAction(val fragment: ChapterFragment.MoreFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val metaId = Uri.encode(fragment.requireArguments().getString("metaId"))
                fragment.findNavController().navigateSimple("past-question--pyq-stats/$metaId")
            }
        }
    }
}
