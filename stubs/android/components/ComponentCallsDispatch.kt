/*
 * Firebase Components' ComponentContainer.setOf (served) under the name the merged app dispatcher
 * (app.dispatch.Dispatcher) calls it by: every registered instance of the given type.
 */
package components

fun <T> com.google.firebase.components.ComponentContainer.getAll(type: Class<T>): Set<T> = setOf(type)
