package passwordrules

/** One requirement a new password must meet. */
interface PasswordRule {
    fun isSatisfiedBy(password: String): Boolean
}

/** Needs a letter of one case: [case] 1 upper case, 0 lower case. */
class CaseRule(private val case: Int) : PasswordRule {
    override fun isSatisfiedBy(password: String) =
        password.any { if (case == 1) it.isUpperCase() else it.isLowerCase() }
}

/** Needs at least [count] digits. */
class DigitRule(private val count: Int) : PasswordRule {
    override fun isSatisfiedBy(password: String) = password.count { it.isDigit() } >= count
}

/** Needs at least [length] characters. */
class MinLengthRule(private val length: Int = 8) : PasswordRule {
    override fun isSatisfiedBy(password: String) = password.length >= length
}

/** Needs a character that is neither a letter, a digit nor white space. */
class SpecialCharacterRule : PasswordRule {
    override fun isSatisfiedBy(password: String) = password.any { !it.isLetterOrDigit() && !it.isWhitespace() }
}

/** Checks [password] against the [rules] a screen adds. */
class PasswordValidator(private val password: String) {
    val rules: MutableList<PasswordRule> = ArrayList()

    fun isValid(): Boolean = rules.all { it.isSatisfiedBy(password) }
}
