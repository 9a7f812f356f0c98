/*
 * Stand-ins for Firebase Common's platform-info classes (served, but package-private there), merged
 * into the app under package app.dispatch as the dispatcher's kind 0 factory builds them:
 * RegistryEntry is a LibraryVersion (a library's name and version), EntryRegistry the
 * GlobalLibraryVersionRegistrar (the one shared set of versions registered at run time) and
 * EntryPublisher the DefaultUserAgentPublisher: the user agent "name/version ..." of the component
 * versions, followed by the registered ones when there are any.
 */
package app.dispatch

import com.google.firebase.platforminfo.UserAgentPublisher

data class RegistryEntry(val libraryName: String, val version: String)

class EntryRegistry {
    /** The versions registered at run time; read under its own lock. */
    val versions: MutableSet<RegistryEntry> = HashSet()

    companion object {
        @Volatile
        @JvmStatic
        var instance: EntryRegistry? = null
    }
}

/** Built with the shared registry, which the caller has created before (held as nullable there). */
class EntryPublisher(entries: Set<RegistryEntry>, registry: EntryRegistry?) : UserAgentPublisher {
    private val registry: EntryRegistry = registry!!
    private val componentsAgent = toUserAgent(entries)

    override fun getUserAgent(): String {
        val registered = synchronized(registry.versions) { registry.versions.toSet() }
        return if (registered.isEmpty()) componentsAgent else componentsAgent + ' ' + toUserAgent(registered)
    }

    private fun toUserAgent(entries: Set<RegistryEntry>): String =
        entries.joinToString(" ") { it.libraryName + '/' + it.version }
}
