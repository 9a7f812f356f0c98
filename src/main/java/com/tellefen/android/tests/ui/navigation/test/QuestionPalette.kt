package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.Composer

/** One entry of the question palette's legend ([legendItem]) under the name its restart callback (metadata's ScreenContent) calls. */
fun QuestionPalette(text: String, colorRes: Int, composer: Composer, changed: Int) = legendItem(text, colorRes, composer, changed)
