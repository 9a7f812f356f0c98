package app.tasks

/**
 * An action handed to [DispatchTask] (kind 0) to run later; [perform] runs it.
 */
fun interface PendingAction {
    fun run()

    companion object {
        @JvmStatic
        fun perform(action: PendingAction) = action.run()
    }
}
