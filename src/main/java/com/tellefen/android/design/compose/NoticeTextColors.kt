package com.tellefen.android.design.compose

import androidx.compose.ui.graphics.Color

/*
 * Color's static colours as the decompiled notice text initializer (LinkTextInitializer) reads them
 * under their minified names, packed: x_2.b is Color.Black, x_2.d Color.White (the static field
 * order composehelpers' CompanionMembers names).
 */

internal val Color.Companion.b: Long get() = Color.Black.value.toLong()
internal val Color.Companion.d: Long get() = Color.White.value.toLong()
