package model

/*
 * The phone screen's content (PhoneVerificationContent) names the states it draws by these types:
 * the country the number is taken in (its dialling code shown before the number), the profile the
 * sign-up or Google sign-in ends with (LoginViewModel.loginState) and the screen's own sign-in result.
 */

typealias AuthResponse = authmodels.ChartData2

typealias EmailAuthResponse = account.Profile

typealias PhoneAuthResponse = authmodels.AuthResponse
