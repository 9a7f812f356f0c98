package com.tellefen.android.subscription.ui.components

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The theme's primary colour, as the subscription status text reads it (Colors.g). */
internal fun Colors.g(): Color = primary
