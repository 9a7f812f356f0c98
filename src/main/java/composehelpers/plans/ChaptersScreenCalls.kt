@file:Suppress("UNUSED_PARAMETER")

package composehelpers.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.metadata.ui.common.ChaptersFragment
import composehelpers.ComposerCalls
import exam.content.Chapter
import kotlinx.coroutines.flow.map
import models.SpaceNotice
import notice.NoticeQuery
import params.AnalyticsParams

/*
 * The names the first commit's chapters screen (metadata ChaptersScreen) calls: the design files'
 * functions under their JVM file-class names (which Kotlin cannot call through), each handing on
 * to the design function; the chapter's exam codes and the exam target the screen's notices are
 * asked for; the loaded groups as the grid reads them.
 */

object ErrorControllerKt {
    fun ErrorController(
        modifier: Modifier,
        state: UiState<*, *>?,
        builder: DesignDialog.ErrorControllerBuilder,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = com.tellefen.android.design.views.ErrorContent(modifier, state, builder, composer, changed, defaults)
}

object LoadingOverlayKt {
    fun LoadingOverlay(modifier: Modifier, state: UiState<*, *>?, composer: Composer, changed: Int, defaults: Int) =
        com.tellefen.android.design.views.loadingOverlay(modifier, state, composer, changed, defaults)
}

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

/** The loader's groups (null until loaded), as the chapters grid reads them. */
fun v_2.b(loader: ChaptersFragment.Loader, composer: Composer): State<List<ChaptersFragment.ChaptersViewModel.Group>?> =
    ComposerCalls.value(composer) {
        androidx.compose.runtime.remember(loader) { loader.stateFlow.map { it.data } }.collectAsState(loader.stateFlow.value.data)
    }
