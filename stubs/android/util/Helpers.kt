/*
 * Stands for the small helpers the minifier merged into one holder for the app routers: Firebase
 * In-App Messaging's Logging (logd / logw, tag "FIAM.Headless", through the logging stand-in) and
 * Kotlin's JvmClassMappingKt.getJavaClass (javaClassOf).
 */
package util

import kotlin.reflect.KClass

object Helpers {
    @JvmStatic
    fun logDebug(message: String) = logging.Logging.logd(message)

    @JvmStatic
    fun logWarning(message: String) = logging.Logging.logw(message)

    @JvmStatic
    fun javaClassOf(kClass: KClass<*>): Class<*> = kClass.java
}
