/*
 * Declares a ten-parameter function type over kotlin.Function, without any invoke member.
 */
package J7

public interface Function10<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, out R> : kotlin.Function<R>
