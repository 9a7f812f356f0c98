package app.ui.callbacks

/**
 * A screen that takes the filters its filter sheet hands back (kind 0 of [SwitchingCallback]):
 * the chosen values by filter key.
 */
interface FiltersHandler {
    fun applyFilters(filters: HashMap<*, *>)
}
