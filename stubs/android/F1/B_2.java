/*
 * Stand-in for a minified measurement holder F1.B_2 (play-services-measurement's internal, merged
 * and renamed by R8): TypedCallable kind 5 fills its listener (b) and name (c) and wraps it in a
 * measurement u5_2.
 */
package F1;

import e4.y0_2;

public final class B_2 {
    public y0_2 b;
    public String c;
}
