/*
 * Stand-in for datatransport's ForcedSender job state (merged into the app): the transport whose
 * pending events the DeferredTask of taskId 0 sends blocking.
 */
package app.tasks2

import com.google.android.datatransport.Transport

class TransportHolder(@JvmField val transport: Transport<*>)
