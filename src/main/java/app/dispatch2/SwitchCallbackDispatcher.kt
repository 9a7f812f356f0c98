package app.dispatch2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Task completion routed by [kind]. Kind 17: a successful task hands its result to [callback]
 * (the in-app review info to the review launcher); a failed one is dropped.
 */
class SwitchCallbackDispatcher<T>(private val kind: Int, private val callback: (Any?) -> Any?) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            17 -> if (task.isSuccessful) callback(task.result)
        }
    }
}
