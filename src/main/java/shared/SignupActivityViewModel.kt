package shared

/** The sign-in session of the activity under the name the phone-verification screen uses. */
typealias SignupActivityViewModel = session.SessionViewModel
