package model

/** The email sign-up request under the package the phone screen's sign-up imports it from (AuthApi's authmodels class). */
typealias CreateEmailRequest = authmodels.CreateEmailRequest
