/*
 * Stand-in for the component factories of firebase-sessions' FirebaseSessionsRegistrar (an internal
 * Kotlin class with private lambdas, minified to a and f in the merged app): each runs the served
 * registrar's own factory for the component that provides the asked type; a answers FirebaseSessions,
 * f the FirebaseSessionsComponent it is built from.
 */
package registrars;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return create("com.google.firebase.sessions.FirebaseSessions", container);
    }

    public static Object f(ComponentContainer container) {
        return create("com.google.firebase.sessions.FirebaseSessionsComponent", container);
    }

    private static Object create(String providedClass, ComponentContainer container) {
        for (Component<?> component : new com.google.firebase.sessions.FirebaseSessionsRegistrar().getComponents()) {
            for (Qualified<?> provided : component.getProvidedInterfaces()) {
                if (provided.toString().equals(providedClass)) {
                    return component.getFactory().create(container);
                }
            }
        }
        throw new IllegalStateException("No session component provides " + providedClass);
    }
}
