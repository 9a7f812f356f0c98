/*
 * Stand-in for firebase-components' ComponentFactory under its minified name r5.d_2 (merged app
 * classes implement it): c(container) is create(container); create hands the served container on
 * through r5.o_2.
 */
package r5;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public interface d_2 extends ComponentFactory<Object> {
    Object c(o_2 registry);

    @Override
    default Object create(ComponentContainer container) {
        return c(container instanceof o_2 ? (o_2) container : new o_2(container));
    }
}
