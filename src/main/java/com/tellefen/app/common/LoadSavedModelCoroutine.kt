/*
 * Reads the session stored under key "ls" in the "pq-mng-v1" preferences and parses it with
 * ApiClient.parser using the type from SessionTypeToken. It returns null when nothing is stored.
 * For a strict session it also enqueues submission of the last test before returning it.
 */
package com.tellefen.app.common

import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import api.ApiClient
import preferences.PreferencesProvider
import store.SessionTypeToken

suspend fun loadSavedModelCoroutine(): PastYearQuestionSession? {
    val savedSession = PreferencesProvider.getPreferences("pq-mng-v1")
        .getString("ls", null)?.let {
            ApiClient.parser.fromJson<Any?>(
                it,
                SessionTypeToken().type
            ) as PastYearQuestionSession?
        }
    return savedSession?.also {
        if (it.isStrict) PastQuestionService.enqueueSubmitLastTest()
    }
}
