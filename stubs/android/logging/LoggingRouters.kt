/*
 * Firebase In-App Messaging's Logging (stand-in Logging.kt) under the longer names the merged app
 * routers call: logInfo is logi, logDebug is logd.
 */
package logging

fun Logging.logInfo(message: String) = logi(message)

fun Logging.logDebug(message: String) = logd(message)
