/*
 * Firebase Components provider type under the renamed package the merged app routers use:
 * ValueProvider is com.google.firebase.inject.Provider.
 */
package deferred

typealias ValueProvider = com.google.firebase.inject.Provider<Any?>
