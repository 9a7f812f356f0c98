package session

import model.UserData

/**
 * The signed-in user in memory: null until read from prefs "core.auth" / "user.data" (where the
 * auth service keeps it) and again after sign-out. Every part reads and clears the same user here.
 */
object SessionHolder {
    @Volatile
    var user: UserData? = null

    /** [user], under the names some callers use. */
    var userData: UserData?
        get() = user
        set(value) {
            user = value
        }
    var profile: UserData?
        get() = user
        set(value) {
            user = value
        }
}
