package com.tellefen.android.metadata.ui

import androidx.compose.animation.core.C_2
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing

/** Animation-core's third easing constant (FastOutLinearIn) under its minified name, as the exam border's grow reads it. */
internal val C_2.c: Easing
    get() = FastOutLinearInEasing
