package requests

/*
 * The auth service's request bodies under the package some decompiled callers import them from;
 * the classes are the ones AuthApi sends (authmodels).
 */

typealias ChangeEmailRequest = authmodels.ChangeEmailRequest
typealias EmailUpdateRequest = authmodels.EmailUpdateRequest
typealias VerifyEmailRequest = authmodels.VerifyEmailRequest
typealias VerifyPhoneRequest = authmodels.VerifyPhoneRequest
