/*
 * Declares a three-argument function type; not a fun interface, so it allows no lambda conversion.
 */
package J7

public interface Function3<in P1, in P2, in P3, out R> : kotlin.Function<R> {
	public fun invoke(p1: P1, p2: P2, p3: P3): R
}
