package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/*
 * The counters' icons as the progress indicators place them: the minus and the plus (add) icon of
 * [TrackingComposables].
 */

internal val minusIconContent: @Composable () -> Unit
    get() = composehelpers.ComposerCalls.slot(TrackingComposables.minusIconContent)

internal val plusIconContent: @Composable () -> Unit
    get() = composehelpers.ComposerCalls.slot(TrackingComposables.addIconContent)

/** The add icon as a button's content (the chapter screen's round revision button). */
internal val addIconContent: @Composable RowScope.() -> Unit = { plusIconContent() }
