package com.tellefen.android.metadata.ui.common

import androidx.compose.ui.graphics.vector.ImageVector
import icons.ArrowBackIcon

/** The back arrow, as the chapter screens' navigate-up buttons ask for it. */
internal fun ArrowBackIcon.getArrowBack(): ImageVector = arrowBack
