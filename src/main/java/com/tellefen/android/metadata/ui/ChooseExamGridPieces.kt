package com.tellefen.android.metadata.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.E_2
import coil.compose.AsyncImage
import composehelpers.addNoticeItems
import composehelpers.ComposerCalls
import exam.content.Exam
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The load state the exam chooser's grid ([ChooseExamContent]) casts to: any data, any error. */
typealias ChooserUiState = com.tellefen.android.core.ui.UiState<*, *>

/**
 * The exam chooser's grid ([ChooseExamContent]): the page's notices, one cell per exam
 * ([ChooseExamGridItem], the current exam framed by [animateBorder]), then the notices of the
 * page's foot, as [ExamGridContent] fills the grouped grid.
 */
class ChooseExamGridContent(
    private val pageNotices: List<*>,
    private val streams: List<Exam>,
    private val bottomNotices: List<*>,
    private val currentStream: Exam?,
    private val animateBorder: Animatable<Float, AnimationVector1D>,
    private val fragment: ChooseExamFragment,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        scope.addNoticeItems("notice", pageNotices)
        scope.items(streams.size, itemContent = ComposerCalls.slot(ChooseExamGridItem(streams, currentStream, animateBorder, fragment)))
        scope.addNoticeItems("notice-b", bottomNotices)
    }
}

/**
 * The chooser's effect, run again when the chosen exam's category changes: the border of the chosen
 * exam grows again ([ExamBorderAnimation]). [completion] is the decompiled suspend lambda's unused
 * continuation slot.
 */
class InfoTypeAccess(
    private val animateBorder: Animatable<Float, AnimationVector1D>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = { ExamBorderAnimation(animateBorder) }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}

/** The content of an exam's card in the chooser's grid: its image, title and badges ([ExamCard]). */
class ExamBorderAnimation(
    private val exam: Exam,
    private val fragment: ChooseExamFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = ComposerCalls.run(composer) { ExamCard(exam, fragment) }
}

/** An exam's badge on its card: the chooser's [ChooseExamFragment.Badge]. */
@Composable
fun ChooseExamFragment.ExamBadge(badge: Exam.Badge) = Badge(badge)

/** The image at [url] (none while null) drawn into [modifier], loaded by Coil, as [ExamCard] calls it. */
@Composable
internal fun E_2.h(url: String?, modifier: Modifier) {
    AsyncImage(model = url, contentDescription = null, modifier = modifier)
}

/** The border's current width ([Animatable.value]), as [ChooseExamGridItem] reads it. */
internal fun Animatable<Float, AnimationVector1D>.e(): Float = value
