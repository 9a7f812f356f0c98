package rules

/*
 * The same password rules (passwordrules) under the names the profile's kind-switch check
 * (ProfileComposeLambda case 0) uses, added in the same order as the password screens add them:
 * a capital letter, a digit, the length, a symbol, a small letter.
 */

typealias ModeRule = passwordrules.CaseRule
typealias CountRule = passwordrules.DigitRule
typealias SimpleRule = passwordrules.MinLengthRule
typealias DefaultRule = passwordrules.SpecialCharacterRule
