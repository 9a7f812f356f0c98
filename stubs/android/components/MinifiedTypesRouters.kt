/*
 * Firebase Components types under the renamed package the merged app routers use.
 */
package components

typealias ComponentContainer = com.google.firebase.components.ComponentContainer
typealias ComponentFactory<T> = com.google.firebase.components.ComponentFactory<T>
