package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import composehelpers.ComposerCalls

/*
 * The chapter list's rows under the names and forms the shared row builder (`NavigationLambda`
 * kind 3) calls: the chapters as it holds them (unchecked) and the rows as composer-form objects.
 */

/** The chapters' content type, null for every chapter. */
typealias NullChapterContentType = ChapterContentTypeFunction

/** [ChapterItemContentLambda] over the chapters as the builder holds them. */
@Suppress("UNCHECKED_CAST")
fun ChapterContentType(contentType: ChapterContentTypeFunction, chapters: List<*>): ChapterItemContentLambda =
    ChapterItemContentLambda(contentType, chapters as List<PersonalizedChapter>)

/** A chapter's row ([ChapterListItemsLambda]) in composer form. */
@Suppress("UNCHECKED_CAST")
fun ChapterItemContent(chapters: List<*>, fragment: ChaptersFragment): (LazyItemScope, Int, Composer, Int) -> Unit =
    { scope, index, composer, _ ->
        ComposerCalls.run(composer) { ChapterListItemsLambda(chapters as List<PersonalizedChapter>, fragment)(scope, index) }
    }

/** The include-out-of-syllabus row ([ChaptersFragmentContentComposable]) in composer form. */
fun OutOfSyllabusOptionContent(fragment: ChaptersFragment): (LazyItemScope, Composer, Int) -> Unit =
    { scope, composer, _ -> ComposerCalls.run(composer) { ChaptersFragmentContentComposable(fragment)(scope) } }
