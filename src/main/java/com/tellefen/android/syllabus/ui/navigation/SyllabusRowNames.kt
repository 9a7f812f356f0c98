package com.tellefen.android.syllabus.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import composehelpers.ComposerCalls
import model.Syllabus

/*
 * The syllabus list's rows under the names and forms the shared row builder (`NavigationLambda`'s
 * syllabus branch) calls: the syllabi as it holds them (unchecked), the rows as composer-form
 * objects. [syllabusListItems] builds the same rows typed.
 */

/** The syllabi's content type, null for every one. */
internal typealias NullSyllabusContentType = NullContentTypeLambda

/** The placeholder row shown while the syllabi load. */
internal object SyllabusListSingletons {
    val loadingItem get() = SyllabusListComposables.placeholderItemContent
}

@Suppress("UNCHECKED_CAST")
internal fun SyllabusItemKeyLambda(key: QuizNavLambda, items: List<*>): SyllabusItemKeyLambda =
    SyllabusItemKeyLambda(key, items as List<Syllabus>)

@Suppress("UNCHECKED_CAST")
internal fun SyllabusContentTypeLambda(contentType: NullContentTypeLambda, items: List<*>): SyllabusContentTypeLambda =
    SyllabusContentTypeLambda(contentType, items as List<Syllabus>)

/** A syllabus' card ([SyllabusItemsRenderer]) in composer form. */
@Suppress("UNCHECKED_CAST")
internal fun SyllabusItemsRenderer(items: List<*>, fragment: SyllabusListFragment, composeView: ComposeView): (LazyItemScope, Int, Composer, Int) -> Unit =
    { scope, index, composer, _ ->
        ComposerCalls.run(composer) { with(scope) { SyllabusItemsRenderer(items as List<Syllabus>, index, fragment, composeView) } }
    }
