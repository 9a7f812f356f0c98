/*
 * RxJava 2 types (served, rxjava) under the renamed package the merged app routers use, with the
 * Any? type arguments those routers implement them with: Action, Consumer, Function, Predicate
 * (io.reactivex.functions), FlowableSource (FlowableOnSubscribe) and Maybe.
 */
package reactive

typealias Action = io.reactivex.functions.Action
typealias Consumer = io.reactivex.functions.Consumer<Any?>
typealias Function = io.reactivex.functions.Function<Any?, Any?>
typealias Predicate = io.reactivex.functions.Predicate<Any?>
typealias FlowableSource = io.reactivex.FlowableOnSubscribe<Any?>
typealias Maybe<T> = io.reactivex.Maybe<T>
