/*
 * Stand-in for datatransport's TransportImpl (package-private in transport-runtime) under the renamed
 * name the merged app routers use: a Transport that knows the TransportContext it sends through.
 */
package transport

import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext

interface DefaultTransport : Transport<Any?> {
    val sendContext: TransportContext
}
