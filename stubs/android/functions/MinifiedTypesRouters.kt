/*
 * RxJava 2 functional interfaces under the renamed package the merged app routers use: Action,
 * Consumer and Mapper (io.reactivex.functions.Function).
 */
package functions

typealias Action = io.reactivex.functions.Action
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>

/** A one-argument Kotlin function (kotlin.jvm.functions.Function1) as the merged routers name it. */
typealias SingleArgFunction = (Any?) -> Any?
