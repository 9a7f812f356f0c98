package com.tellefen.android.auth

/** The name the profile screens use for [EGAuth]. */
typealias AuthManager = EGAuth

/** The name other screens use for [EGAuth]. */
typealias AuthSession = EGAuth
