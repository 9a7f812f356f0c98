/*
 * Stand-in for datatransport's SQLiteEventStore under its minified name r3.j_2, for its nested
 * Function a_2 (package-private in the served library) that merged app classes implement: apply
 * reads a query's cursor into a value.
 */
package r3;

public final class j_2 {
    private j_2() {
    }

    public interface a_2 {
        Object apply(Object input);
    }
}
