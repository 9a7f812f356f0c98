package session

import com.google.gson.reflect.TypeToken
import model.UserData

/** The signed-in user held in memory; EGAuth fills it from preferences ("core.auth"/"user.data"). */
object SessionHolder {
    @Volatile
    var userData: UserData? = null

    /** The name EGAuth reads it under. */
    var user: UserData?
        get() = userData
        set(value) { userData = value }
}

/** Gson type of the stored [UserData]. */
class UserDataTypeToken : TypeToken<UserData>()
