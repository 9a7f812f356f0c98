/*
 * Stand-in for RxJava 2's CompletableEmpty under its minified name b_2: a is the completed
 * Completable (Completable.complete() answers CompletableEmpty.INSTANCE).
 */
package io.reactivex.internal.operators.completable

import io.reactivex.Completable

object b_2 {
    @JvmField
    val a: Completable = Completable.complete()
}
