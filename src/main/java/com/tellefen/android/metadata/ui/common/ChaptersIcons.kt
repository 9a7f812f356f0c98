package com.tellefen.android.metadata.ui.common

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import icons.ArrowBackIcon

/** The back arrow, as the chapter screens' navigate-up buttons ask for it. */
internal fun ArrowBackIcon.getArrowBack(): ImageVector = arrowBack

/** Typography's body2 style under its minified name (the styles run a = h1 ... j = body2). */
internal val Typography.j: TextStyle
    get() = body2
