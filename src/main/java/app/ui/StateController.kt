package app.ui

/**
 * Something whose state [DispatchTask][app.tasks.DispatchTask] (kind 1) brings up to date;
 * `force` asks for the update even when nothing seems to have changed.
 */
interface StateController {
    fun update(force: Boolean)
}
