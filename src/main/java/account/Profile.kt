package account

import model.UserData

/** The account a sign-in ended with, as the login screen's state holds it. */
data class Profile(val user: UserData?)
