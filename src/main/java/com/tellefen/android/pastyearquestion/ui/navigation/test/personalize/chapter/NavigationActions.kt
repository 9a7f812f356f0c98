/*
 * Builds a new list on each call of untyped one-argument lambdas that cast their argument to the
 * type they expect, then read a property, set a navigation option, add list items or navigate.
 * Callers reach an entry only by its position, so entries that look identical are still kept
 * apart, and inserting, removing or reordering one shifts every later index. An argument of
 * another type throws a ClassCastException at the cast.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import models.ChapterRevision as Chapter
import exam.content.Subject
import com.tellefen.android.pastyearquestion.models.PastYearQuestion as PastYearPaper
import com.tellefen.android.tools.ui.navigation.BackIcon
import com.tellefen.android.tools.ui.navigation.MyTasksTitle
import com.tellefen.android.tools.ui.navigation.NoDueDateHeader
import com.google.android.gms.internal.measurement.a2_2
import models.Goal as ContentItem
import navigation.clearBackStack
import app.store.Product

// Single-argument lambdas, addressed by their position in the list
internal fun NavigationActions() = listOf<(Any?) -> Any?>(
    { it as String; Unit },
    { (it as PopUpToBuilder).inclusive = true; Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { (it as Subject).image },
    { (it as Subject).image },
    { (it as PopUpToBuilder).inclusive = true; Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { (it as PastYearPaper).paperTitle },
    { (it as PastYearPaper).paperId },
    { (it as PastYearPaper).paperId },
    { (it as PastYearPaper).section },
    { (it as Product).productId },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { (it as PopUpToBuilder).inclusive = true; Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { it as Int },
    { GridItemSpan((it as LazyGridItemSpanScope).maxCurrentLineSpan) },
    { (it as Chapter).chapterId },
    {
        // The list-scope entry adds three items in this order, so they appear top to bottom as
        // back icon, title, then the no-due-date header; the entry returns the Unit of the last
        // item call.
        with(it as LazyListScope) {
            // Each item is given only its content, with no key or content type, so these items are
            // told apart by position.
            item(content = BackIcon)
            item(content = MyTasksTitle)
            item(content = NoDueDateHeader)
        }
    },
    { (it as ContentItem).id },
    { -(it as Int) },
    { (it as Subject).examGroup },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    {
        (it as NavController).navigate(
            Uri.parse("tellefen://tests"),
            a2_2.s { builder: NavOptionsBuilder -> clearBackStack(builder) }
        )
    },
    {
        (it as NavController).navigate(
            Uri.parse("tellefen://past-questions/bookmark-groups"),
            a2_2.s { builder: NavOptionsBuilder -> clearBackStack(builder) }
        )
    },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    { clearBackStack(it as NavOptionsBuilder); Unit },
    {
        (it as NavController).navigate(
            Uri.parse("tellefen://past-questions"),
            a2_2.s { builder: NavOptionsBuilder -> clearBackStack(builder) }
        )
    },
)
