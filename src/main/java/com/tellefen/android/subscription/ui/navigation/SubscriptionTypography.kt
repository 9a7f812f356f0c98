package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Typography's button style under its minified name (the styles run a = h1 ... k = button). */
internal val Typography.k: TextStyle
    get() = button
