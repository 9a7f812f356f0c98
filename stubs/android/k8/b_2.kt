/*
 * Stand-in for greenrobot EventBus under its minified name k8.b_2: b() is EventBus.getDefault()
 * and e(event) is post(event), the form the note viewer's navigation items call.
 */
package k8

import org.greenrobot.eventbus.EventBus

class b_2 private constructor(private val bus: EventBus) {

    /** EventBus.post. */
    fun e(event: Any) = bus.post(event)

    companion object {
        /** EventBus.getDefault. */
        @JvmStatic
        fun b(): b_2 = b_2(EventBus.getDefault())
    }
}
