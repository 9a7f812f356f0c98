/*
 * Stand-in for a minified measurement type e4.y0_2 (play-services-measurement's internal, merged
 * and renamed by R8): the listener that TypedCallable kind 5 and RoomTaskCallable kind 4 hand on
 * (into F1.B_2 and F1.d_2). No member of it is called here.
 */
package e4;

public interface y0_2 {
}
