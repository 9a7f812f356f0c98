@file:Suppress("UNUSED_PARAMETER")

package composehelpers.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.v_2
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import composehelpers.ComposerCalls
import exam.content.Chapter
import kotlinx.coroutines.flow.map
import models.SpaceNotice
import notice.NoticeQuery
import params.AnalyticsParams

/*
 * The names the chapters screen (metadata ChaptersScreen) calls: the notices' design
 * function under its JVM file-class name (which Kotlin cannot call through; the error panel and
 * loading overlay are composehelpers.study's); the chapter's exam codes and the exam target the screen's notices are
 * asked for; the loaded groups as the grid reads them.
 */

object AppSpaceNoticeComponentsKt {
    fun rememberAppSpaceNotice(
        spaceId: Array<String>,
        exam: NoticeQuery.ExamTarget?,
        keyValuePairs: Map<String, String>?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ): List<SpaceNotice> = com.tellefen.android.design.compose.rememberAppSpaceNotice(spaceId, exam, keyValuePairs, composer, changed, mask)
}

/** The course (country) the chapter belongs to. */
val Chapter.courseUniqueCode: String get() = country

/** The chapter's exam group. */
val Chapter.examGroupUniqueCode: String get() = examGroup

/** The chapter's exam. */
val Chapter.examUniqueCode: String get() = exam

/** The exam a chapter screen's notices are asked for. */
fun AnalyticsParams.ChapterSummary(course: String?, examGroup: String?, exam: String?): NoticeQuery.ExamTarget =
    NoticeQuery.ExamTarget(course, examGroup, exam)

/** The loader's groups as the view model sorts and searches them (null until loaded), as the chapters grid reads them. */
fun v_2.b(loader: ChaptersFragment.Loader, composer: Composer): State<List<ChaptersFragment.ChaptersViewModel.Group>?> =
    ComposerCalls.value(composer) {
        androidx.compose.runtime.remember(loader) { loader.shown.map { it.data } }.collectAsState(loader.shown.value.data)
    }
