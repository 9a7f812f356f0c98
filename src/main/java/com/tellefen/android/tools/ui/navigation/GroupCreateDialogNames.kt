package com.tellefen.android.tools.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/*
 * What the group-creation sheet ([GroupCreateDialogContent]) places: the field's label and the
 * button's label from [NavigationComposables], and the button's shape (the app's standard 4 dp
 * corners, Material's small shape).
 */

internal val GroupNameTitleComposable: @Composable () -> Unit
    get() = composehelpers.ComposerCalls.slot(NavigationComposables.GroupNameTitleComposable)

internal val CreateGroupButtonComposable: @Composable RowScope.() -> Unit
    get() = composehelpers.ComposerCalls.slot(NavigationComposables.CreateGroupButtonComposable)

internal val Shapes: Shape get() = shape.Shapes.button
