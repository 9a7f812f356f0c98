/*
 * RxJava 2 functional interfaces (served, rxjava) under the renamed package the merged app routers
 * use, with the Any? type arguments those routers implement them with.
 */
package rx

typealias RxConsumer = io.reactivex.functions.Consumer<Any?>
typealias RxFunction = io.reactivex.functions.Function<Any?, Any?>
typealias RxPredicate = io.reactivex.functions.Predicate<Any?>
