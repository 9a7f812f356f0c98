/*
 * Stand-in for kotlinx-coroutines' Dispatchers under its minified name V_2, as the decompiled files
 * read it (Kotlin `V_2.b`, Java `kotlinx.coroutines.V_2.b`): `a` is Dispatchers.Default (CPU work
 * such as saving preferences off the main thread), `b` is Dispatchers.IO (network and database loads).
 */
package kotlinx.coroutines

object V_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
