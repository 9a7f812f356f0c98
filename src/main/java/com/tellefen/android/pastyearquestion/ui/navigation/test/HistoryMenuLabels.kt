package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.navigation.NavigationComposableSingletons

/*
 * The labels of the tests history's card and menus (TestsHistoryContentLambda, HistoryControls,
 * HistoryMenuItems): the card's more icon and its analysis button, the menu's entries and its
 * Close button, as the bookmark menu words them.
 */

/** The card's more button: the navigation screens' more icon. */
internal val TestComposableSingletons.moreIconLambda: @Composable () -> Unit
    get() = NavigationComposableSingletons.moreButtonLambda

/** The card's button, which opens the test's analysis. */
internal val TestComposableSingletons.outlinedButtonLambda: @Composable RowScope.() -> Unit
    get() = viewAnalysisLabel

/** A mock test's menu entry that deletes it. */
internal val TestComposableSingletons.deleteMenuItemLambda: @Composable RowScope.() -> Unit
    get() = deleteLabel

/** The menu's text button, which closes it. */
internal val TestComposableSingletons.textButtonLambda: @Composable RowScope.() -> Unit
    get() = closeLabel

/** A past-year test's menu entry that opens its retake. */
internal val TestComposableSingletons.retakeMenuItemLambda: @Composable RowScope.() -> Unit
    get() = retakeLabel

/** A past-year test's menu entry that deletes it. */
internal val TestComposableSingletons.deleteIconMenuItemLambda: @Composable RowScope.() -> Unit
    get() = deleteWithIconLabel

private val viewAnalysisLabel: @Composable RowScope.() -> Unit = { Text("View Analysis") }
private val deleteLabel: @Composable RowScope.() -> Unit = { Text("Delete") }
private val closeLabel: @Composable RowScope.() -> Unit = { Text("Close") }
private val retakeLabel: @Composable RowScope.() -> Unit = { Text("Retake Test") }
private val deleteWithIconLabel: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Delete, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Delete")
}
