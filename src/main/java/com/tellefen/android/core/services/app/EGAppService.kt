package com.tellefen.android.core.services.app

/**
 * The app service (app.api) as the exam-feature and notice requests reach it: the shared
 * [AppService] instance and its Retrofit interface.
 */
object EGAppService {
    val api: EGAppApi get() = AppService.instance.getService()

    /** The features (pyq, quiz, book, ...) the chosen exam offers; see [AppService.getExamFeatures]. */
    suspend fun getExamFeatures(country: String?, examGroup: String?, exam: String?): List<String>? =
        AppService.instance.getExamFeatures(country ?: "", examGroup ?: "", exam ?: "")
}
