package com.tellefen.android.pastyearquestion.ui.navigation

class ThemeOrParentProvider(
    val fragment: ChapterFragment.AllQuestionsFragment,
    val mode: Int
) : Function0<Any> {
    /**
     * Callers get Any and must cast it to match the mode they built with.
     */
    override fun invoke(): Any {
        // Mode 0 supplies the parent fragment, any other mode the theme name.
        return if (mode == 0) {
            // Throws if the fragment has no parent fragment.
            fragment.requireParentFragment()
        } else {
            // Throws if the fragment is not attached to a context.
            val context = fragment.requireContext()
            if (context.resources.getBoolean(2131034118)) "dark" else "light"
        }
    }
}
