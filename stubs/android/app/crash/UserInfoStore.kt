/*
 * Stands for Crashlytics' UserMetadata (served, but the members the merged app router reads are
 * private) and the package-private MetaDataStore it writes through: the user id as a marked
 * reference (marked = set but not yet written), the current session id, and the store that writes
 * the id as {"userId": id} to the session's "user-data" file.
 */
package app.crash

import java.io.File
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

class UserInfoStore(@JvmField var sessionId: String, @JvmField val store: UserDataStore) {
    @JvmField
    val userIdRef = AtomicMarkableReference<String?>(null, false)
}

class UserDataStore(private val sessionsDir: File) {
    fun userDataFile(sessionId: String): File = File(File(sessionsDir, sessionId), "user-data")

    /** A null id writes {} (JSONObject.put with null removes the key, as in Crashlytics). */
    fun writeUserId(sessionId: String, userId: String?) {
        val file = userDataFile(sessionId)
        file.parentFile?.mkdirs()
        file.writeText(JSONObject().put("userId", userId).toString(), Charsets.UTF_8)
    }
}
