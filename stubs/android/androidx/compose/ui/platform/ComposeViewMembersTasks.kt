/*
 * Compose UI's AndroidComposeView (internal in the served ui-android) under the minified name the
 * merged app router DispatchTask uses (kind 4, the view's delayed hover-exit): l_2 names it by its
 * public type, ViewGroup. On the compose view, O0 is whether an ACTION_HOVER_EXIT was received and
 * not yet sent, I0 the last motion event the view took, and N(event) sends an event into the
 * view's pointer input; they read, write and call the view's own members.
 */
package androidx.compose.ui.platform

import android.view.MotionEvent
import android.view.ViewGroup
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

typealias l_2 = ViewGroup

private fun composeViewField(view: ViewGroup, name: String): Field =
    view.javaClass.getDeclaredField(name).also { it.isAccessible = true }

var ViewGroup.O0: Boolean
    get() = composeViewField(this, "hoverExitReceived").getBoolean(this)
    set(value) = composeViewField(this, "hoverExitReceived").setBoolean(this, value)

val ViewGroup.I0: MotionEvent? get() = composeViewField(this, "previousMotionEvent").get(this) as MotionEvent?

/** The view's sendMotionEvent (its name carries the mangled suffix of its inline-class result). */
fun ViewGroup.N(event: MotionEvent) {
    val send = javaClass.declaredMethods.first {
        it.name.startsWith("sendMotionEvent") && it.parameterTypes.contentEquals(arrayOf(MotionEvent::class.java))
    }
    send.isAccessible = true
    try {
        send.invoke(this, event)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
