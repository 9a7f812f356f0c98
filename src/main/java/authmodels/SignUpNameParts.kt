package authmodels

/*
 * The sign-up form holds the name in one field; account creation sends it in two parts. The split
 * is the one LoginViewModel.signUpWithEmail makes: the first word, then the rest (null when the
 * name is one word).
 */

/** The first word of the sign-up name. */
val CreateEmailValidateRequest.firstName: String
    get() = name.trim().substringBefore(' ')

/** The sign-up name after its first word, or null for a one-word name. */
val CreateEmailValidateRequest.lastName: String?
    get() = name.trim().substringAfter(' ', "").trim().ifEmpty { null }
