/*
 * Stand-in for the component factories of firebase-datatransport's TransportRegistrar (private
 * lambdas there, minified to a, b, c in the merged app): each initializes the transport runtime with
 * the container's Context and answers a TransportFactory for the CCT backend; a and b the legacy
 * destination (the plain and the LegacyTransportBackend-qualified TransportFactory), c the current one.
 */
package registrars;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static TransportFactory a(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    public static TransportFactory b(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
    }

    public static TransportFactory c(ComponentContainer container) {
        TransportRuntime.initialize(container.get(Context.class));
        return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
    }
}
