package profile

/** The signed-in user's profile, under the name the profile actions import. */
typealias UserData = model.UserData
