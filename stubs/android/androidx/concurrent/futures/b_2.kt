/*
 * Stand-in for androidx concurrent-futures' CallbackToFutureAdapter under its minified name b_2, for
 * the nested roles the merged app classes use: c_2 is the Resolver (a(completer) = attachCompleter),
 * a_2 wraps the served Completer (b(t) = setException(t)).
 */
package androidx.concurrent.futures

object b_2 {
    class a_2<T>(private val completer: CallbackToFutureAdapter.Completer<T>) {
        fun b(t: Throwable): Boolean = completer.setException(t)
    }

    interface c_2<T> : CallbackToFutureAdapter.Resolver<T> {
        fun a(completer: a_2<T>): Any?

        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any? = a(a_2(completer))
    }
}
