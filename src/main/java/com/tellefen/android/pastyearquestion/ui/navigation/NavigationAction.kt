package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.lifecycle.lifecycleScope

/** The chapter screen's actions, by [kind]: 1 loads the chapter's buckets again (its error panel's retry). */
class NavigationAction(val fragment: ChapterFragment.BucketsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.viewModel.state.load(fragment.lifecycleScope, fragment.requireArguments())
            else -> throw IllegalArgumentException("No chapter action of kind $kind")
        }
    }
}
