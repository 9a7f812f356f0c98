/*
 * A suspend lambda that returns the current user, filling SessionHolder.userData from the
 * "user.data" string in the "core.auth" preferences when it is unset. It has no suspension point,
 * so one invokeSuspend pass always finishes. create binds a fresh instance to the given
 * completion, and invoke runs that instance at once.
 */
package com.tellefen.android.auth

import api.ApiClient
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import preferences.PreferencesProvider
import session.SessionHolder
import session.UserDataTypeToken

@DebugMetadata(c = "com.tellefen.android.auth.EGAuth\$schedulePingSession\$2", f = "EGAuth.kt", l = [], m = "invokeSuspend")
internal class LoadStoredUserLambda(completion: kotlin.coroutines.Continuation<Any?>?): SuspendLambda(
    2, completion
), Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return LoadStoredUserLambda(completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: kotlin.coroutines.Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadStoredUserLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        // A cached user wins, so preferences are read only while nothing is cached.
        if (SessionHolder.userData == null) {
            val userJson = PreferencesProvider.get("core.auth").getString(
                "user.data", null
            )
            // With no stored string, userData stays null and null is returned.
            SessionHolder.userData = userJson?.let { ApiClient.jsonParser.d(it, UserDataTypeToken().b) }
        }
        return SessionHolder.userData
    }

}
