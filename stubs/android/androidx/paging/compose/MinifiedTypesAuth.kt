/*
 * Stand-in names: paging-compose's LazyPagingItems and its itemKey under the minified names the
 * test history's kind-switch list builder (ProfileComposeLambda) calls.
 */
package androidx.paging.compose

typealias d_2<T> = LazyPagingItems<T>

/** `items.itemKey(key)` in its decompiled argument order: the key function first. */
@Suppress("UNCHECKED_CAST")
fun a_2(key: Function1<*, *>, items: LazyPagingItems<*>): (Int) -> Any =
    (items as LazyPagingItems<Any>).itemKey(key as (Any) -> Any)
