/*
 * A batch of updates waiting to be applied (merged into the app under package batching): the handler
 * that applies the batch and the key the batch belongs to.
 */
package batching

class PendingUpdate(@JvmField val handler: Handler, @JvmField val key: Any?) {
    fun interface Handler {
        fun applyUpdates(updates: List<*>?, key: Any?)
    }
}
