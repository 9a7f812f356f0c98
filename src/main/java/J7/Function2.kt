/*
 * Declares a functional interface whose invoke maps two arguments to R.
 */
package J7

public fun interface Function2<in P1, in P2, out R> : kotlin.Function<R> {
	public fun invoke(p1: P1, p2: P2): R
}
