/*
 * Lifecycle's CreationExtras (served, lifecycle-viewmodel) under the renamed package the merged app
 * routers use.
 */
package creation

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
