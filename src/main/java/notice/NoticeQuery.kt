package notice

import com.tellefen.android.core.services.app.AppService
import config.ExamConfig
import models.SpaceNotice
import models.SpaceNoticeBody

/**
 * What the notices of an app space are asked for: the app ([app], null for this app), the exam
 * ([exam]) and extra filters ([keyValuePairs]).
 */
data class NoticeQuery(
    val app: String?,
    val exam: ExamTarget,
    val keyValuePairs: Map<String, String>?,
) {
    /** The exam the notices are for; a field left null is the exam chosen in the app. */
    data class ExamTarget(
        val country: String? = null,
        val examGroup: String? = null,
        val exam: String? = null,
    ) {
        /** Every field left to the chosen exam (the `flags` of the defaults, as callers pass 0). */
        constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()
    }

    /** The request body of POST notice/{spaceId}. */
    fun body(): SpaceNoticeBody = SpaceNoticeBody(
        exam.country ?: ExamConfig.getCountry(),
        exam.examGroup ?: ExamConfig.getExamGroup(),
        exam.exam ?: ExamConfig.getExam(),
    )
}

/** The notices of app space [spaceId] for [query] (POST notice/{spaceId}). */
suspend fun AppService.Companion.getNotices(spaceId: String, query: NoticeQuery): List<SpaceNotice> =
    instance.getSpaceNotices(spaceId, query.body())
