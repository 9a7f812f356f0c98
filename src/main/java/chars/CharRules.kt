package chars

/** The character rule the phone field's filter (PhoneVerificationCallback kind 1) applies: blanks, as the code field drops them. */
object CharRules {
    fun matches(c: Char): Boolean = c.isWhitespace()
}
