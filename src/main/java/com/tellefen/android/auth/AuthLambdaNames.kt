package com.tellefen.android.auth

/**
 * The auth package's one-argument kind router under the name the tests history row builder
 * (`NavigationLambda` kind 2) keys its rows by: its kind 22 is a past-year test's id.
 */
typealias AuthLambda = AuthSideEffectHandler
