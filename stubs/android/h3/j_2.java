/*
 * Stand-in for datatransport's Transformer under its minified name h3.j_2 (merged app classes
 * implement it): apply(value) turns an event's payload into what the transport sends.
 */
package h3;

import com.google.android.datatransport.Transformer;

public interface j_2 extends Transformer<Object, Object> {
}
