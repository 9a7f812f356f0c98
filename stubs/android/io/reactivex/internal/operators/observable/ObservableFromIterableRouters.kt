/*
 * RxJava 2's ObservableFromIterable (served) under its minified name i, as the merged app routers
 * call it: an Observable over the list the caller has already null-checked.
 */
package io.reactivex.internal.operators.observable

@Suppress("UNCHECKED_CAST")
fun i(source: List<*>?): ObservableFromIterable<Any?> = ObservableFromIterable(source as Iterable<Any?>)
