package app.widget

/** An update scheduled to run later; [DispatchTask][app.tasks.DispatchTask] (kind 18) runs it. */
interface ScheduledUpdate {
    fun execute()
}
