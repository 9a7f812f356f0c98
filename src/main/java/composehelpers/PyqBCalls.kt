package composehelpers

import androidx.paging.compose.LazyPagingItems

/** LazyPagingItems.get(index) under its minified name: the item there (reporting the access to Paging), or null while it loads. */
fun <T : Any> LazyPagingItems<T>.b(index: Int): T? = get(index)

/**
 * A theme colour the decompiled code reads as `colors.c()`: the error colour, in which the
 * personalised test's "can't start" message is drawn.
 */
fun androidx.compose.material.Colors.c(): androidx.compose.ui.graphics.Color = error

/** The colour space of a packed colour (`Color.g(value)`), as the quiz list's badge reads it. */
fun androidx.compose.ui.graphics.Color.Companion.g(value: Long): androidx.compose.ui.graphics.colorspace.ColorSpace =
    androidx.compose.ui.graphics.Color(value.toULong()).colorSpace

/** The design views' ripple configuration (rememberAccentColors) under the name the quiz list's start button reads it by. */
fun composehelpers.study.LoadingOverlayKt.rippleTheme(composer: androidx.compose.runtime.Composer) =
    com.tellefen.android.design.views.rememberAccentColors(composer)

/** Arrangement.spacedBy under the name the tests-history rows call it by (`Arrangement.g(space)`). */
fun androidx.compose.foundation.layout.Arrangement.g(space: Float) = androidx.compose.foundation.layout.e_2.g(space)

/** A history row's test metadata (`metadata`, the field behind `metaData`). */
val com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.metadata get() = metaData

/** Whether the test was taken in strict mode. */
fun com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest.MetaData.isStrictMode(): Boolean = isStrict
