/*
 * Zero-argument callback whose index picks the action: 0 opens the fragment's search, and any
 * other value stores "none" as the chapter statistics type in default preferences.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.preference.PreferenceManager

class ChaptersFragmentAction(
    val fragment: ChaptersFragment, val i: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (i) {
            0 -> {
                fragment.openSearch()
            }

            else -> PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .edit()
                .putString("pyq_chapter_statistics_type", "none")
                .apply()
        }
    }
}
