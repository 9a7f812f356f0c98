package session

import com.google.gson.reflect.TypeToken
import model.UserData

/** The Gson type of the user JSON stored in prefs "core.auth" / "user.data". */
class UserDataTypeToken : TypeToken<UserData>()
