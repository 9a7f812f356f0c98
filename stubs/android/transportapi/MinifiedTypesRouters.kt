/*
 * Firebase datatransport API type under the renamed package the merged app routers use:
 * EventPriority is com.google.android.datatransport.Priority.
 */
package transportapi

typealias EventPriority = com.google.android.datatransport.Priority
