package rules

/*
 * The password rules (passwordrules) under the names the password screens' decompiled checks use,
 * in the order they add them: a capital letter, a digit, the length, a symbol, a small letter.
 */

typealias OptionRule = passwordrules.CaseRule
typealias FlagRule = passwordrules.DigitRule
typealias ContentRule = passwordrules.MinLengthRule
typealias FormatRule = passwordrules.SpecialCharacterRule
