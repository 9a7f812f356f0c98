package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/** The content alpha [local] takes for secondary text: the theme's medium emphasis. */
@Composable
fun providedValueFor(local: ProvidableCompositionLocal<Float>): ProvidedValue<Float> = local provides ContentAlpha.medium
