@file:JvmName("QuestionPaletteKt")

package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.runtime.Composer

/**
 * The palette's small status dot in the colour [colorRes], in the compiled form the decompiled
 * palette lambdas call it (`IndexedContentLambda`): the legend's [StatusDot].
 */
fun SmallStatusDot(colorRes: Int, composer: Composer, changed: Int) = StatusDot(colorRes, composer, changed)
