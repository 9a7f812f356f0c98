/*
 * firebase-messaging's FirebaseMessaging (served) under the name the merged app router
 * dispatch.TaskRunnable gives it (SubscriptionApi, its last kind: a new token from the ID
 * listener): setFlag(token, changed) is its private invokeOnRegistrationChanged, reached by
 * reflection.
 */
package firebase

import com.google.firebase.messaging.FirebaseMessaging
import java.lang.reflect.InvocationTargetException

typealias SubscriptionApi = FirebaseMessaging

fun FirebaseMessaging.setFlag(token: String, changed: Boolean) {
    val method = FirebaseMessaging::class.java.getDeclaredMethod(
        "invokeOnRegistrationChanged",
        String::class.java,
        Boolean::class.javaPrimitiveType
    )
    method.isAccessible = true
    try {
        method.invoke(this, token, changed)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
