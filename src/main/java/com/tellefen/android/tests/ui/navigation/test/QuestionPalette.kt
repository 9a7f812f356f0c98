package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.Composer

/** One entry of the question palette's legend ([legendItem]) under the name its restart callback (metadata's ScreenContent) calls. */
fun QuestionPalette(text: String, colorRes: Int, composer: Composer, changed: Int) = legendItem(text, colorRes, composer, changed)

/**
 * The palette's small status dot in the colour [colorRes], in the compiled form the decompiled
 * palette lambdas call it (`IndexedContentLambda`): the legend's [StatusDot].
 */
fun SmallStatusDot(colorRes: Int, composer: Composer, changed: Int) = StatusDot(colorRes, composer, changed)
