/*
 * Stands for RxJava 2's MaybeEmpty (served) under its minified name: d_2.a is the empty Maybe
 * (Maybe.empty(), which is MaybeEmpty.INSTANCE).
 */
package io.reactivex.internal.operators.maybe

object d_2 {
    @JvmField
    val a: io.reactivex.Maybe<Any?> = io.reactivex.Maybe.empty()
}
