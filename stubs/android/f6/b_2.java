/*
 * Stand-in for firebase-components' inject.Provider under its minified name f6.b_2: get() gives the
 * provided value.
 */
package f6;

import com.google.firebase.inject.Provider;

public interface b_2 extends Provider<Object> {
}
