/*
 * Declares a functional interface whose invoke maps one P1 argument to R.
 */
package J7

public fun interface Function1<in P1, out R> : kotlin.Function<R> {
	public fun invoke(p1: P1): R
}
