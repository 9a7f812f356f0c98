/*
 * Stand-in for a minified library type s1.i whose served class was not identified (R8 moved it
 * out of its package), with the two nested callbacks merged app classes use: g_2.a(target, item,
 * flag) reports an item to a target, f_2.b(item) is the target's receiving call.
 */
package s1;

public class i {
    public interface g_2 {
        void a(f_2 target, i item, boolean flag);
    }

    public interface f_2 {
        void b(i item);
    }
}
