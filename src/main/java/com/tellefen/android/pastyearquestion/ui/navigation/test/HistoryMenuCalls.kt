@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import preferences.PreferencesProvider

/*
 * The calls of the tests history's menus (HistoryControls, HistoryMenuItems) in the forms they
 * make them.
 */

/** A test can be retaken while its data is on the server (the retake is the server's). */
internal fun PreferencesProvider.isEnabled(): Boolean = shouldUseRemote()

/** Arrangement.End under its minified name (the menu's Close button sits at the row's end). */
internal val Arrangement.b: Arrangement.Horizontal get() = Arrangement.End

/** The layout node's constructor and setters under the companion's minified names. */
internal val ComposeUiNode.Companion.b_4: () -> Any get() = androidx.compose.ui.node.g_2.a_2.b_4
internal val ComposeUiNode.Companion.d_4: Any get() = androidx.compose.ui.node.g_2.a_2.d_4
internal val ComposeUiNode.Companion.e_4: Any get() = androidx.compose.ui.node.g_2.a_2.e_4
internal val ComposeUiNode.Companion.f: Any get() = androidx.compose.ui.node.g_2.a_2.f
internal val ComposeUiNode.Companion.g: Any get() = androidx.compose.ui.node.g_2.a_2.g
