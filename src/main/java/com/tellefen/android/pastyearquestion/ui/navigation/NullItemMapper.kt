package com.tellefen.android.pastyearquestion.ui.navigation

// Gives every item the same (null) value.
object NullItemMapper : (Any?) -> Any? {
    /**
     * Returns null for every input, null included.
     */
    override fun invoke(it: Any?): Any? {
        return null
    }
}
